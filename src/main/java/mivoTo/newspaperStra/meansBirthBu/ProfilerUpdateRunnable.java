package mivoTo.newspaperStra.meansBirthBu;

class ProfilerUpdateRunnable implements Runnable
{
    final  int profilerId;
    final  int profilerValue;
    
    ProfilerUpdateRunnable(int profilerId, int value) {
        this.profilerId = profilerId;
        this.profilerValue = value;
    }
    
    public void run()
    {
        AdBannerView item = (AdBannerView)varyDee.views.get(this.profilerId);
        if (item != null) {
            item.setState(this.profilerValue);
        }
    }
}
