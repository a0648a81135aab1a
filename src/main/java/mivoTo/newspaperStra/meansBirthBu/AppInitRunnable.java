/*
 * Runs the activity's startup work in a fixed order: load the native library, build the message
 * handler, initialize two static helpers against the current activity, log a verbose line, then
 * store an EGL config.
 */
package mivoTo.newspaperStra.meansBirthBu;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class AppInitRunnable implements Runnable
{
    final prCourtsCom activity;

    AppInitRunnable(prCourtsCom activity)
    {
        this.activity = activity;
    }
    
    public void run()
    {
        this.activity.loadNativeLibrary();
        prCourtsCom.currentActivity.messageHandler = new AppServices(prCourtsCom.currentActivity);
        impressiveHouCa.init(prCourtsCom.currentActivity);
        ExtensionRegistry.init(prCourtsCom.currentActivity);
        LogUtil.logVerbose(
                StringDecoder.decodeLeading(
                        (byte)33,
                        new byte[] {},
                        new byte[] {}),
                StringDecoder.decodeSeeded(new byte[] {}, (byte)33, new byte[] {}));
        this.activity.eglConfig = prCourtsCom.maHolmesEx();
        // The null checks mean a second run keeps the existing frame timer and viewport helper
        // rather than replacing them.
        if (this.activity.frameTimer == null) {
            this.activity.frameTimer = new slowMy(prCourtsCom.currentActivity, this.activity.unityContainer);
        }
        if (this.activity.viewportHelper == null) {
            this.activity.viewportHelper = new varyDee(this.activity.unityContainer);
        }
    }
}
