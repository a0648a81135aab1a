/*
 * When run, asks the owner view's renderer to draw one frame.
 */
package mivoTo.newspaperStra.meansBirthBu;

class FlushRunnable implements Runnable {
    final GlRenderView owner;

    FlushRunnable(GlRenderView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.renderer.renderFrame();
    }
}
