/*
 * Forwards to drAverIntention.getCurrentActivity on each call without keeping the result.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.app.Activity;

import forMet.raldeNor.dreAssociationUni.drAverIntention;

public class ActivityHolder {
    public static Activity getCurrentActivity() {
        return drAverIntention.getCurrentActivity();
    }
}
