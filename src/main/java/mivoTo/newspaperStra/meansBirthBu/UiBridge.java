/*
 * Ends editing of the box registered under a key: it loses focus and the soft keyboard is hidden
 * from its window; an unknown key does nothing.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class UiBridge {
    static void finishEditing(int key) {
        AdBannerView view = varyDee.views.get(key);
        if (view != null) {
            view.clearFocus();
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
