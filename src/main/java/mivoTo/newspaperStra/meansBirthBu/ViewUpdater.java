/*
 * Runnable that finds an AdBannerView by integer key in varyDee.views and sets its alignment to
 * the stored value, skipping keys with no view.
 */
package mivoTo.newspaperStra.meansBirthBu;

class ViewUpdater implements Runnable {
    final int key;
    final int value;

    ViewUpdater(int key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        AdBannerView tv = varyDee.views.get(this.key);
        if (tv != null) {
            tv.setAlignment(this.value);
        }
    }
}
