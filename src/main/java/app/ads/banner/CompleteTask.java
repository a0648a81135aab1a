/*
 * Runnable that records the loader's first start under its ad key, then makes the loader issue its
 * request.
 */
package app.ads.banner;

class CompleteTask implements Runnable {
    final AdLoader loader;

    CompleteTask(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.recordFirstStart(loader.getAdKey());
        loader.doRequest();
    }
}
