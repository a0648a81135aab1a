/*
 * Pairs an activity with its container layout; both are fixed at construction.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.app.Activity;

class slowMy {
    final Activity activity;
    final ContainerLayout container;

    slowMy(Activity activity, ContainerLayout container) {
        this.activity = activity;
        this.container = container;
    }
}
