/*
 * Keeps one parsed JSON configuration in a static field that every getter reads. loadConfig fills
 * it on the caller's thread. acadSituationGr posts work to the main thread: it parses the update,
 * copies fields into RemoteConfig, compares one value with the copy cached by the previous update,
 * sends tracking events based on that comparison and siteGrow's pending state, then notifies the
 * single registered callback. The getters never throw: they return an empty string, null or 0 when
 * the configuration or key is missing or a read fails.
 */
package forMet.raldeNor.dreAssociationUni.config;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.prefs.RemoteConfig;
import forMet.raldeNor.dreAssociationUni.drAverIntention;
import forMet.raldeNor.dreAssociationUni.localBe.EventTracker;
import forMet.raldeNor.dreAssociationUni.siteGrow;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 配置类 - 处理配置的加载、更新和访问
 */
public class lockUltimate {

    // 日志TAG
    private static final String TAG = "lockUltimate";

    // 配置数据存储
    private static JSONObject config;

    // 配置加载监听器
    private static ConfigCallback listener;

    /**
     * Created eagerly and only handed out by getHolder; nothing else in this class reads or
     * changes it.
     */
    private static ConfigHolder holder = new ConfigHolder();

    /**
     * 直接从字符串加载JSON配置
     */
    public static void loadConfig(String defaultConfig) {
        // Replaces the whole configuration without merging. Null or empty input, or JSON that
        // fails to parse, leaves config null, so every getter falls back to its default.
        try {
            LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) -94, new byte[]{}, new byte[]{}) + defaultConfig);
            if (TextUtils.isEmpty(defaultConfig)) {
                config = null;
                LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -94, new byte[]{}));
                return;
            }
            config = new JSONObject(defaultConfig);
        } catch (Exception e) {
            config = null;
            LogUtil.logDebug(TAG, e.getMessage());
        }
    }

    static String getTag() {
        return TAG;
    }

    /**
     * 加载更新的配置
     * 包含配置解析、缓存更新和事件追踪
     */
    public static void acadSituationGr(String configJson) {
        // 在主线程执行配置更新操作
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            // Runs later on the main thread, so config still holds the old value when
            // acadSituationGr returns; a caller reading getConfig right away sees the previous
            // configuration.
            @Override
            public void run() {
                // 未延迟时请求显示
                if (!drAverIntention.isDelayed()) {
                    // Called before any input check, so it happens even when the update is empty
                    // or fails to parse.
                    drAverIntention.requestShow(true, 2500);
                }

                // 检查配置是否为空
                if (TextUtils.isEmpty(configJson)) {
                    LogUtil.logDebug(getTag(), StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}));
                    // An empty update only clears config: the RemoteConfig cache is left as it
                    // was, no event is sent and the listener is not notified.
                    config = null;
                    return;
                }

                try {
                    // 1. 输出更新配置的日志
                    LogUtil.logDebug(getTag(), StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}) + configJson);

                    // 2. 解析JSON并存入内存
                    JSONObject mainConfig = new JSONObject(configJson);
                    // Assigned before the cache writes and events, so an exception in any later
                    // step still leaves config null through the catch block.
                    config = mainConfig;

                    // 3. 存入缓存键值对
                    RemoteConfig.hasString(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), mainConfig.has(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{})) ? mainConfig.optString(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{})) : "");
                    RemoteConfig.hasString(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), mainConfig.has(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107)) ? mainConfig.optString(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107)) : "");
                    RemoteConfig.hasString(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), mainConfig.has(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{})) ? mainConfig.optString(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{})) : "");
                    RemoteConfig.hasString(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), mainConfig.has(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{})) ? mainConfig.optString(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{})) : "");
                    // 存入整个JSON配置
                    RemoteConfig.hasString(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), configJson);

                    // 4. 比较新值与缓存值并处理事件追踪
                    String newValue = config.optString(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107));
                    // Forces newValue to be non-null so the equals comparison below cannot throw.
                    if (TextUtils.isEmpty(newValue)) {
                        newValue = "";
                    }

                    // Read before step 5 overwrites it, so the comparison is with the previous
                    // update's value; on the first update the cache is empty.
                    String cachedValue = RemoteConfig.getString(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), "");
                    boolean dataPending = siteGrow.isDataPending();
                    boolean noCachedValue = TextUtils.isEmpty(cachedValue);
                    boolean noNewValue = TextUtils.isEmpty(newValue);
                    boolean sameAsCached = newValue.equals(cachedValue);

                    // 根据不同条件发送相应事件
                    if (dataPending) {
                        if (!noCachedValue) {
                            if (noNewValue) {
                                EventTracker.getInstance().sendEvent(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), "");
                            } else if (!sameAsCached) {
                                EventTracker.getInstance().sendEvent(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), "");
                            }
                        } else if (!noNewValue) {
                            EventTracker.getInstance().sendEvent(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), "");
                        }
                    } else {
                        if (!noCachedValue) {
                            if (noNewValue) {
                                EventTracker.getInstance().sendEvent(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), "");
                            } else if (!sameAsCached) {
                                EventTracker.getInstance().sendEvent(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), "");
                            }
                        } else if (!noNewValue) {
                            EventTracker.getInstance().sendEvent(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), "");
                        }
                    }

                    // 5. 存入新值
                    RemoteConfig.hasString(StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}), newValue);

                    // 6. 输出详细配置日志
                    LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107), StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}) + configJson + StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}));

                    // 7. 通知监听器配置已更新
                    if (listener != null) {
                        // Reached only when every earlier step succeeded; runChecks runs on the
                        // main thread inside this posted task.
                        LogUtil.logDebug(getTag(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -107));
                        listener.runChecks();
                    }

                } catch (Exception e) {
                    // 异常处理：记录日志并清空配置
                    LogUtil.logDebug(getTag(), StringDecoder.decodeLeading((byte) -107, new byte[]{}, new byte[]{}));
                    // Cache writes made before the failure stay in RemoteConfig, while config is
                    // cleared and a failure event is sent.
                    config = null;
                    EventTracker.getInstance().sendEvent(StringDecoder.decodeSeeded(new byte[]{}, (byte) -107, new byte[]{}), "");
                }
            }
        });
    }

    /**
     * 获取字符串类型配置
     * @param key 配置键名
     * @return 配置值或空字符串
     */
    public static String getString(String key) {
        // A null configuration, a missing key and a read exception all give an empty string, so
        // callers cannot tell a missing value from an empty one.
        if (config == null) {
            return "";
        }

        try {
            if (config.has(key)) {
                return config.getString(key);
            } else {
                LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -94, new byte[]{}) + key);
                return "";
            }
        } catch (Exception e) {
            LogUtil.logVerbose(TAG, e.getMessage());
            return "";
        }
    }

    /**
     * 获取整个config文件的内容
     * @return 配置JSONObject
     */
    public static JSONObject getConfig() {
        // Returns the shared object itself, so changes a caller makes are seen by every getter.
        return config;
    }

    /**
     * 设置配置监听器
     * @param listener 配置回调监听
     */
    public static void setListener(ConfigCallback listener) {
        // Only one listener is kept: a new call replaces the previous one, and null stops the
        // update notification.
        lockUltimate.listener = listener;
    }

    /**
     * 获取JSON数组类型配置
     * @param key 配置键名
     * @return 配置值或null
     */
    public static JSONArray getJSONArray(String key) {
        // Null is returned for a null configuration, a missing key or a value that cannot be read
        // as an array; only the first case logs nothing.
        if (config == null) {
            return null;
        }

        try {
            if (config.has(key)) {
                return config.getJSONArray(key);
            } else {
                LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -94, new byte[]{}) + key);
            }
        } catch (Exception e) {
            LogUtil.logVerbose(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * 获取JSON对象类型配置
     * @param key 配置键名
     * @return 配置值或null
     */
    public static JSONObject getJSONObject(String key) {
        // Same fallbacks as getJSONArray, but this method also logs when no configuration is
        // loaded.
        if (config == null) {
            LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -94, new byte[]{}));
            return null;
        }

        try {
            if (config.has(key)) {
                return config.getJSONObject(key);
            } else {
                LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -94, new byte[]{}) + key);
            }
        } catch (Exception e) {
            LogUtil.logVerbose(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * 获取整数类型配置
     * @param key 配置键名
     * @return 配置值或0
     */
    public static int getInt(JSONObject jsonObject, String key) {
        // Reads from the object passed in, not from the stored configuration. A missing key, a
        // null object or a value that cannot be read as an int all give 0, which looks the same as
        // a stored 0.
        if (jsonObject == null) {
            LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -94, new byte[]{}));
            return 0;
        }

        try {
            if (jsonObject.has(key)) {
                return jsonObject.getInt(key);
            } else {
                LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -94, new byte[]{}) + key);
            }
        } catch (Exception e) {
            LogUtil.logVerbose(TAG, e.getMessage());
        }
        return 0; // 默认值
    }

    /**
     * 获取配置的持有者实例
     * @return ConfigHolder实例
     */
    public static ConfigHolder getHolder() {
        // Always returns the same instance created when the class loaded.
        return holder;
    }
}
