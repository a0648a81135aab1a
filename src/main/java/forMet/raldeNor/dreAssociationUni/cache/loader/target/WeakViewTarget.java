/*
 * Holds its view weakly, so the target never keeps a view alive; every method checks whether it is
 * gone and does nothing if so. Subclasses supply only the view-specific progress update.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader.target;

import android.os.Looper;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class WeakViewTarget implements ProgressTarget {
    protected Reference<View> viewRef;

    @Override
    public boolean setProgress(int progress) {
        // Progress is applied only on the main thread; from any other thread the view is left
        // untouched and false is returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = viewRef.get();
            // A view that has been collected yields false.
            if (view == null) return false;

            setProgress(progress, view);
            return true;
        }
        return false;
    }

    public WeakViewTarget(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public abstract void setProgress(int progress, View view);

    @Override
    public void setVisibility(int visibility) {
        View view = viewRef.get();
        if (view != null) view.setVisibility(visibility);
    }

    @Override
    public int getId() {
        View view = viewRef.get();
        // Once the view is gone, this falls back to the target's own hash, so the id changes after
        // collection.
        return view == null ? super.hashCode() : view.hashCode();
    }

    @Override
    public View getView() {
        return viewRef.get();
    }

    @Override
    public boolean isCleared() {
        return viewRef.get() == null;
    }
}
