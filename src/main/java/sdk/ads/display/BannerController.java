/*
 * Static entry points for banner display that mostly wrap each request in a Runnable and post it
 * through suPaletteLine, so the work runs later rather than in the caller. Shared static flags
 * carry state between calls: pendingShow and pendingSolid decide what refresh replays. The
 * scheduled and delayed flags guard one delayed ClearStateTask posted on a main-looper Handler.
 * Throttle.remainingDelay sets that delay, and cancelHide clears both flags so that scheduleHide
 * can post again.
 */
package sdk.ads.display;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import app.ads.banner.AdLoader;

// 定义一个名为 BannerController 的类，继承自 Throttle 类
public class BannerController extends Throttle {
    // 静态标志位
    static boolean isShowing;

    // 定义一个常量，表示 pauseAll 的延迟时间
    private static final long DELAY_MS = 1000;

    // 存储布局参数的静态变量
    static RelativeLayout.LayoutParams layoutParams;

    // 定义日志标签
    static final String TAG = StringDecoder.decodeLeading((byte) -123, new byte[]{}, new byte[]{});
    /**
     * Built from the same decodeLeading arguments as TAG; the methods here log with this field.
     */
    static String logTag3 = StringDecoder.decodeLeading((byte) -123, new byte[]{}, new byte[]{});

    // 标记 refresh 时是否需要调用 show
    public static boolean pendingShow = false;
    // 标记 refresh 时是否需要调用 pauseAll
    public static boolean pendingSolid = false;

    static boolean enabled = true;

    // 标记延迟任务是否已安排
    static boolean scheduled = false;
    /**
     * Bound to the main looper, so hideRunnable runs on the UI thread whichever thread calls
     * scheduleHide.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    // 标记延迟任务是否已提交
    static boolean delayed = false;
    /**
     * One shared instance, so removeCallbacks in cancelHide drops exactly the runnable that
     * scheduleHide posted.
     */
    private static Runnable hideRunnable = new ClearStateTask();

    // 显示广告位
    @SuppressLint("NamingConventionWarning")
    public static void show() {
        LogUtil.logWarn(logTag3, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -123));

        // 提交布局初始化任务
        suPaletteLine.post(new LayoutInitTask());
        // 停止加载广告
        stopLoading();
    }

    @SuppressLint("NamingConventionWarning")
    // 显示指定的广告
    public static void showAd(AdLoader adLoader) {
        LogUtil.logWarn(logTag3, adLoader.getAdKey() + StringDecoder.decodeSeeded(new byte[]{}, (byte) -123, new byte[]{}));
        suPaletteLine.post(new BannerPlacer(adLoader));
    }

    @SuppressLint("NamingConventionWarning")
    // 设置广告显示状态
    public static void setShown(boolean z) {
        suPaletteLine.post(new StartupTask(z));
    }

    @SuppressLint("NamingConventionWarning")
    // 重置广告显示会话
    public static void resetSession() {
        suPaletteLine.post(new ResetSessionTask());
    }

    @SuppressLint("NamingConventionWarning")
    // 隐藏广告
    public static void hide() {
        // Hiding is setShown(false), which posts a StartupTask carrying false.
        setShown(false);
    }

    @SuppressLint("NamingConventionWarning")
    // 提交一个空操作
    public static void postNoop() {
        suPaletteLine.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @SuppressLint("NamingConventionWarning")
    // 提交 ActionTask
    public static void postAction() {
        suPaletteLine.post(new ActionTask());
    }

    // 取消隐藏广告的延迟操作
    public static void cancelHide() {
        delayed = false;
        // Removing the pending runnable and clearing both flags together puts scheduleHide back in
        // the state where its next call posts again.
        handler.removeCallbacks(hideRunnable);
        scheduled = false;
    }

    // 刷新广告位
    public static void refresh() {
        // stopLoading is posted on every refresh. Because show also calls it, a refresh with
        // pendingShow set queues two RestartTask(false) posts.
        if (pendingShow) {
            show();
        }
        stopLoading();
        if (pendingSolid) {
            pauseAll();
        }
    }

    // 延迟隐藏广告
    public static void scheduleHide() {
        // In the methods shown, scheduled and delayed are set together here and cleared together
        // in cancelHide. So after one post, later calls do nothing, and the error branch only logs
        // when delayed is set without scheduled.
        if (!scheduled) {
            if (delayed) {
                LogUtil.logError(logTag3, StringDecoder.decodeLeading((byte) -123, new byte[]{}, new byte[]{}));
            } else {
                delayed = true;
                // The delay adds 10 ms to Throttle's remaining delay, e.g. 250 ms remaining gives
                // a hide 260 ms from now.
                handler.postDelayed(hideRunnable, Throttle.remainingDelay() + 10L);
                scheduled = true;
            }
        }
    }

    @SuppressLint("NamingConventionWarning")
    // 停止加载广告
    public static void stopLoading() {
        setLoading(false);
    }

    @SuppressLint("NamingConventionWarning")
    // 暂停所有广告
    public static void pauseAll() {
        // The flag is set before posting, so a refresh that runs while it is still true calls
        // pauseAll again.
        pendingSolid = true;
        // PauseAllTask runs one second (DELAY_MS) after this call.
        suPaletteLine.postDelayed(new PauseAllTask(), DELAY_MS);
    }

    @SuppressLint("NamingConventionWarning")
    // 应用广告布局
    public static void applyLayout(int leftMargin, int topMargin, boolean alignTop) {
        suPaletteLine.post(new LayoutApplyTask(leftMargin, topMargin, alignTop));
    }

    @SuppressLint("NamingConventionWarning")
    // 设置广告加载状态
    public static void setLoading(boolean loading) {
        // The flag is only captured here; RestartTask acts on it when suPaletteLine runs the
        // posted task.
        suPaletteLine.post(new RestartTask(loading));
    }
}
