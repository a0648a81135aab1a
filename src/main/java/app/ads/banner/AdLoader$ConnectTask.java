/*
 * Tries to show an ad for one placement through its AdGate and, if that fails, records the failure
 * and schedules another load. The gate comes from the outer AdLoader's getGate. With flag 45 off,
 * tryShow receives a ConnectTaskRetry; with it on, show() is called directly, and a true result
 * from either ends the run. On failure the task tracks and reports the event, clears the loaded
 * mark and bumps the placement's counter. Placements 3 to 5 may trigger recovery and always
 * request a load with backoff; other placements reload only when flag 45 is off and no suppression
 * flag matches.
 */
package app.ads.banner;

import codec.StringDecoder;

import forMet.aiArmySinging.juniDom.EventReporter;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.raldeNor.dreAssociationUni.localBe.EventTracker;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;
import forMet.raldeNor.dreAssociationUni.operatingDryPa.OrientationLock;

class AdLoader$ConnectTask implements Runnable {
    final AdLoader this$0;
    final int placement;
    final int slot;
    final int attempt;
    final String title;
    final String msg;

    /**
     * The argument order is slot then placement, the reverse of the field order, so callers must
     * pass slot first.
     */
    AdLoader$ConnectTask(AdLoader this$0, int slot, int placement, int attempt, String title, String msg) {
        this.this$0 = this$0;
        this.slot = slot;
        this.placement = placement;
        this.attempt = attempt;
        this.title = title;
        this.msg = msg;
    }

    @Override
    public void run() {
        LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -72),
          this$0.getPrefName() + StringDecoder.decode(new byte[]{}, (byte) -72, new byte[]{}) + slot
            + StringDecoder.decode(new byte[]{}, (byte) -72, new byte[]{}) + placement
            + StringDecoder.decode((byte) -72, new byte[]{}, new byte[]{}) + attempt
            + StringDecoder.decode(new byte[]{}, (byte) -72, new byte[]{}) + title
            + StringDecoder.decode(new byte[]{}, (byte) -72, new byte[]{}) + msg);
        // A null gate means getGate has nothing for this placement; it is logged as an error and
        // treated as a failed show, falling through to the tracking below.
        AdGate load = this$0.getGate(placement);
        if (load == null) {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -72),
              this$0.getPrefName() + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -72) + placement
                + StringDecoder.decode((byte) -72, new byte[]{}, new byte[]{}));
        } else if (!RemoteConfig.getFlagDefaultFalse45()) {
            // A true return ends the run with no failure recorded; the ConnectTaskRetry passed in
            // wraps this task, so it can post this task's event later.
            if (load.tryShow(new AdLoader$ConnectTask$ConnectTaskRetry(this))) {
                return;
            }
        } else if (load.show()) {
            return;
        }

        EventTracker.trackEventPair(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -72),
          this$0.getUnitId(slot, placement), attempt);
        EventReporter.report(StringDecoder.decode((byte) -72, new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -72)
            + AdLoader.getTypeLabel(placement) + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -72)
            + this$0.getPrefName() + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -72)
            + msg + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -72)
            + attempt + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -72)
            + title);

        // In failure bookkeeping the placement is marked not loaded and its counter rises by one;
        // for example, a stored count of 2 becomes 3.
        this$0.markLoaded(placement, false);
        int count = this$0.getCount(placement) + 1;
        this$0.setCount(placement, count);

        if (placement == 3 || placement == 4 || placement == 5) {
            // fullScreenFailures is shared by placements 3, 4 and 5, and the test uses ==, so
            // recovery fires only on the exact failure that reaches the configured threshold and
            // only while currentSlot is non-negative. With a threshold of 5, the fifth failure
            // triggers it and the sixth does not.
            if (++this$0.fullScreenFailures == RemoteConfig.getIntDefault1_5() && this$0.currentSlot >= 0) {
                // An int setting of 2 skips recovery entirely; any other value continues.
                if (RemoteConfig.getIntDefault1_3() != 2) {
                    if (this$0.recoveryEnabled) {
                        LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -72),
                          StringDecoder.decode((byte) -72, new byte[]{}, new byte[]{}));
                        // removeAd is called with -2000 for placement 3 when debugLogsEnabled is
                        // set, for 4 when hasDebugSlot is set and the orientation is not
                        // landscape-locked, and for 5 when hasLandscapeSlot is set and it is
                        // locked. After that, show() runs on the loader.
                        if (this$0.debugLogsEnabled) {
                            this$0.removeAd(-2000, 3);
                        }
                        if (this$0.hasDebugSlot && !OrientationLock.isLandscapeLocked()) {
                            this$0.removeAd(-2000, 4);
                        }
                        if (this$0.hasLandscapeSlot && OrientationLock.isLandscapeLocked()) {
                            this$0.removeAd(-2000, 5);
                        }
                        this$0.show();
                    } else {
                        LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -72),
                          StringDecoder.decode(new byte[]{}, (byte) -72, new byte[]{}) + this$0.recoveryEnabled
                            + StringDecoder.decode(new byte[]{}, (byte) -72, new byte[]{}) + this$0.currentSlot);
                        // With recovery disabled, currentSlot is reset to 0 after the state is
                        // logged.
                        this$0.currentSlot = 0;
                    }
                }
            }
            // Placements 3 to 5 always request another load, whether or not recovery ran, with the
            // delay taken from computeBackoff given FALLBACK_TIMEOUT_MS.
            this$0.requestLoad(slot, placement, this$0.computeBackoff(placement, AdLoader.FALLBACK_TIMEOUT_MS));
        } else {
            // When flag 45 is on, placements other than 3 to 5 get no reload here.
            if (!RemoteConfig.getFlagDefaultFalse45()) {
                // These are the same suppression conditions that ConnectTaskRetry.run checks; a
                // matching placement only logs a warning instead of reloading.
                if (((RemoteConfig.getFlagDefaultFalse39() || this$0.skipCheck)
                    && (placement == 0 || placement == 8 || placement == 10))
                  || (RemoteConfig.getFlagDefaultFalse5() && placement == 1)
                  || (RemoteConfig.getFlagDefaultFalse2() && placement == 11)
                  || (RemoteConfig.getFlagDefaultFalse54() && AdLoader.containsCode(placement))) {
                    LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -72),
                      this$0.getPrefName() + StringDecoder.decode(new byte[]{}, (byte) -72, new byte[]{}));
                } else {
                    this$0.requestLoad(slot, placement, this$0.computeBackoff(placement, AdLoader.FALLBACK_TIMEOUT_MS));
                }
            }
        }
    }
}
