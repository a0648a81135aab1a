/*
 * Looks up a banner view by id in varyDee.views and sets its state when run; an unknown id does
 * nothing. It follows the same pattern as ModeUpdateRunnable but calls setState.
 */
package mivoTo.newspaperStra.meansBirthBu;

class ProfilerUpdateRunnable implements Runnable
{
    final  int viewId;
    final  int state;
    
    ProfilerUpdateRunnable(int viewId, int state) {
        this.viewId = viewId;
        this.state = state;
    }
    
    public void run()
    {
        AdBannerView item = varyDee.views.get(this.viewId);
        if (item != null) {
            item.setState(this.state);
        }
    }
}
