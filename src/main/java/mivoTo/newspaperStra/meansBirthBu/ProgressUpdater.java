/*
 * Runnable that finds an AdBannerView by id in varyDee.views and applies the stored return type to
 * it, ignoring ids with no view.
 */
package mivoTo.newspaperStra.meansBirthBu;

class ProgressUpdater implements Runnable {
    final int viewId;
    final int returnType;

    ProgressUpdater(int viewId, int returnType) {
        this.viewId = viewId;
        this.returnType = returnType;
    }

    @Override
    public void run() {
        AdBannerView tv = varyDee.views.get(this.viewId);
        if (tv != null) {
            tv.setReturnType(this.returnType);
        }
    }
}
