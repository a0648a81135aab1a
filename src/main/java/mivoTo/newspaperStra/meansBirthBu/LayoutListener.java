/*
 * On each global layout, refreshes the owning panel and compares the visible frame with the screen
 * height to detect the soft keyboard.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ImeEditText editText;

    LayoutListener(ImeEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onGlobalLayout() {
        editText.presenter.update();
        Rect frame = new Rect();
        editText.getWindowVisibleDisplayFrame(frame);
        // Counts as shown when more than a quarter is covered: screen 2000 and frame bottom 1400
        // give 600 > 500.
        boolean keyboardShown = editText.screenHeight - frame.bottom > editText.screenHeight / 4;
        if (keyboardShown != editText.flagged) {
            editText.flagged = keyboardShown;
            editText.applyTopOffset(keyboardShown ? frame.bottom : editText.screenHeight);
        }
    }
}
