/*
 * Decides when a session ad may be shown, using the shared suPaletteLine and the two pending flags
 * declared at the end of the class. startSession and enterSession set their flag, post work to
 * suPaletteLine, and can be replayed later through restartPending. tryShow first checks whether
 * anything could be shown at all. It then picks one AdLoader on suPaletteLine's posted run, either
 * through processHandlers' three priced stages or through the mode-based loops. A chosen loader is
 * consumed, its delay is zeroed and the show is recorded. hasReadyModule is the readiness test
 * behind tryShow's early return.
 */
package sdk.ads.display;

import android.annotation.SuppressLint;

import codec.StringDecoder;

import forMet.aiArmySinging.juniDom.EventRecorder;
import forMet.aiArmySinging.juniDom.UsageTracker;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;
import forMet.raldeNor.dreAssociationUni.drAverIntention;

import java.util.ArrayList;
import java.util.List;

import app.ads.banner.AdLoader;
import app.ads.banner.ScoredItem;

public class SessionGuard extends GuardBase {

    /**
     * Tag for most log calls in this class; getLogTag hands it to other classes in the package.
     */
    private static String logTag = StringDecoder.decodeLeading((byte) -15,
            new byte[]{},
            new byte[]{});

    /**
     * Delay passed with ReportTask when enterSession runs in the main process.
     */
    private static final int SHORT_DELAY_MS = 2000;

    /**
     * Delay passed with FlushAllTask when enterSession runs outside the main process.
     */
    private static final int LONG_DELAY_MS = 5000;

    /**
     * Read only at the end of tryShow's posted run; resetState sets it back to true.
     */
    private static boolean canRetry = true;

    static String getLogTag() {
        return logTag;
    }

    @SuppressLint("NamingConventionWarning")
    public static void startSession() {
        LogUtil.logWarn(logTag, StringDecoder.decodeTrailing(new byte[]{},
                new byte[]{}, (byte) -15));

        // The flag stays set after the call, so every later restartPending calls startSession
        // again until resetState clears it.
        startPending = true;

        suPaletteLine.post(new DataRefreshTask());

        // The show request is made only while drAverIntention reports no delay; otherwise only the
        // refresh task is posted.
        if (!drAverIntention.isDelayed()) {
            LogUtil.logWarn(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) -15,
                    new byte[]{}));
            drAverIntention.requestShow(true, 1000);
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void resetState() {
        // The state is cleared only when this remote flag is on; with it off, both pending flags
        // keep their values and restartPending keeps replaying.
        if (RemoteConfig.getFlagDefaultFalse8()) {

            canRetry = true;
            startPending = false;
            enterPending = false;
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void detach() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void tryShow() {
        LogUtil.logVerbose(logTag, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -15));

        // Returns early only when all three are false. For example, with flag 10 on, the posted
        // run still happens even when no module is ready and AppOpenAdManager is unavailable.
        if (!hasReadyModule() && !AppOpenAdManager.isAvailable() &&
                !RemoteConfig.getFlagDefaultFalse10()) {
            LogUtil.logVerbose(logTag, StringDecoder.decodeLeading((byte) -15, new byte[]{},
                    new byte[]{}));
            return;
        }

        LogUtil.logVerbose(logTag, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -15));

        // Selection runs later on suPaletteLine's posted run, so module state can change between
        // the checks above and the choice below.
        suPaletteLine.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.logVerbose(logTag, StringDecoder.decodeLeading((byte) 121, new byte[]{},
                        new byte[]{}));

                // With flag 10 on, a successful stage selection ends the run. A failed one falls
                // through to the mode-based selection below.
                if (RemoteConfig.getFlagDefaultFalse10() &&
                        SessionGuard.processHandlers()) {
                    return;
                }

                // Check based on ad mode
                if (suPaletteLine.resolveMode() == AdMode.PRIORITY ||
                        suPaletteLine.resolveMode() == AdMode.SEQUENTIAL) {
                    // Walks the active modules in list order and resolves each ScoredItem by name
                    // in the modules map; names with no loader are skipped. The first loader that
                    // can load and is active wins.
                    ArrayList<ScoredItem> modules = suPaletteLine.getActiveModules();
                    for (int i = 0; i < modules.size(); i++) {
                        ScoredItem item = modules.get(i);
                        LogUtil.logDebug(logTag, StringDecoder.decodeLeading((byte) 121, new byte[]{},
                                new byte[]{}) + item.getName());

                        AdLoader module = suPaletteLine.modules.get(item.getName());
                        if (module != null && module.canLoad() && module.isActive2()) {
                            // The loader is consumed and its delay zeroed before the event,
                            // session and hit are recorded. The return makes sure at most one
                            // loader is used per run.
                            module.consume();
                            module.setDelay(0.0);
                            EventRecorder.record(StringDecoder.decodeTrailing(new byte[]{},
                                    new byte[]{}, (byte) 121), module.getAdKey());
                            UsageTracker.getInstance().trackSession();
                            item.recordHit();
                            suPaletteLine.incrementCounter();
                            return;
                        }
                    }
                } else {
                    // In any other mode the order is that of the map's values, isActive2 is not
                    // checked, and no ScoredItem hit is recorded.
                    for (AdLoader module : suPaletteLine.modules.values()) {
                        if (module.canLoad()) {
                            LogUtil.logWarn(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) 121,
                                    new byte[]{}) + module.getAdKey()
                                    + StringDecoder.decodeLeading((byte) 121, new byte[]{}, new byte[]{}));
                            module.consume();
                            module.setDelay(0.0);

                            EventRecorder.record(StringDecoder.decodeTrailing(new byte[]{},
                                    new byte[]{}, (byte) 121), module.getAdKey());
                            UsageTracker.getInstance().trackSession();
                            suPaletteLine.incrementCounter();
                            return;
                        }
                    }
                }

                // No ad available
                if (!canRetry || !AppOpenAdManager.isAvailable()) {
                    LogUtil.logDebug(logTag, StringDecoder.decodeTrailing(new byte[]{},
                            new byte[]{}, (byte) 121));
                    return;
                }
            }
        });
    }

    @SuppressLint("NamingConventionWarning")
    public static void release() {
    }

    /**
     * Records the event with a null key, then posts two messages to drAverIntention; only the
     * second carries adKey.
     */
    public static void reportError(String adKey) {
        LogUtil.logVerbose(logTag, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{},
                (byte) -15));

        EventRecorder.record(StringDecoder.decodeTrailing(new byte[]{},
                new byte[]{}, (byte) -15), null);

        drAverIntention.postMessage(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{},
                (byte) -15));
        drAverIntention.postMessage(StringDecoder.decodeSeeded(new byte[]{}, (byte) -15,
                new byte[]{}), adKey);
    }

    /**
     * Both replays can happen in one call, start first and then enter. Each leaves its flag set
     * again: startSession always does, and enterSession does when outside the main process.
     */
    public static void restartPending() {
        LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{},
                new byte[]{}, (byte) -15), StringDecoder.decodeLeading((byte) -15,
                new byte[]{},
                new byte[]{}));
        if (startPending) {
            startSession();
        }

        LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{},
                new byte[]{}, (byte) -15), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -15));
        if (enterPending) {
            enterSession();
        }
    }

    /**
     * Locks on the class object. Returns true at the first module that passes any of the three
     * tests below; an empty modules map gives false.
     */
    public static boolean hasReadyModule() {
        synchronized (SessionGuard.class) {
            LogUtil.logVerbose(logTag, StringDecoder.decodeSeeded(new byte[]{},
                    (byte) -15, new byte[]{}) + suPaletteLine.modules.size());
            for (AdLoader module : suPaletteLine.modules.values()) {
                LogUtil.logWarn(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) -15,
                        new byte[]{}) + module.getAdKey()
                        + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{},
                        (byte) -15) + module.isActive2());
                // Every test also needs the module to be active, or the mode to be UNRESTRICTED,
                // which waives that need.
                if (module.canLoad() && (module.isActive2()
                        || suPaletteLine.resolveMode() == AdMode.UNRESTRICTED)) {
                    LogUtil.logWarn(logTag, module.getAdKey() + StringDecoder.decodeTrailing(new byte[]{},
                            new byte[]{}, (byte) -15));
                    return true;
                }

                // A module that can only reload counts as ready only when flag 10 is on.
                if (RemoteConfig.getFlagDefaultFalse10() && module.canReload() &&
                        (module.isActive2()
                                || suPaletteLine.resolveMode() == AdMode.UNRESTRICTED)) {
                    LogUtil.logWarn(logTag, module.getAdKey() + StringDecoder.decodeSeeded(new byte[]{}, (byte) -15,
                            new byte[]{}));
                    return true;
                }

                // A module that can show a popup likewise counts only when flag 10 is on.
                if (RemoteConfig.getFlagDefaultFalse10() && module.canShowPopup()) {
                    if (module.isActive2() || suPaletteLine.resolveMode() == AdMode.UNRESTRICTED) {
                        LogUtil.logWarn(logTag,
                                module.getAdKey() + StringDecoder.decodeTrailing(new byte[]{},
                                        new byte[]{}, (byte) -15));

                        return true;
                    }
                }
            }
            LogUtil.logVerbose(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) -15,
                    new byte[]{}));
            return false;
        }
    }

    private static void prepare() {
    }

    public static void updateActivity(boolean full) {
    }

    @SuppressLint("NamingConventionWarning")
    public static void enterSession() {
        // Outside the main process the enter is only marked pending and a flush is scheduled. In
        // the main process a report is scheduled and enterPending is left as it is.
        if (!suPaletteLine.mainProcess) {
            LogUtil.logDebug(StringDecoder.decodeTrailing(new byte[]{},
                    new byte[]{}, (byte) -15), StringDecoder.decodeLeading((byte) -15, new byte[]{},
                    new byte[]{}));
            enterPending = true;
            LogUtil.logVerbose(logTag, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -15));

            suPaletteLine.post(new FlushAllTask(), LONG_DELAY_MS);
            return;
        }
        suPaletteLine.post(new ReportTask(), SHORT_DELAY_MS);
    }

    /**
     * Builds three StageEntry objects, each with a label, a mapper from AdLoader to AdScore and a
     * handler for the chosen loader. It then returns whatever StageSelector.selectBest gives for
     * them. Stage one uses the default ProductMapper.
     */
    private static boolean processHandlers() {
        List<StageEntry> stages = new ArrayList<>();

        StageEntry stage1 = new StageEntry();
        stage1.label = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -15);
        stage1.mapper = new ProductMapper();
        stage1.handler = new NoopAdConsumer() {
            @Override
            public void accept(AdLoader module) {
                LogUtil.logWarn(logTag, module.getAdKey() + StringDecoder.decodeSeeded(new byte[]{},
                        (byte) 98, new byte[]{}));
                module.consume();
                module.setDelay(0.0);
            }
        };
        stages.add(stage1);

        StageEntry stage2 = new StageEntry();
        stage2.label = StringDecoder.decodeLeading((byte) -15, new byte[]{}, new byte[]{});

        stage2.mapper = new ProductMapper() {
            @Override
            public AdScore apply(AdLoader item) {
                AdScore product = new AdScore();
                // Minimum and maximum both start at the loader's price, so the score is a single
                // point.
                product.setMinValue(item.getPrice());
                product.setMaxValue(item.getPrice());
                String prefix = AdLoader.prefix(item.getAdUnitId2());

                LogUtil.logVerbose(logTag, StringDecoder.decodeSeeded(new byte[]{},
                        (byte) 99, new byte[]{}) + prefix);

                // When the flag is on, the price is exactly 0.0 and the unit-id prefix matches the
                // remote string, only the minimum is raised. For example, price 0.0 with a
                // matching prefix gives min 9999.0 and max 0.0.
                if (RemoteConfig.getFlagDefaultTrue1() && item.getPrice() == 0.0
                        && RemoteConfig.getStringDefaultCompound1().equals(prefix)) {
                    product.setMinValue(9999.0);
                }

                return product;
            }
        };

        stage2.handler = new NoopAdConsumer() {
            @Override
            public void accept(AdLoader module) {
                LogUtil.logWarn(logTag, module.getAdKey() + StringDecoder.decodeTrailing(new byte[]{},
                        new byte[]{}, (byte) 99));
                // The stage-two handler consumes the priced slot and clears its price value.
                module.consumePriced();
                module.setPriceValue(0.0);
            }
        };
        stages.add(stage2);

        StageEntry stage3 = new StageEntry();
        stage3.label = StringDecoder.decodeLeading((byte) -15, new byte[]{}, new byte[]{});
        stage3.mapper = new ProductMapper() {
            @Override
            public AdScore apply(AdLoader item) {
                AdScore product = new AdScore();
                // Same as stage two, but it uses the current price and the prefix of the ad type.
                product.setMinValue(item.getCurrentPrice());
                product.setMaxValue(item.getCurrentPrice());
                String prefix = AdLoader.prefix(item.getAdType());

                LogUtil.logVerbose(logTag, StringDecoder.decodeSeeded(new byte[]{}, (byte) 98,
                        new byte[]{}) + prefix);

                if (RemoteConfig.getFlagDefaultTrue1() && item.getCurrentPrice() == 0.0
                        && RemoteConfig.getStringDefaultCompound1().equals(prefix)) {
                    product.setMinValue(9999.0);
                }

                return product;
            }
        };

        stage3.handler = new NoopAdConsumer() {
            @Override
            public void accept(AdLoader module) {
                LogUtil.logWarn(logTag, module.getAdKey() + StringDecoder.decodeLeading((byte) 98, new byte[]{},
                        new byte[]{}));
                // The stage-three handler consumes the current slot and clears its eCPM value.
                module.consumeCurrent();
                module.setEcpmValue(0.0);
            }
        };

        stages.add(stage3);

        boolean success = false;
        LogUtil.logVerbose(logTag, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -15));
        // The false above is always overwritten; the selector's result is what decides the return.
        success = StageSelector.selectBest(stages.toArray(new StageEntry[stages.size()]),
                StringDecoder.decodeLeading((byte) -15, new byte[]{},
                        new byte[]{}));

        if (success) {
            return true;
        }

        LogUtil.logVerbose(logTag, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -15));
        return false;
    }

    /**
     * Set by startSession and read by restartPending; only resetState clears it.
     */
    public static boolean startPending = false;

    /**
     * Set by enterSession outside the main process and read by restartPending; only resetState
     * clears it.
     */
    public static boolean enterPending = false;
}
