/*
 * Turns an editor action on a single-line edit box into a done notification to the owning view's
 * presenter; multiline boxes ignore the action.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionHandler implements TextView.OnEditorActionListener
{
    final ImeEditText owner;

    EditorActionHandler(ImeEditText editText)
    {
        this.owner = editText;
    }
    
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        if (!this.owner.multiline) {
            this.owner.presenter.onActionDone();
        }
        // Returning false leaves the action unconsumed, so the TextView's default handling still
        // runs.
        return false;
    }
}
