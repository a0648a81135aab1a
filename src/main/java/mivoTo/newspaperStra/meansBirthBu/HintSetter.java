/*
 * Runnable that finds a TextView by id in the shared varyDee.views registry and sets its hint,
 * doing nothing when the id is absent.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.widget.TextView;

class HintSetter implements Runnable {
    final int viewId;
    final String hint;

    HintSetter(int viewId, String hint) {
        this.viewId = viewId;
        this.hint = hint;
    }

    @Override
    public void run() {
        TextView tv = varyDee.views.get(this.viewId);
        if (tv != null) {
            tv.setHint(this.hint);
        }
    }
}
