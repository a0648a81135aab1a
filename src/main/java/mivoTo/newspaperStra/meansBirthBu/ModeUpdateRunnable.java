package mivoTo.newspaperStra.meansBirthBu;

class ModeUpdateRunnable implements Runnable
{
    final int profilerId;
    final int value;
    
    ModeUpdateRunnable(int profilerId, int value) {
        this.profilerId = profilerId;
        this.value = value;
    }
    
    public void run()
    {
        AdBannerView item = (AdBannerView)varyDee.views.get(this.profilerId);
        if (item != null) {
            item.setMode(this.value);
        }
    }
}
