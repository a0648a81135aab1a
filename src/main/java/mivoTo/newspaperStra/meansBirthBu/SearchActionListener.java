/*
 * Handles editor actions from a text field. It records which kind of action ended editing in the
 * shared AdBannerView state, then asks UiBridge to finish editing for the host's key.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchActionListener implements TextView.OnEditorActionListener {
    final AddEditTextRunnable host;
    final AdBannerView state;

    SearchActionListener(AddEditTextRunnable host, AdBannerView state) {
        this.host = host;
        this.state = state;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            state.actionState = 1;
            UiBridge.finishEditing(host.key);
            // Only NEXT consumes the event. Done, send, search and go record 3 but return false,
            // so the default handling for them still runs.
            return true;
        } else if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_SEARCH||
                actionId == EditorInfo.IME_ACTION_GO) {
            state.actionState = 3;
            UiBridge.finishEditing(host.key);

        }
        return handled;

    }
}
