package mivoTo.newspaperStra.meansBirthBu;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class AppInitRunnable implements Runnable
{
    final HostActivity activity;

    AppInitRunnable(HostActivity activity)
    {
        this.activity = activity;
    }
    
    public void run()
    {
        this.activity.loadNativeLibrary();
        HostActivity.currentActivity.messageHandler = new AppServices(HostActivity.currentActivity);
        AppLifecycle.init(HostActivity.currentActivity);
        ExtensionRegistry.init(HostActivity.currentActivity);
        LogUtil.logVerbose(
                StringDecoder.decodeLeading(
                        (byte)33,
                        new byte[] {},
                        new byte[] {}),
                StringDecoder.decodeSeeded(new byte[] {}, (byte)33, new byte[] {}));
        this.activity.eglConfig = HostActivity.createEglConfig();
        if (this.activity.frameTimer == null) {
            this.activity.frameTimer = new FrameTimer(HostActivity.currentActivity, this.activity.unityContainer);
        }
        if (this.activity.viewportHelper == null) {
            this.activity.viewportHelper = new ViewportHelper(this.activity.unityContainer);
        }
    }
}
