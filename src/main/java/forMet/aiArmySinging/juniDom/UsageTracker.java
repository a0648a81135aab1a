/*
 * Counts in-app activity (foreground entries, clicks, sessions, timer ticks, network events, ads,
 * purchases and referrals), reports each count through EventRegistry, and sends one-off milestone
 * and day-based retention events. One shared instance comes from getInstance. Its constructor
 * tries to initialize with the current Activity; when there is none, initialize must be called
 * later. initialize loads the counters and both milestone flags from RemoteConfig, then runs the
 * milestone and retention checks at most once. After that, each track method increments its
 * counter, hands it to RemoteConfig.hasInt under its key and reports it, and clicks and foreground
 * entries also check milestones and fixed-count events.
 */
package forMet.aiArmySinging.juniDom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.prefs.RemoteConfig;
import forMet.raldeNor.dreAssociationUni.drAverIntention;
import forMet.raldeNor.dreAssociationUni.attribution.EventRegistry;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 统计App内的各项计数（前台、点击、会话等），并在满足条件时上报留存和里程碑事件。
 * <p>进程内通过单例持有者获取唯一实例。计数会持久化保存，在程序多次运行之间累加。</p>
 */
public class UsageTracker {

    /**
     * Tag for the verbose log calls below.
     */
    private static final String logTag = StringDecoder.decodeKeyFirst((byte) 11,
            new byte[]{},
            new byte[]{});

    // ----------------------- 持久化 Key ---------------------------------------
    //已上报的留存标记
    public static final String launchDateKey = StringDecoder.decodeKeyLast(new byte[]{},
            new byte[]{}, (byte) 11);
    //前台计数
    public static final String foregroundCountKey = StringDecoder.decodeKeyFirst((byte) 11,
            new byte[]{},
            new byte[]{});
    //点击计数
    public static final String clickCountKey = StringDecoder.decodeKeyFirst((byte) 11,
            new byte[]{}, new byte[]{});
    //定时器计数
    public static final String timerCountKey = StringDecoder.decodeKeyFirst((byte) 11,
            new byte[]{},
            new byte[]{});
    //网络事件计数
    public static final String networkCountKey = StringDecoder.decodeKeyFirst((byte) 11,
            new byte[]{}, new byte[]{});
    //广告计数
    public static final String adCountKey = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 11,
            new byte[]{});
    //购买计数
    public static final String purchaseCountKey = StringDecoder.decodeKeyFirst((byte) 11,
            new byte[]{},
            new byte[]{});
    //会话计数（保存时写入）
    public static final String sessionCountKey = StringDecoder.decodeKeyLast(new byte[]{},
            new byte[]{}, (byte) 11);
    public static final String sessionStartKey = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 11,
            new byte[]{});
    //是否已上报首个里程碑
    public static final String firstMilestoneKey = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 11,
            new byte[]{});
    //是否已上报第二个里程碑
    public static final String secondMilestoneKey = StringDecoder.decodeKeyLast(new byte[]{},
            new byte[]{}, (byte) 11);
    //推荐逻辑计数
    public static final String referralCountKey = StringDecoder.decodeKeyFirst((byte) 11,
            new byte[]{}, new byte[]{});

    //---------------------------------------- 留存事件 ----------------------------------------
    public static final String oneDayMessage = StringDecoder.decodeKeyLast(new byte[]{},
            new byte[]{}, (byte) 11);
    /**
     * Retention event names. checkRetentionDays sends oneDayMessage, twoDayMessage and
     * sixDayMessage only when exactly 1, 2 or 6 whole days have passed since the first launch.
     */
    public static final String twoDayMessage = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 11,
            new byte[]{});
    public static final String sixDayMessage = StringDecoder.decodeKeyFirst((byte) 11,
            new byte[]{}, new byte[]{});

    //---------------------------------------- 前台计数 ----------------------------------------
    public static final String foregroundMessageOne = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 11,
            new byte[]{});
    /**
     * trackForeground sends these when the foreground count equals 1, 2, 3 or 5. No event is tied
     * to a count of 4 or to anything above 5.
     */
    public static final String foregroundMessageTwo = StringDecoder.decodeKeyFirst((byte) 11,
            new byte[]{}, new byte[]{});
    public static final String foregroundMessageThree = StringDecoder.decodeKeyFirst((byte) 11,
            new byte[]{}, new byte[]{});
    public static final String foregroundMessageFive = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 11,
            new byte[]{});

    //---------------------------------------- 点击计数 ----------------------------------------
    public static final String clickMessageFive = StringDecoder.decodeKeyFirst((byte) 11,
            new byte[]{}, new byte[]{});
    /**
     * trackClick sends clickMessageFive, clickMessageSeven and clickMessageTen only when the click
     * count equals exactly 5, 7 or 10.
     */
    public static final String clickMessageSeven = StringDecoder.decodeKeyFirst((byte) 11,
            new byte[]{},
            new byte[]{});
    public static final String clickMessageTen = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 11,
            new byte[]{});

    //---------------------------------------- 里程碑事件 -----------------------------------------
    public static final String firstMilestoneMessage = StringDecoder.decodeKeyFirst((byte) 11,
            new byte[]{},
            new byte[]{});
    /**
     * The firstMilestoneReached and secondMilestoneReached flags stop a repeat within the process,
     * and initialize reloads them through RemoteConfig.getToggle. The first milestone needs two
     * launches and two foreground entries; the second needs two launches and five clicks.
     */
    public static final String secondMilestoneMessage = StringDecoder.decodeKeyLast(new byte[]{},
            new byte[]{}, (byte) 11);

    //--------------------------------------- 变量声明 ---------------------------------------
    //单例持有的上下文
    private WeakReference<Context> contextRef;
    //计数器
    private int foregroundCount = 0;
    /**
     * Each counter starts at 0 in memory. initialize replaces it with the value read from
     * RemoteConfig, and every increment is then passed back to RemoteConfig.hasInt.
     */
    private int clickCount = 0;
    private int timerCount = 0;
    private int networkCount = 0;
    private int adCount = 0;
    private int purchaseCount = 0;
    private int sessionCount = 0;
    //是否初始化完成
    private boolean initialized = false;
    //是否已执行过检查
    private boolean checksDone = false;
    //是否触发了里程碑1
    private boolean firstMilestoneReached = false;
    //是否触发了里程碑2
    private boolean secondMilestoneReached = false;
    
    // ----------------------- Constructor ---------------------------------------------
    UsageTracker() {
        //尝试使用当前Activity作为上下文完成初始化。
        Activity currentActivity = drAverIntention.getCurrentActivity();
        // Without a current Activity the tracker stays uninitialized, so trackClick and
        // trackForeground only count and store until initialize is called with a context.
        if (currentActivity != null) {
            initialize(currentActivity);
        } else {
            LogUtil.logError(
                    StringDecoder.decodeKeyFirst((byte) 11,
                            new byte[]{},
                            new byte[]{}),
                    StringDecoder.decodeKeyLast(new byte[]{},
                            new byte[]{}, (byte) 11)
            );
        }
    }

    // ----------------------- 外部获取单例 ---------------------------------------------
    public static UsageTracker getInstance() {
        // Returns the instance held in UsageTrackerHolder.INSTANCE, so callers share one tracker
        // and its counters.
        return UsageTrackerHolder.INSTANCE;
    }

    // ----------------------- 初始化 | Initialize ---------------------------------------------
    /**
     * 此类的正式初始化方法，完成类各项参数的获取和逻辑代码的执行。
     * @param context Activity
     */
    public void initialize(Context context) {
        // A second call or a null context is ignored, so counters already in memory are not
        // reloaded and runChecks does not run again.
        if (initialized || context == null) {
            LogUtil.logDebug(StringDecoder.decodeKeyLast(new byte[]{},
                    new byte[]{}, (byte) 11));
            return;
        }
        // The weak reference does not keep the Activity alive. The code only tests the reference
        // itself for null, never what it points to.
        this.contextRef = new WeakReference<>(context);

        // 从本地存储中加载持久化参数，如果没有值则默认为0
        foregroundCount = RemoteConfig.getInt(foregroundCountKey, 0);
        // Keys with no stored value give 0, so the counters start fresh on first use.
        clickCount = RemoteConfig.getInt(clickCountKey, 0);
        timerCount = RemoteConfig.getInt(timerCountKey, 0);
        networkCount = RemoteConfig.getInt(networkCountKey, 0);
        adCount = RemoteConfig.getInt(adCountKey, 0);
        purchaseCount = RemoteConfig.getInt(purchaseCountKey, 0);
        sessionCount = RemoteConfig.getInt(sessionCountKey, 0);

        // Both milestone flags come from RemoteConfig.getToggle and default to false when nothing
        // is stored.
        firstMilestoneReached = RemoteConfig.getToggle(firstMilestoneKey, false);
        secondMilestoneReached = RemoteConfig.getToggle(secondMilestoneKey, false);

        // initialized is never reset, which makes the loading and runChecks below happen at most
        // once per instance.
        initialized = true;
        // 调试信息 | Debugging messages
        LogUtil.logVerbose(logTag, String.format(Locale.CHINA,
                StringDecoder.decodeKeyLast(new byte[]{},
                        new byte[]{}, (byte) 11),
                siteGrow.getLaunchCount(),
                foregroundCount,
                clickCount,
                firstMilestoneReached,
                secondMilestoneReached));
        //完成初始化后执行检查
        runChecks();
    }
    
    /**
     * 初始化后只执行一次的里程碑和留存检查。
     */
    private void runChecks() {
        if (checksDone) {
            return;
        }
        // The flag is marked before the checks, so a later call never repeats them even if one of
        // them stops partway.
        checksDone = true;

        // 1. 首个里程碑检查：至少2次启动和2次前台。
        checkFirstMilestone();
        // 2. 第二个里程碑检查：至少2次启动和5次点击。
        checkSecondMilestone();
        // 3. 留存检查：首次启动后第1、2、6天。
        checkRetentionDays();
    }

    /**
     * 检查并发送广告事件 | Check and send ad event
     */
    public void trackAd() {
        LogUtil.logVerbose(logTag, StringDecoder.decodeKeyFirst((byte) 11,
                new byte[]{}, new byte[]{}));
        // Ad counting has no initialization guard and no threshold events. Each call increments,
        // stores and reports the new total.
        adCount++;
        LogUtil.logVerbose(logTag, StringDecoder.decodeKeyFirst((byte) 11,
                new byte[]{}, new byte[]{}) + adCount);
        RemoteConfig.hasInt(adCountKey, adCount);
        EventRegistry.fireRate(adCount);
    }

    /**
     * 更新会话计数。
     * <br>数据持久存储，上报会话并增加前台计数。
     */
    public void trackSession() {
        LogUtil.logVerbose(logTag, StringDecoder.decodeKeyLast(new byte[]{},
                new byte[]{}, (byte) 11));
        sessionCount++;
        RemoteConfig.hasInt(sessionCountKey, sessionCount);
        // fireLevel receives the new session total, for example 3 on the third session. Each
        // session also counts as one foreground entry, so it can trigger the first milestone and
        // the foreground count events.
        EventRegistry.fireLevel(sessionCount);
        //前台
        trackForeground();
    }

    /**
     * 检查并发送点击事件 | Check and send click event
     */
    public void trackClick() {
        // Counting and storing happen before the initialization check. A click made before
        // initialize still raises the count but fires no milestone or count event for that click.
        clickCount++;
        //本地存储
        RemoteConfig.hasInt(clickCountKey, clickCount);
        //上报事件
        EventRegistry.fireRecord(clickCount);
        if (!initialized || contextRef == null) {
            //没有初始化或者没有上下文引用时，不发送里程碑事件
            LogUtil.logVerbose(logTag, StringDecoder.decodeKeyLast(new byte[]{},
                    new byte[]{}, (byte) 11));
            return;
        }
        //点击里程碑及事件逻辑。
        checkSecondMilestone();
        //点击逻辑 | Click logic
        String eventSend = "";
        // Only exact matches fire. When the count moves from 4 to 5 the five-click event is sent,
        // but a count loaded as 6 at startup never sends it.
        switch (clickCount) {
            case 5:
                eventSend = clickMessageFive;
                break;
            case 7:
                eventSend = clickMessageSeven;
                break;
            case 10:
                eventSend = clickMessageTen;
                break;
            default:
                LogUtil.logVerbose(logTag, StringDecoder.decodeKeyLast(new byte[]{},
                        new byte[]{}, (byte) 11) + clickCount);
                break;
        }
        // An empty eventSend means the default branch ran. Otherwise the event goes to
        // EventRegistry.fireSecondary through recordEvent and to SdkBridge.recordEntry with an
        // empty second argument.
        if (!TextUtils.isEmpty(eventSend)) {
            recordEvent(eventSend);
            SdkBridge.recordEntry(eventSend, "");
        }
    }

    /**
     * 检查并发送推荐事件 | Check and send referral event
     */
    public void trackReferral(String installSource) {
        LogUtil.logVerbose(logTag, StringDecoder.decodeKeyLast(new byte[]{},
                new byte[]{}, (byte) 11) + installSource);
        // A null or empty source returns before anything is reported or counted.
        if (TextUtils.isEmpty(installSource)) {
            //来源为空时退出
            return;
        }
        //将安装来源传给事件统计器
        EventRegistry.fireCount(installSource);
        //本地计数+1 | Local count + 1
        int referralCounter = RemoteConfig.getInt(referralCountKey, 0) + 1;
        LogUtil.logVerbose(logTag, StringDecoder.decodeKeyFirst((byte) 11,
                new byte[]{},
                new byte[]{}) + referralCounter);
        // The referral count is read from RemoteConfig on every call rather than kept in a field,
        // so it works without initialize. For example, a stored 2 becomes 3 here and fires the
        // third pulse.
        RemoteConfig.hasInt(referralCountKey, referralCounter);
        // Only counts 1, 2 and 3 send a pulse event; anything higher sends nothing.
        switch (referralCounter) {
            case 1:
                EventRegistry.firePulse(StringDecoder.decodeKeyLast(new byte[]{},
                        new byte[]{}, (byte) 11));
                break;
            case 2:
                EventRegistry.firePulse(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 11,
                        new byte[]{}));
                break;
            case 3:
                EventRegistry.firePulse(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 11,
                        new byte[]{}));
                break;
            default:
                break;
        }
    }

    /**
     * 更新计数器并发送事件 | Update counter and send event
     */
    public void trackTimer() {
        LogUtil.logVerbose(logTag, StringDecoder.decodeKeyLast(new byte[]{},
                new byte[]{}, (byte) 11));
        // Timer counting works like ad counting: no initialization check, just increment, store
        // and report the new total through fireIndex.
        timerCount++;
        RemoteConfig.hasInt(timerCountKey, timerCount);
        LogUtil.logVerbose(logTag, StringDecoder.decodeKeyLast(new byte[]{},
                new byte[]{}, (byte) 11));
        EventRegistry.fireIndex(timerCount);
    }

    /**
     * 更新网络事件计数并发送事件。
     */
    public void trackNetwork() {
        LogUtil.logVerbose(logTag, StringDecoder.decodeKeyFirst((byte) 11,
                new byte[]{}, new byte[]{}));
        // The network total goes to firePulseValue on every call, with no thresholds and no
        // initialization check.
        networkCount++;
        RemoteConfig.hasInt(networkCountKey, networkCount);
        EventRegistry.firePulseValue(networkCount);
    }

    /**
     * 更新计数器并发送购买事件 | Update counter and send purchase event.
     */
    public void trackPurchase() {
        LogUtil.logVerbose(logTag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 11,
                new byte[]{}));
        // fireSize receives the updated purchase total after each increment.
        purchaseCount++;
        RemoteConfig.hasInt(purchaseCountKey, purchaseCount);
        EventRegistry.fireSize(purchaseCount);
    }

    /**
     * 保存前台计数器并发送事件 | Save foreground counter and send event
     */
    public void trackForeground() {
        // The increment and store run even when uninitialized. Only the milestone check and the
        // count events wait for initialize.
        foregroundCount++;
        RemoteConfig.hasInt(foregroundCountKey, foregroundCount);
        if (!initialized || contextRef == null) {
            //未完成初始化的情况下不发送前台事件，初始化后由检查函数处理
            LogUtil.logVerbose(logTag, StringDecoder.decodeKeyLast(new byte[]{},
                    new byte[]{}, (byte) 11));
            return;
        }
        //检查首个里程碑：需要至少2次前台。
        checkFirstMilestone();
        String eventSend = "";
        // As with clicks, events fire only on exact counts, here 1, 2, 3 and 5. Sessions count
        // here too, because trackSession calls this method.
        switch (foregroundCount) {
            case 1:
                //前台事件 | Foreground event
                eventSend = foregroundMessageOne;
                break;
            case 2:
                //前台事件 | Foreground event
                eventSend = foregroundMessageTwo;
                break;
            case 3:
                //前台事件 | Foreground event
                eventSend = foregroundMessageThree;
                break;
            case 5:
                //前台事件 | Foreground event
                eventSend = foregroundMessageFive;
                break;
            default:
                LogUtil.logVerbose(logTag, StringDecoder.decodeKeyLast(new byte[]{},
                        new byte[]{}, (byte) 11) + foregroundCount);
                break;
        }
        if (!TextUtils.isEmpty(eventSend)) {
            recordEvent(eventSend);
            SdkBridge.recordEntry(eventSend, "");
        }
    }

    /**
     * 检查至少2次启动和2次前台的首个里程碑逻辑。
     */
    private void checkFirstMilestone() {
        // The launch count comes from siteGrow.getLaunchCount. With 2 launches and 2 foreground
        // entries the event fires, and the flag then makes every later call return early.
        int totalLaunches = siteGrow.getLaunchCount();
        if (firstMilestoneReached) {
            return;
        }
        // Both limits must hold at once. For example, 3 launches with 1 foreground entry do not
        // fire the milestone.
        if (totalLaunches >= 2 && foregroundCount >= 2) {
            //里程碑 | Milestone
            recordEvent(firstMilestoneMessage);
            SdkBridge.recordEntry(firstMilestoneMessage, "");
            RemoteConfig.getBoolean(firstMilestoneKey, true);
            // The in-memory flag blocks a repeat for the rest of this run.
            firstMilestoneReached = true;
            LogUtil.logVerbose(logTag, firstMilestoneMessage);
        }
    }

    /**
     * 第二个里程碑事件创建逻辑。
     * <br>至少2次启动
     * <br>至少5次点击
     */
    private void checkSecondMilestone() {
        int totalLaunches = siteGrow.getLaunchCount();
        if (secondMilestoneReached) {
            return;
        }
        // trackClick calls this before its count switch. The fifth click with at least 2 launches
        // can therefore send both the second milestone and clickMessageFive.
        if (totalLaunches >= 2 && clickCount >= 5) {
            //里程碑 | Milestone
            recordEvent(secondMilestoneMessage);
            SdkBridge.recordEntry(secondMilestoneMessage, "");
            RemoteConfig.getBoolean(secondMilestoneKey, true);
            secondMilestoneReached = true;
            LogUtil.logVerbose(logTag, secondMilestoneMessage);
        }
    }

    /**
     * 检查程序是否处于留存目标日期，且该日期的事件尚未上报。
     */
    private void checkRetentionDays() {
        //上次上报的留存标记，默认值为0
        int lastCheckedRetentionMark = RemoteConfig.getInt(launchDateKey, 0); // 0=未上报, 2=第1天已完成, 3=第2天已完成, 7=第6天已完成
        //读取程序首次启动时间
        long firstLaunchTime = siteGrow.getFirstLaunchTime();
        //取程序使用天数 | Get the number of days the program has been used
        long usedDays = (System.currentTimeMillis() - firstLaunchTime) / DateUtils.DAY_IN_MILLIS;
        //第一日留存。判断条件：1. 是否是第二天 2. 尚未上报该日事件
        if (usedDays == 1 && lastCheckedRetentionMark < 2) {
            //次日留存 | Day1 retention
            sendEvent(oneDayMessage);
            // usedDays counts whole days since the first launch, rounded down: 30 or 47 hours give
            // 1, and 49 hours gives 2. This check runs only from runChecks, so a day's event is
            // sent only if initialize runs on that exact day; a missed day is not sent later.
            SdkBridge.recordEntry(oneDayMessage, "");
            // The stored mark records the last day reported: 2 after day 1, 3 after day 2 and 7
            // after day 6. The less-than tests keep each event from firing twice.
            RemoteConfig.hasInt(launchDateKey, 2);
            // Returning after a match means at most one retention event is sent per check.
            return;
        }
        //第二日留存。判断条件：1. 是否是第三天 2. 尚未上报该日事件，避免重复创建。
        if (usedDays == 2 && lastCheckedRetentionMark < 3) {
            //第二日留存 | Day2 retention
            sendEvent(twoDayMessage);
            SdkBridge.recordEntry(twoDayMessage, "");
            RemoteConfig.hasInt(launchDateKey, 3);
            return;
        }
        // The day-six event needs exactly 6 whole days since the first launch and a stored mark
        // below 7.
        if (usedDays == 6 && lastCheckedRetentionMark < 7) {
            //第七日留存事件 | Day7 retention event
            sendEvent(sixDayMessage);
            SdkBridge.recordEntry(sixDayMessage, "");
            RemoteConfig.hasInt(launchDateKey, 7);
        }
    }

    /**
     * 通过事件注册器直接发送事件。
     */
    private void sendEvent(String message) {
        // Retention events go through fireTertiary, while milestone and count events use
        // fireSecondary via recordEvent.
        EventRegistry.fireTertiary(message);
    }
    
    /**
     * 通过事件注册器上报事件。
     */
    private void recordEvent(String message) {
        EventRegistry.fireSecondary(message);
    }

    /**
     * 将时间戳格式化为日期字符串。
     * @param timestamp 需要格式化的毫秒时间戳。
     */
    private String formatDate(long timestamp) {
        // A new formatter is built on each call, so no SimpleDateFormat, which is not thread-safe,
        // is shared between threads. The default locale shapes the output.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decodeKeyFirst((byte) 11,
                new byte[]{},
                new byte[]{}), Locale.getDefault());
        return sdf.format(new Date(timestamp));
    }

}
