/*
 * Runnable that asks a CustomView to lay itself out again and then redraw.
 */
package mivoTo.newspaperStra.meansBirthBu;

class ViewRefresher implements Runnable {
    final CustomView view;

    ViewRefresher(CustomView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.requestLayout();
        this.view.invalidate();
    }
}
