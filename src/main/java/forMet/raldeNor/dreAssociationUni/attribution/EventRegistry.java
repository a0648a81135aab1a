/*
 * Keeps static, per-category registries of callbacks keyed by string and hands each incoming value
 * to every callback in one category, alongside one shared TrackingParams snapshot. Each add method
 * stores a handler through putConsumer or putRunnable, replacing any handler already under that
 * key, and the paired fire or publish method passes one value to dispatch or runAllRunnables,
 * which calls every stored handler. All state is static, so registrations last as long as the
 * class and are seen by every caller. Nothing is queued: a handler only receives values fired
 * after it was added.
 */
package forMet.raldeNor.dreAssociationUni.attribution;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Function;

public class EventRegistry {
  /**
   * Tag passed with every verbose and debug message this class writes.
   */
  private static final String LOG_TAG =
      StringDecoder.decodeSeeded(new byte[] {}, (byte) 0x0F, new byte[] {});
  /**
   * Shared tracking snapshot; it stays null until setCurrent or setUserId first runs, so
   * getCurrent callers must allow for null.
   */
  private static TrackingParams current = null;
  /**
   * One map per event category: the key names a registration so a caller can replace its own
   * handler, and the values are the handlers run for that category. Some fire methods feed a map
   * whose name differs from theirs (firePulse feeds textHandlers), so pair add and fire methods by
   * the map they share.
   */
  private static final HashMap<String, Consumer<String>> primaryStringHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<String>> secondaryStringHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<String>> tertiaryStringHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<String>> quaternaryStringHandlers =
      new HashMap<>();
  private static final HashMap<String, Consumer<Integer>> intHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<ImpressionEvent>> payloadHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<Integer>> countHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<Integer>> indexHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<Integer>> pulseHandlers = new HashMap<>();
  private static final HashMap<String, Runnable> runnables = new HashMap<>();
  private static final HashMap<String, Consumer<Integer>> levelHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<Integer>> rateHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<Integer>> sizeHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<AdRevenueEvent>> recordHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<String>> endHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<String>> textHandlers = new HashMap<>();

  private static <T> void putPredicate(
      String logTag, HashMap<String, Function<T, Boolean>> map, String key, Function<T, Boolean> f) {
    LogUtil.logVerbose(
        LOG_TAG,
        StringDecoder.decodeLeading((byte) 0x0F, new byte[] {}, new byte[] {})
            + logTag + " " + key);
    if (map.containsKey(key)) map.remove(key);
    map.put(key, f);
  }

  /**
   * Logs the category name and key, then stores c. The remove before put gives the same result as
   * put alone: adding key "a" twice leaves only the second handler. A null c is stored and later
   * passed over by dispatch.
   */
  private static <T> void putConsumer(
      String logTag, HashMap<String, Consumer<T>> map, String key, Consumer<T> c) {
    LogUtil.logVerbose(
        LOG_TAG,
        StringDecoder.decodeSeeded(new byte[] {}, (byte) 0x0F, new byte[] {}) + logTag + " " + key);
    if (map.containsKey(key)) map.remove(key);
    map.put(key, c);
  }

  /**
   * Same replace-by-key rule as putConsumer, for handlers that take no value.
   */
  private static <T> void putRunnable(
      String logTag, HashMap<String, Runnable> map, String key, Runnable f) {
    LogUtil.logVerbose(
        LOG_TAG,
        StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) 0x0F)
            + logTag + " " + key);
    if (map.containsKey(key)) map.remove(key);
    map.put(key, f);
  }

  private static <T> boolean applyPredicates(
      String logTag, HashMap<String, Function<T, Boolean>> map, T value) {
    LogUtil.logVerbose(
        LOG_TAG,
        StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) 0x0F) + logTag);
    boolean result = false;
    for (String key : map.keySet()) {
      Function<T, Boolean> f = map.get(key);
      if (f == null) continue;
      try {
        boolean currentResult = f.apply(value);
        if (currentResult) result = true;
      } catch (Exception e) {
        LogUtil.logDebug(
            LOG_TAG,
            StringDecoder.decodeLeading((byte) 0x0F, new byte[] {}, new byte[] {})
                + logTag
                + StringDecoder.decodeLeading((byte) 0x0F, new byte[] {}, new byte[] {})
                + e.getMessage());
      }
    }
    return result;
  }

  /**
   * Calls each handler in the map with the same value. HashMap gives no defined order, so a
   * handler must not rely on another running first. An Exception from one handler is logged at
   * debug level with its message and the loop goes on, so the rest still run and the caller does
   * not see it. A handler that adds to this same map while it runs changes the map under the
   * iteration, and the resulting ConcurrentModificationException is raised outside the try.
   */
  private static <T> void dispatch(
      String logTag, HashMap<String, Consumer<T>> map, T value) {
    LogUtil.logVerbose(
        LOG_TAG,
        StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) 0x0F) + logTag);
    for (String key : map.keySet()) {
      Consumer<T> c = map.get(key);
      // Null entries only arise from registering a null handler.
      if (c == null) continue;
      try {
        c.accept(value);
      } catch (Exception e) {
        LogUtil.logDebug(
            LOG_TAG,
            StringDecoder.decodeSeeded(new byte[] {}, (byte) 0x0F, new byte[] {})
                + logTag
                + StringDecoder.decodeLeading((byte) 0x0F, new byte[] {}, new byte[] {})
                + e.getMessage());
      }
    }
  }

  /**
   * Runs every stored Runnable once, with the same per-handler exception logging as dispatch;
   * handlers stay registered, so the next call runs them again.
   */
  private static <T> void runAllRunnables(String logTag, HashMap<String, Runnable> map) {
    LogUtil.logVerbose(
        LOG_TAG,
        StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) 0x0F) + logTag);
    for (String key : map.keySet()) {
      Runnable f = map.get(key);
      if (f == null) continue;
      try {
        f.run();
      } catch (Exception e) {
        LogUtil.logDebug(
            LOG_TAG,
            StringDecoder.decodeSeeded(new byte[] {}, (byte) 0x0F, new byte[] {})
                + logTag
                + StringDecoder.decodeLeading((byte) 0x0F, new byte[] {}, new byte[] {})
                + e.getMessage());
      }
    }
  }

  /**
   * Returns the shared instance itself, not a copy, so field changes made by one caller are seen
   * by every later caller.
   */
  public static TrackingParams getCurrent() {
    return current;
  }

  /**
   * Builds a fresh object and swaps it in, mapping format to eventType, network to eventName and
   * revenue to eventValue. Any earlier value is dropped: setUserId("u1") followed by
   * setCurrent("f", "n", "r") leaves eventValue "r".
   */
  public static void setCurrent(String format, String network, String revenue) {
    TrackingParams params = new TrackingParams();
    params.eventType = format;
    params.eventName = network;
    params.eventValue = revenue;
    current = params;
  }

  /**
   * Creates the snapshot on first use and overwrites only eventValue, the same field setCurrent
   * fills from revenue, so whichever of the two runs last decides it.
   */
  public static void setUserId(String userId) {
    if (current == null) current = new TrackingParams();
    current.eventValue = userId;
  }

  public static void addRunnable(String key, Runnable f) {
    putRunnable(
        StringDecoder.decodeLeading((byte) 0x0F, new byte[] {}, new byte[] {}),
        runnables,
        key,
        f);
  }

  /**
   * Runs the handlers added through addRunnable.
   */
  public static void fireRunnables() {
    runAllRunnables(
        StringDecoder.decodeLeading((byte) 0x0F, new byte[] {}, new byte[] {}),
        runnables);
  }

  public static void addTextListener(String key, Consumer<String> c) {
    putConsumer(
        StringDecoder.decodeSeeded(new byte[] {}, (byte) 0x0F, new byte[] {}),
        textHandlers,
        key,
        c);
  }

  /**
   * Delivers to the handlers added through addTextListener, not those from addPulseListener.
   */
  public static void firePulse(String value) {
    dispatch(
        StringDecoder.decodeSeeded(new byte[] {}, (byte) 0x0F, new byte[] {}),
        textHandlers,
        value);
  }

  public static void addEndListener(String key, Consumer<String> c) {
    putConsumer(
        StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) 0x0F),
        endHandlers,
        key,
        c);
  }

  /**
   * Delivers to the handlers added through addEndListener; handlers from addCountListener are
   * reached through fireRecord instead.
   */
  public static void fireCount(String value) {
    dispatch(
        StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) 0x0F),
        endHandlers,
        value);
  }

  public static void addSecondaryListener(String key, Consumer<String> c) {
    putConsumer(
        StringDecoder.decodeSeeded(new byte[] {}, (byte) 0x0F, new byte[] {}),
        secondaryStringHandlers,
        key,
        c);
  }

  public static void fireSecondary(String value) {
    dispatch(
        StringDecoder.decodeSeeded(new byte[] {}, (byte) 0x0F, new byte[] {}),
        secondaryStringHandlers,
        value);
  }

  public static void addCountListener(String key, Consumer<Integer> c) {
    putConsumer(
        StringDecoder.decodeLeading((byte) 0x0F, new byte[] {}, new byte[] {}),
        countHandlers,
        key,
        c);
  }

  /**
   * The int is boxed to Integer and delivered to the handlers added through addCountListener.
   */
  public static void fireRecord(int value) {
    dispatch(
        StringDecoder.decodeLeading((byte) 0x0F, new byte[] {}, new byte[] {}),
        countHandlers,
        value);
  }

  public static void addRateListener(String key, Consumer<Integer> c) {
    putConsumer(
        StringDecoder.decodeLeading((byte) 0x0F, new byte[] {}, new byte[] {}),
        rateHandlers,
        key,
        c);
  }

  public static void fireRate(int value) {
    dispatch(
        StringDecoder.decodeLeading((byte) 0x0F, new byte[] {}, new byte[] {}),
        rateHandlers,
        value);
  }

  public static void addPayloadListener(String key, Consumer<ImpressionEvent> c) {
    putConsumer(
        StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) 0x0F),
        payloadHandlers,
        key,
        c);
  }

  /**
   * Passes the same event object to every handler, so a change one handler makes to it is visible
   * to the handlers after it.
   */
  public static void firePayload(ImpressionEvent event) {
    dispatch(
        StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) 0x0F),
        payloadHandlers,
        event);
  }

  public static void addTertiaryListener(String key, Consumer<String> c) {
    putConsumer(
        StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) 0x0F),
        tertiaryStringHandlers,
        key,
        c);
  }

  public static void fireTertiary(String value) {
    dispatch(
        StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) 0x0F),
        tertiaryStringHandlers,
        value);
  }

  public static void addSizeListener(String key, Consumer<Integer> c) {
    putConsumer(
        StringDecoder.decodeSeeded(new byte[] {}, (byte) 0x0F, new byte[] {}),
        sizeHandlers,
        key,
        c);
  }

  public static void fireSize(int value) {
    dispatch(
        StringDecoder.decodeSeeded(new byte[] {}, (byte) 0x0F, new byte[] {}),
        sizeHandlers,
        value);
  }

  public static void addIndexListener(String key, Consumer<Integer> c) {
    putConsumer(
        StringDecoder.decodeLeading((byte) 0x0F, new byte[] {}, new byte[] {}),
        indexHandlers,
        key,
        c);
  }

  public static void fireIndex(int value) {
    dispatch(
        StringDecoder.decodeLeading((byte) 0x0F, new byte[] {}, new byte[] {}),
        indexHandlers,
        value);
  }

  public static void addPulseListener(String key, Consumer<Integer> c) {
    putConsumer(
        StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) 0x0F),
        pulseHandlers,
        key,
        c);
  }

  /**
   * Delivers to the handlers added through addPulseListener.
   */
  public static void firePulseValue(int value) {
    dispatch(
        StringDecoder.decodeTrailing(new byte[] {}, new byte[] {}, (byte) 0x0F),
        pulseHandlers,
        value);
  }

  public static void addQuaternaryListener(String key, Consumer<String> c) {
    putConsumer(
        StringDecoder.decodeLeading((byte) 0x0F, new byte[] {}, new byte[] {}),
        quaternaryStringHandlers,
        key,
        c);
  }

  public static void fireQuaternary(String value) {
    dispatch(
        StringDecoder.decodeLeading((byte) 0x0F, new byte[] {}, new byte[] {}),
        quaternaryStringHandlers,
        value);
  }

  public static void addIntListener(String key, Consumer<Integer> c) {
    putConsumer(
        StringDecoder.decodeLeading((byte) 0x0F, new byte[] {}, new byte[] {}),
        intHandlers,
        key,
        c);
  }

  /**
   * Delivers to the handlers added through addIntListener.
   */
  public static void fireIntEvent(int value) {
    dispatch(
        StringDecoder.decodeLeading((byte) 0x0F, new byte[] {}, new byte[] {}),
        intHandlers,
        value);
  }

  public static void addLevelListener(String key, Consumer<Integer> c) {
    putConsumer(
        StringDecoder.decodeLeading((byte) 0x0F, new byte[] {}, new byte[] {}),
        levelHandlers,
        key,
        c);
  }

  public static void fireLevel(int value) {
    dispatch(
        StringDecoder.decodeLeading((byte) 0x0F, new byte[] {}, new byte[] {}),
        levelHandlers,
        value);
  }

  public static void addPrimaryListener(String key, Consumer<String> c) {
    putConsumer(
        StringDecoder.decodeSeeded(new byte[] {}, (byte) 0x0F, new byte[] {}),
        primaryStringHandlers,
        key,
        c);
  }

  public static void firePrimary(String value) {
    dispatch(
        StringDecoder.decodeSeeded(new byte[] {}, (byte) 0x0F, new byte[] {}),
        primaryStringHandlers,
        value);
  }

  /**
   * These handlers receive the AdRevenueEvent that publishMeasurement builds; there is no separate
   * fire method for this map.
   */
  public static void addRecordListener(String key, Consumer<AdRevenueEvent> c) {
    putConsumer(
        StringDecoder.decodeLeading((byte) 0x0F, new byte[] {}, new byte[] {}),
        recordHandlers,
        key,
        c);
  }

  /**
   * Builds a new AdRevenueEvent on each call, so every call gives handlers a distinct object.
   * Fields are filled as totalAmount to network, source to adFormat, label to adUnitId, currency
   * to currency and amount to revenue. Because amount is a Double, it may arrive as null and is
   * stored unchanged.
   */
  public static void publishMeasurement(
      String currency, String totalAmount, String source, Double amount, String label) {
    AdRevenueEvent measurement = new AdRevenueEvent();
    measurement.currency = currency;
    measurement.network = totalAmount;
    measurement.adFormat = source;
    measurement.revenue = amount;
    measurement.adUnitId = label;
    dispatch(
        StringDecoder.decodeLeading((byte) 0x0F, new byte[] {}, new byte[] {}),
        recordHandlers,
        measurement);
  }
}
