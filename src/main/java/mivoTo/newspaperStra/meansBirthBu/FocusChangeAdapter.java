/*
 * Records whether the edit box has focus by storing the boolean as the view's tag.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.view.View;

class FocusChangeAdapter implements View.OnFocusChangeListener {
    final AddEditTextRunnable owner;
    final AdBannerView editText;

    FocusChangeAdapter(AddEditTextRunnable owner, AdBannerView editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        editText.setTag(hasFocus);
        if (hasFocus) {
            // On gaining focus the caret moves to the end of the text, so typing appends.
            editText.setSelection(editText.length());
        }
    }
}
