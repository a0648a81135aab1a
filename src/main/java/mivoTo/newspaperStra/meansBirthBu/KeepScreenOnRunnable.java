/*
 * Sets or clears keep-screen-on on the activity's GL view when run; glView must be non-null by
 * then.
 */
package mivoTo.newspaperStra.meansBirthBu;

class KeepScreenOnRunnable implements Runnable
{
    final  boolean keepOn;
    final prCourtsCom activity;

    KeepScreenOnRunnable(prCourtsCom activity, boolean keepOn)
    {
        this.activity = activity;
        this.keepOn = keepOn;
    }

    public void run()
    {
        this.activity.glView.setKeepScreenOn(this.keepOn);
    }
}
