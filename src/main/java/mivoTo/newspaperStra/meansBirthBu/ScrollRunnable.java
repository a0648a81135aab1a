/*
 * Holds one touch-move event, an index plus x and y coordinates, and when run passes them
 * unchanged to the render view's renderer through sendTouchMove.
 */
package mivoTo.newspaperStra.meansBirthBu;

class ScrollRunnable implements Runnable {
    final GlRenderView widget;
    final int index;
    final float scrollX;
    final float scrollY;

    ScrollRunnable(GlRenderView view, int index, float scrollX, float scrollY) {
        this.widget = view;
        this.index = index;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.widget.renderer.sendTouchMove(this.index, this.scrollX, this.scrollY);
    }
}
