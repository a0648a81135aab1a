/*
 * Periodic task that reads a progress value and advances the host splash screen. Each run reads a
 * string through siteGrow.fieldLibe, falls back to a decoded default, and parses it as an integer.
 * It saves the old progress in lastProgress and passes the new value to host.updateProgress. If
 * the parsed value differs from host.progress afterwards and the progress views exist, UI work is
 * posted to the activity's UI thread. While progress stays below 100, host.tickRunnable is posted
 * again after progressDuration.
 */
package forMet.raldeNor.dreAssociationUni.image;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.util.logging.StringUtils;
import forMet.raldeNor.dreAssociationUni.siteGrow;

 class ProgressTask implements Runnable {
        final SplashScreen host;

        ProgressTask(SplashScreen splashScreen) {
            super();
            this.host = splashScreen;
        }

        @Override
        public void run() {
            int i;
             String str = siteGrow.fieldLibe(StringDecoder.decodeTrailing( new byte[]{},  new byte[]{}, (byte) 91), host.activity);
            if (StringUtils.isEmpty(str)) {
                str = StringDecoder.decodeTrailing( new byte[]{},  new byte[]{}, (byte) 91);
            }

            if (!StringUtils.isEmpty(str)) {
                try {
                    i = Integer.parseInt(str);
                } catch (Exception e) {
                    LogUtil.logDebug(StringDecoder.decodeTrailing( new byte[]{},  new byte[]{}, (byte) 91), e.getMessage());
                    // An unparseable value is treated as 1 rather than aborting the tick.
                    i = 1;
                }
                // lastProgress must be captured before updateProgress so the UI code can animate
                // from the previous value to the new one.
                host.lastProgress = host.progress;
                host.updateProgress(i);
                if (i != host.progress && host.progressImage != null && host.layouts[3] != null) {
                    host.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This code reads host.progress and lastProgress when it runs on the
                            // UI thread, not when it was posted.
                            if (host.progressText != null) {
                                host.progressText.setText(host.progress + StringDecoder.decodeLeading( (byte) -50,  new byte[]{},  new byte[]{}));
                            }
                            // Finishing is keyed on the previous value, and the listener removal
                            // and finishSplash happen only when progressAnimator is non-null.
                            if (host.lastProgress >= 100) {
                                if (host.progressAnimator != null) {
                                    host.progressAnimator.removeAllUpdateListeners();
                                    host.finishSplash();
                                }
                            } else {
                                 // Widths scale layouts[3].size by percent: with size 300, going
                                 // from 40 to 70 animates from 120 to 210.
                                 int fromWidth =  (int) ((host.layouts[3].size / 100.0d) * host.lastProgress);
                                host.animateProgress(fromWidth, (int) ((host.layouts[3].size / 100.0d) * host.progress));
                            }
                        }
                    });
                }
            }
            // Rescheduling stops once progress reaches 100 or the handler is null, which ends the
            // polling loop.
            if (host.progress < 100 && host.handler != null) {
                SplashScreen splashScreen = host;
                splashScreen.handler.postDelayed(splashScreen.tickRunnable, host.progressDuration);
            }
        }
 }
