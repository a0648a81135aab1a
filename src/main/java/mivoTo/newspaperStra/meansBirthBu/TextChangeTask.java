/*
 * Runnable that sends the current string of an edited text, together with the key of the
 * EditTarget's owner, to varyDee.onTextChanged.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.text.Editable;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class TextChangeTask implements Runnable {
    final EditTarget outer;
    final Editable text;

    TextChangeTask(EditTarget outer, Editable editable) {
        this.outer = outer;
        this.text = editable;
    }

    @Override
    public void run() {
        try {
            varyDee.onTextChanged(this.outer.owner.key, this.text.toString());
        } catch (IndexOutOfBoundsException e) {
            LogUtil.logDebug(varyDee.TAG, e.getMessage());
        }
    }
}
