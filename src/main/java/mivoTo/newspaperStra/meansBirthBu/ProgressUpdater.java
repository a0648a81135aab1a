package mivoTo.newspaperStra.meansBirthBu;

class ProgressUpdater implements Runnable {
    final int viewId;
    final int progress;

    ProgressUpdater(int viewId, int progress) {
        this.viewId = viewId;
        this.progress = progress;
    }

    @Override
    public void run() {
        AdBannerView tv = (AdBannerView) varyDee.views.get(this.viewId);
        if (tv != null) {
            tv.feltDoctor(this.progress);
        }
    }
}
