/*
 * Looks up a banner view by id in the static varyDee.views map and gives it a mode value; an id
 * with no entry does nothing.
 */
package mivoTo.newspaperStra.meansBirthBu;

class ModeUpdateRunnable implements Runnable
{
    final int viewId;
    final int value;
    
    ModeUpdateRunnable(int viewId, int value) {
        this.viewId = viewId;
        this.value = value;
    }
    
    public void run()
    {
        AdBannerView item = varyDee.views.get(this.viewId);
        if (item != null) {
            item.setMode(this.value);
        }
    }
}
