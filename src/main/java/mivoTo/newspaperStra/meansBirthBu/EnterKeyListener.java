package mivoTo.newspaperStra.meansBirthBu;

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
        if (event.getAction() == 0 && keyCode == 66 && (editText.getInputType() & 131072) != 131072) {
            varyDee.onEnterPressed(owner.key);
            return true;
        }
        return false;
    }
}
