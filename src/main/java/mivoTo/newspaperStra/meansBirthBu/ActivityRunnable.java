/*
 * When run, calls onSurfaceReady on the renderer's listener, which is read at run time, not at
 * construction.
 */
package mivoTo.newspaperStra.meansBirthBu;

class ActivityRunnable implements Runnable {
    final GameRenderer renderer;

    ActivityRunnable(GameRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.listener.onSurfaceReady();
    }
}
