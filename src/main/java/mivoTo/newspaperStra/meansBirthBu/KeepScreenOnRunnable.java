package mivoTo.newspaperStra.meansBirthBu;

class KeepScreenOnRunnable implements Runnable
{
    final  boolean keepOn;
    final HostActivity activity;

    KeepScreenOnRunnable(HostActivity activity, boolean keepOn)
    {
        this.activity = activity;
        this.keepOn = keepOn;
    }

    public void run()
    {
        this.activity.glView.setKeepScreenOn(this.keepOn);
    }
}
