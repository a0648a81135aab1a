/*
 * After each edit, posts a TextChangeTask carrying this watcher and the edited text through
 * impressiveHouCa.post, which drops the task when no activity is current; the other two callbacks
 * do nothing.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.text.Editable;
import android.text.TextWatcher;

class EditTarget implements TextWatcher {
    final AddEditTextRunnable owner;
    final AdBannerView editText;

    EditTarget(AddEditTextRunnable owner, AdBannerView editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        impressiveHouCa.post(new TextChangeTask(this, s));
    }
}
