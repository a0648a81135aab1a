/*
 * Handles two message codes for the GlRenderView's edit text on the thread whose Looper it was
 * built with. Code 2 loads the string in message.obj and shows the soft keyboard; code 3 hides the
 * keyboard and moves focus back to the view. The shared static searchTextWatcher is detached while
 * text is set in code, so those changes are not reported as typing. Other codes are ignored.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import codec.StringDecoder;

class ImeHandler extends Handler {
    final GlRenderView searchWidget;

    ImeHandler(GlRenderView view) {
        super();
        this.searchWidget = view;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        switch (message.what) {
            case 2:
                // Proceeds only when the field exists and takes focus; otherwise the message is
                // dropped.
                if (this.searchWidget.editText != null && this.searchWidget.editText.requestFocus()) {
                    this.searchWidget.editText.removeTextChangedListener(GlRenderView.searchTextWatcher);
                    this.searchWidget.editText.setText("");
                    String text = (String) message.obj;
                    this.searchWidget.editText.append(text);
                    // The watcher is told the new query directly because it was detached while the
                    // text was set.
                    GlRenderView.searchTextWatcher.updateQuery(text);
                    this.searchWidget.editText.addTextChangedListener(GlRenderView.searchTextWatcher);
                    ((InputMethodManager) GlRenderView.presenter.getContext().getSystemService(StringDecoder.decodeTrailing(new byte[0],new byte[0],(byte) 103))).showSoftInput(this.searchWidget.editText, 0);
                    return;
                }
                return;
            case 3:
                if (this.searchWidget.editText != null) {
                    // The watcher is removed here and not re-added; only case 2 attaches it again.
                    this.searchWidget.editText.removeTextChangedListener(GlRenderView.searchTextWatcher);
                    ((InputMethodManager) GlRenderView.presenter.getContext().getSystemService(StringDecoder.decodeTrailing(new byte[0],new byte[0],(byte) 103))).hideSoftInputFromWindow(this.searchWidget.editText.getWindowToken(), 0);
                    this.searchWidget.requestFocus();
                    ((prCourtsCom) GlRenderView.presenter.getContext()).applySystemUiFlags();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
