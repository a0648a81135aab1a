package sdk.ads.display;

import android.app.Activity;

// 定义抽象类 ActivityHandler
public abstract class ActivityHandler {
    // 启用标志
    public boolean enabled = false;

    // 抽象方法，用于处理 Activity 停止事件
    public abstract void onActivityStopped();

    // 回调监听器
    public Callback2 listener;

    // 静态字符串变量
    private static String label = "";

    // 设置回调监听器
    public void setListener(Callback2 callback) {
        listener = callback;
    }

    // 设置启用标志
    public void setEnabled(boolean z) {
        enabled = z;
    }

    // 抽象方法，用于处理 Activity 销毁事件
    public abstract void onActivityDestroyed(Activity activity);

    // 抽象方法，用于处理 Activity 暂停事件
    public abstract void onActivityPaused(Activity activity);

    // 抽象方法，用于处理 Activity 恢复事件
    public abstract void onActivityResumed(Activity activity);

    // 获取当前设置的监听器
    public Callback2 getListener() {
        return listener;
    }
}
