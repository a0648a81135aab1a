package sdk.ads.display;

import android.view.View;
import android.view.ViewGroup;

/**
 * Runnable that adds a child view to a container, skipping the add when either is null or the
 * child already has a parent.
 */
class AddViewTask implements Runnable {
    final View child;
    final ViewGroup container;

    AddViewTask(ViewGroup container, View child) {
        this.container = container;
        this.child = child;
    }

    @Override
    public void run() {
        if (container != null && child != null && child.getParent() == null) {
            container.addView(child);
        }
    }
}
