/*
 * When run, passes the stored value to the render view's renderer as a key-down through
 * sendKeyDown.
 */
package mivoTo.newspaperStra.meansBirthBu;

class PositionRunnable2 implements Runnable {
    final GlRenderView widget;
    final int position;

    PositionRunnable2(GlRenderView view, int pos) {
        this.widget = view;
        this.position = pos;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.widget.renderer.sendKeyDown(this.position);
    }
}
