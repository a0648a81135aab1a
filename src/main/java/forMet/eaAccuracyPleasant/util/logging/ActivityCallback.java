/*
 * Callback type with one method that receives an Android Activity.
 */
package forMet.eaAccuracyPleasant.util.logging;

import android.app.Activity;

public interface ActivityCallback {
    void onActivity(Activity activity);
}
