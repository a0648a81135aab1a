/*
 * An EditText that collects keyboard input for a presenter. show() fills it, caps its length, sets
 * the IME action and input type, makes it visible, takes focus and attaches an editor-action
 * handler and a text watcher; hide() makes the presenter's container invisible and detaches both.
 * Key events from the keyboard pass through a KeyInputConnection wrapper that handles the delete
 * and digit keys itself. A layout listener attached in the constructor watches the view tree, and
 * applyTopOffset moves the container relative to a given offset. onDraw paints one underline
 * beneath the text.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.RelativeLayout;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class ImeEditText extends EditText {
    private final String tag = ImeEditText.class.getSimpleName();
    boolean multiline = false;
    fineClerAg presenter;
    /**
     * Created once with no target; each onCreateInputConnection call gives it the framework's
     * connection to wrap, so the same wrapper is returned every time.
     */
    private KeyInputConnection inputConnection;
    /**
     * Built in the constructor; removeListeners must pass this same instance to detach it.
     */
    private TextWatcher textWatcher = null;
    private Paint linePaint;
    /**
     * Color of the underline drawn in onDraw, parsed once at construction.
     */
    private int lineColor = Color.parseColor(StringDecoder.decodeTrailing(new byte[0],new byte[0],(byte) 47));
    private float lineWidth = 2.0f;
    private prCourtsCom activity;
    boolean flagged = false;
    /**
     * Display height in pixels, read from the default display in the constructor.
     */
    int screenHeight;
    /**
     * Last offset passed to applyTopOffset.
     */
    private int topOffset = 0;

    public ImeEditText(prCourtsCom activity, fineClerAg presenter) {
        super(activity);
        this.inputConnection = new KeyInputConnection(this, null, true);
        this.activity = activity;
        this.presenter = presenter;
        setBackground(null);
        setTextColor(Color.BLACK);
        this.screenHeight = ((WindowManager)activity.getSystemService(StringDecoder.decodeSeeded(new byte[0],(byte) 47,new byte[0]))).getDefaultDisplay().getHeight();
        this.linePaint = new Paint();
        this.linePaint.setStrokeWidth(this.lineWidth);
        this.linePaint.setStyle(Paint.Style.FILL);
        this.linePaint.setColor(this.lineColor);
        this.textWatcher = new SearchTextWatcher(this);
        addLayoutListener();
    }

    /**
     * Undoes addListeners; hide calls it so a hidden field stops reporting editor actions and text
     * changes.
     */
    private void removeListeners() {
        setOnEditorActionListener(null);
        removeTextChangedListener(this.textWatcher);
    }

    /**
     * Maps an input type name to Android input type bits. An unknown name is logged and leaves the
     * current input type unchanged. multiLine matters only in the first branch, where 131073 is
     * TYPE_CLASS_TEXT (1) plus TYPE_TEXT_FLAG_MULTI_LINE (131072).
     */
    private void applyInputType(String type, boolean multiLine) {
        if (type.contentEquals(StringDecoder.decodeSeeded(new byte[0],(byte) 47,new byte[0]))) {
            if (multiLine) {
                setInputType(131073);
            } else {
                setInputType(1);
            }
        } else if (type.contentEquals(StringDecoder.decodeSeeded(new byte[0],(byte) 47,new byte[0]))) {
            setInputType(32);
        } else if (type.contentEquals(StringDecoder.decodeSeeded(new byte[0],(byte) 47,new byte[0]))) {
            // 12290 is TYPE_CLASS_NUMBER (2) with the signed (4096) and decimal (8192) flags.
            setInputType(12290);
        } else if (type.contentEquals(StringDecoder.decodeSeeded(new byte[0],(byte) 47,new byte[0]))) {
            // 3 is TYPE_CLASS_PHONE.
            setInputType(3);
        } else if (type.contentEquals(StringDecoder.decodeLeading((byte) 47, new byte[0], new byte[0]))) {
            // 129 is TYPE_CLASS_TEXT (1) plus the password variation (128).
            setInputType(129);
        } else {
            LogUtil.logDebug(this.tag, StringDecoder.decodeTrailing(new byte[0],new byte[0],(byte) 47) + type);
        }
    }

    private void addLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
    }

    /**
     * Resets the presenter, then sets the IME options and reports a matching action label to it.
     * An unknown action is logged, keeps the current IME options and reports null.
     */
    private void applyImeOptions(String action) {
        String actionText;
        this.presenter.reset();
        if (action.contentEquals(StringDecoder.decodeSeeded(new byte[0],(byte) 47,new byte[0]))) {
            // Each value is IME_FLAG_NO_EXTRACT_UI (268435456) plus an action code: 6 done, 5
            // next, 3 search, 2 go, 4 send.
            setImeOptions(268435462);
            actionText = StringDecoder.decodeSeeded(new byte[0],(byte) 47,new byte[0]);
        } else if (action.contentEquals(StringDecoder.decodeSeeded(new byte[0],(byte) 47,new byte[0]))) {
            setImeOptions(268435461);
            actionText = StringDecoder.decodeSeeded(new byte[0],(byte) 47,new byte[0]);
        } else if (action.contentEquals(StringDecoder.decodeLeading((byte) 47, new byte[0], new byte[0]))) {
            setImeOptions(268435459);
            actionText = StringDecoder.decodeLeading((byte) 47, new byte[0], new byte[0]);
        } else if (action.contentEquals(StringDecoder.decodeLeading((byte) 47, new byte[0], new byte[0]))) {
            setImeOptions(268435458);
            actionText = StringDecoder.decodeLeading((byte) 47, new byte[0], new byte[0]);
        } else if (action.contentEquals(StringDecoder.decodeTrailing(new byte[0],new byte[0],(byte) 47))) {
            setImeOptions(268435460);
            actionText = StringDecoder.decodeTrailing(new byte[0],new byte[0],(byte) 47);
        } else {
            actionText = null;
            LogUtil.logDebug(this.tag, StringDecoder.decodeTrailing(new byte[0],new byte[0],(byte) 47) + action);
        }
        this.presenter.setImeAction(actionText);
    }

    /**
     * Sets the container's top margin to the offset minus this view's current height; for example,
     * offset 800 and height 120 give 680, so the field's bottom sits at the offset. The container
     * must use RelativeLayout.LayoutParams or the cast throws. The same params object is then also
     * set on this view.
     */
    final void applyTopOffset(int offset) {
        this.topOffset = offset;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.presenter.getContainer().getLayoutParams();
        lp.topMargin = this.topOffset - getHeight();
        setLayoutParams(lp);
        requestLayout();
    }

    private void addListeners() {
        setOnEditorActionListener(new EditorActionHandler(this));
        addTextChangedListener(this.textWatcher);
    }

    /**
     * Removes the last character whatever the cursor position and moves the cursor to the end;
     * empty text is left untouched. For example, "abc" becomes "ab" with the cursor at 2.
     * KeyInputConnection calls it on delete key-down.
     */
    public void deleteLastChar() {
        String text = getText().toString();
        if (text.length() > 0) {
            if (text.length() > 1) {
                String text2 = text.substring(0, length() - 1);
                text = text2;
            } else {
                text = "";
            }
            setText(text);
            setSelection(text.length());
        }
    }

    public void hide() {
        this.presenter.getContainer().setVisibility(View.INVISIBLE);
        removeListeners();
    }

    /**
     * Wraps the framework's connection so keyboard key events reach KeyInputConnection first.
     */
    @Override // android.widget.TextView, android.view.View
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        this.inputConnection.setTarget(super.onCreateInputConnection(editorInfo));
        return this.inputConnection;
    }

    @Override // android.widget.TextView, android.view.View
    protected void onDraw(Canvas canvas) {
        // Underline drawn just above half of the bottom padding
        int offset = getPaddingBottom() / 2;
        float startX = getScrollX();
        float stopY = getHeight() - offset;
        // Both ends are shifted by getScrollX, so the line spans the visible width while the text
        // scrolls; it sits lineWidth above stopY.
        canvas.drawLine(startX, stopY - this.lineWidth, getScrollX() + getWidth(), (getHeight() - offset) - this.lineWidth, this.linePaint);
        // The line is drawn before super.onDraw, so the text paints over it.
        super.onDraw(canvas);
    }

    /**
     * Order matters. The length filter is set before setText, so setText can trim the text, which
     * is why the cursor falls back to the trimmed length: 10 characters with maxLength 4 leave 4
     * and the cursor at 4. IME options and input type are set before focus is requested, and
     * listeners are added last, so the initial setText does not reach the watcher.
     */
    public void show(String text, int maxLength, boolean multiline, boolean password, String imeAction, String inputType) {
        this.multiline = multiline;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setText(text);
        if (getText().length() >= text.length()) {
            setSelection(text.length());
        } else {
            setSelection(getText().length());
        }
        applyImeOptions(imeAction);
        applyInputType(inputType, multiline);
        setVisibility(View.VISIBLE);
        requestFocus();
        addListeners();
    }
}
