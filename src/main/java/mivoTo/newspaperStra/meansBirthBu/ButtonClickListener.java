/*
 * Click handler that passes the owner's inputField text to submitText, then closes the owner
 * unless its keepOpen flag is set.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.view.View;

class ButtonClickListener implements android.view.View.OnClickListener {
    final fineClerAg owner;

    ButtonClickListener(fineClerAg owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.submitText(this.owner.inputField.getText().toString());
        if (!this.owner.keepOpen) {
            this.owner.dismiss();
        }
    }
}
