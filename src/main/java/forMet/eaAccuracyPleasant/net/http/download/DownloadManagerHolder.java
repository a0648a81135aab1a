/*
 * Holds the singleton, created when getInstance first loads this class.
 */
package forMet.eaAccuracyPleasant.net.http.download;

class DownloadManagerHolder {
    static final DownloadManager INSTANCE = new DownloadManager();

    private DownloadManagerHolder() {
    }
}
