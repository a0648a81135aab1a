/*
 * When run, applies an ARGB hint text color to a TextView looked up by id in the shared
 * varyDee.views map. It does nothing if no view is registered under that id.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.graphics.Color;
import android.widget.TextView;

class HintColorRunnable implements Runnable {
    final int viewId;
    final int alpha;
    final int red;
    final int green;
    final int blue;

    /**
     * Each channel goes to Color.argb, which expects 0 to 255; for example 255, 255, 0, 0 gives
     * opaque red.
     */
    HintColorRunnable(int viewId, int alpha, int red, int green, int blue) {
        this.viewId = viewId;
        this.alpha = alpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override // java.lang.Runnable
    public void run() {
        TextView textView = varyDee.views.get(this.viewId);
        if (textView != null) {
            textView.setHintTextColor(Color.argb(this.alpha, this.red, this.green, this.blue));
        }
    }
}
