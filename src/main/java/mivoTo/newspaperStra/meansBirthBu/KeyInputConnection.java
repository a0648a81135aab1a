/*
 * Wraps the framework input connection for an ImeEditText and handles delete and digit key events
 * itself by editing the field directly. Other keys and committed text go straight to the wrapped
 * target, which ImeEditText sets on each onCreateInputConnection.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class KeyInputConnection extends InputConnectionWrapper {
    final ImeEditText editText;

    public KeyInputConnection(ImeEditText editText, InputConnection target, boolean mutable) {
        // The target may be null here; ImeEditText builds this with null and sets the real target
        // later.
        super(target, mutable);
        this.editText = editText;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public boolean commitText(CharSequence text, int newCursorPosition) {
        return super.commitText(text, newCursorPosition);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public boolean sendKeyEvent(KeyEvent event) {
        // Delete key-down calls deleteLastChar and is consumed; the matching key-up falls through
        // to the target.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.editText.deleteLastChar();
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() >= KeyEvent.KEYCODE_0 && event.getKeyCode() <= KeyEvent.KEYCODE_9) {
            // Digit key released: insert the digit in place of the current selection
            try {
                int cursorPos = this.editText.getSelectionStart();
                // Replaces the selection with the digit; for example, "1234" with selection 1..3
                // and key 7 gives "174" with the cursor at 2. Any exception is caught, and the key
                // still counts as handled.
                this.editText.setText(this.editText.getText().toString().substring(0, this.editText.getSelectionStart()) + (event.getKeyCode() - KeyEvent.KEYCODE_0) + this.editText.getText().toString().substring(this.editText.getSelectionEnd(), this.editText.getText().length()));
                setSelection(cursorPos + 1, cursorPos + 1);
            } catch (Exception e) {
            }
            return true;
        } else if (event.getKeyCode() >= KeyEvent.KEYCODE_0 && event.getKeyCode() <= KeyEvent.KEYCODE_9) {
            return true;
        }
        return super.sendKeyEvent(event);
    }
}
