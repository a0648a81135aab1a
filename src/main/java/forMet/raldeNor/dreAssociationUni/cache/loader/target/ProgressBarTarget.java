/*
 * Shows load progress on a ProgressBar, which is held only weakly through WeakViewTarget.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader.target;

import android.view.View;
import android.widget.ProgressBar;

/**
 * ProgressBar的进度Target
 */
public class ProgressBarTarget extends WeakViewTarget {
    public ProgressBarTarget(ProgressBar progressBar) {
        super(progressBar);
    }

    @Override
    public void setProgress(int progress, View view) {
        ((ProgressBar) view).setProgress(progress);
        // Asks the view to redraw so the new progress value appears.
        view.invalidate();
    }
}
