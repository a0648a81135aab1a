/*
 * Turns an Enter key press in a single-line text view into a varyDee.onEnterPressed call carrying
 * the view's key.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener {
    final AddEditTextRunnable owner;
    final AdBannerView editText;

    EnterKeyListener(AddEditTextRunnable owner, AdBannerView editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down counts, so one press reports once; multi-line input is passed through, and
        // returning true consumes the event.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER && (editText.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != InputType.TYPE_TEXT_FLAG_MULTI_LINE) {
            varyDee.onEnterPressed(owner.key);
            return true;
        }
        return false;
    }
}
