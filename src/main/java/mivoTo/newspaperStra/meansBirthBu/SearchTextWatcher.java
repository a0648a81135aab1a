/*
 * Keeps the latest edited text in query after each change and, when built with an edit box, queues
 * a HubRunTask on the UI thread.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final ImeEditText editText;
    String query = "";

    SearchTextWatcher(ImeEditText editText) {
        this.editText = editText;
    }

    void updateQuery(String text) {
        query = text;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateQuery(s.toString());
        // GlRenderView builds its watcher with null, so that instance only records the query.
        if (editText != null) {
            impressiveHouCa.runOnUiThread(new HubRunTask());
        }
    }
}
