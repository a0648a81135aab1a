/*
 * Defers a bus dispatch. When run, it passes the stored message to the static
 * fineClerAg.dispatchBus; the stored presenter is never used.
 */
package mivoTo.newspaperStra.meansBirthBu;

class BusMessageRunnable implements Runnable {
    final fineClerAg presenter;
    final String message;

    BusMessageRunnable(fineClerAg searchPresenter, String text) {
        this.presenter = searchPresenter;
        this.message = text;
    }

    @Override // java.lang.Runnable
    public void run() {
        fineClerAg.dispatchBus(this.message);
    }
}
