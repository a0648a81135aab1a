/*
 * Runs one pass over the shared loader registry in suPaletteLine. It first reschedules every
 * loader whose impression count has reached its maximum shows, then attaches at most one loader to
 * the current activity. When remote is disabled, the pass stops after rescheduling unless
 * PromptManager.canShowPrompt() allows it. In the off and paused modes the candidate comes from
 * the sorted item list and must pass both intervalMillis and isActive2; otherwise the first loader
 * passing intervalMillis in map iteration order wins. Each outcome is recorded through
 * SdkBridge.saveEntry, and a successful attach also increments the shared counter.
 */
package forMet.eaAccuracyPleasant.oxyTrue.ads;

import codec.StringDecoder;

import forMet.aiArmySinging.juniDom.SdkBridge;
import sdk.ads.display.AdMode;
import sdk.ads.display.suPaletteLine;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;

import app.ads.banner.AdLoader;
import app.ads.banner.ScoredItem;

class SessionSyncTask implements Runnable {
    final PromptManager scheduler;

    SessionSyncTask(PromptManager scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        for (AdLoader loader : suPaletteLine.modules.values()) {
            // Loaders still below their show limit are skipped: 2 impressions with a maximum of 3
            // continue, while 3 of 3 are rescheduled.
            if (loader.getImpressionCount() < loader.getMaxShows()) {
                continue;
            }
            LogUtil.logDebug(StringDecoder.decodeLeading((byte) 69, new byte[] {  }, new byte[] {  }), loader.getAdKey() + StringDecoder.decodeLeading((byte) 69, new byte[] {  }, new byte[] {  }));
            loader.setBannerHeight(0);
            loader.scheduleShow(suPaletteLine.currentActivity);
        }
        // With remote disabled, canShowPrompt decides whether the pass goes on; with remote
        // enabled the pass always continues and only logs.
        if (!suPaletteLine.remoteEnabled) {
            if (!PromptManager.canShowPrompt()) {
                return;
            }
        } else {
            LogUtil.logVerbose(PromptManager.logTag, StringDecoder.decodeLeading((byte) 69, new byte[] {  }, new byte[] {  }));
        }
        SdkBridge.saveEntry(StringDecoder.decodeLeading((byte) 69, new byte[] {  }, new byte[] {  }), null);
        // In these modes the sorted item list decides which loader is attached
        if (suPaletteLine.resolveMode() == AdMode.STATE_OFF || suPaletteLine.resolveMode() == AdMode.STATE_PAUSED) {
            LogUtil.logVerbose(PromptManager.logTag, StringDecoder.decodeSeeded(new byte[] {  }, (byte) 69, new byte[] {  }));
            ArrayList<ScoredItem> sortedModules = suPaletteLine.sortedItems();
            for (int i = 0; i < sortedModules.size(); i++) {
                ScoredItem item = sortedModules.get(i);
                LogUtil.logVerbose(PromptManager.logTag, StringDecoder.decodeSeeded(new byte[] {  }, (byte) 69, new byte[] {  }) + item.getName());
                try {
                    AdLoader loader = suPaletteLine.modules.get(item.getName());
                    // A null loader means the item has no matching registry entry, and such items
                    // fall through to the next item, as do items failing either check.
                    if (loader != null && loader.intervalMillis(suPaletteLine.currentActivity) && loader.isActive2()) {
                        SdkBridge.saveEntry(StringDecoder.decodeLeading((byte) 69, new byte[] {  }, new byte[] {  }), loader.getAdKey());
                        loader.attachToActivity(suPaletteLine.currentActivity);
                        // Only the item whose loader was attached gets recordHit.
                        item.recordHit();
                        suPaletteLine.incrementCounter();
                        // Both branches return, but markClose runs first only when
                        // PromptManager.isInstalled is false.
                        if (!PromptManager.isInstalled) {
                            AdLoader.markClose();
                            return;
                        }
                        return;
                    }
                } catch (Exception e) {
                    LogUtil.logDebug(PromptManager.logTag, e.getMessage());
                }
            }
            // An empty sorted list returns without the two closing saveEntry calls, while a
            // non-empty list with no attachable loader records them.
            if (sortedModules.size() == 0) {
                return;
            }
            SdkBridge.saveEntry(StringDecoder.decodeLeading((byte) 69, new byte[] {  }, new byte[] {  }), null);
            SdkBridge.saveEntry(StringDecoder.decodeLeading((byte) 69, new byte[] {  }, new byte[] {  }), null);
            return;
        }
        // Otherwise the first ready loader is attached
        Iterator<AdLoader> it = suPaletteLine.modules.values().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AdLoader candidate = it.next();
            // Unlike the sorted path, this path neither checks isActive2 nor catches exceptions,
            // so a throwing loader ends the pass.
            if (candidate.intervalMillis(suPaletteLine.currentActivity)) {
                LogUtil.logVerbose(PromptManager.logTag, StringDecoder.decodeTrailing(new byte[] {  }, new byte[] {  }, (byte) 69) + candidate.getAdKey());
                candidate.attachToActivity(suPaletteLine.currentActivity);
                suPaletteLine.incrementCounter();
                SdkBridge.saveEntry(StringDecoder.decodeLeading((byte) 69, new byte[] {  }, new byte[] {  }), candidate.getAdKey());
                if (!PromptManager.isInstalled) {
                    AdLoader.markClose();
                }
                return;
            }
        }
        // Reached only when no loader passed intervalMillis, which includes an empty registry.
        SdkBridge.saveEntry(StringDecoder.decodeLeading((byte) 69, new byte[] {  }, new byte[] {  }), null);
        SdkBridge.saveEntry(StringDecoder.decodeLeading((byte) 69, new byte[] {  }, new byte[] {  }), null);
    }
}
