/*
 * An EditText whose input settings are chosen by small integer codes. setMode picks the input
 * class, and setState replaces it with a password type or ORs a flag into it. setReturnType picks
 * the keyboard action. applyGravity and setAlignment pick horizontal alignment while keeping text
 * vertically centered. Codes outside each table are ignored, leaving the earlier setting. setMode
 * should come before setState, since setMode replaces the whole input type that setState adds to.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class AdBannerView extends EditText {
    int actionState = 0;

    public AdBannerView(Context context) {
        super(context);
    }

    void setMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    void setTextPaddingDp(int dp) {
        // The same dp value, converted by varyDee.dpToPx, pads all four sides.
        int px = varyDee.dpToPx(dp);
        setPadding(px, px, px, px);
    }

    void applyGravity(int alignment) {
        // Code 1 centers and code 2 right-aligns; any other value, including 0, left-aligns.
        int horizontal = alignment == 1 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT;
        setGravity(horizontal | Gravity.CENTER_VERTICAL);
    }

    void applyTextSize(float size) {
        setTextSize(size);
    }

    void setMode(int mode) {
        // Index 0 is multi-line text, 1 email, 2 signed number, 3 phone, 4 URI, 5 decimal number
        // and 6 plain text.
        int[] types = {InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, InputType.TYPE_CLASS_PHONE,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, InputType.TYPE_CLASS_TEXT};
        if (mode >= 0 && mode < types.length) {
            setInputType(types[mode]);
        }
    }

    void setState(int flag) {
        int[] types = {InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
                InputType.TYPE_TEXT_FLAG_CAP_WORDS, InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS};
        if (flag >= 0 && flag < types.length) {
            // Code 0 replaces the type with text password, and codes 1 to 4 OR a flag into the
            // current type. For example, mode 6 followed by code 2 gives plain text that
            // capitalises words.
            setInputType(flag == 0 ? types[0] : getInputType() | types[flag]);
        }
    }

    void setReturnType(int returnType) {
        // Codes 0 and 1 both give Done. The no-extract-UI flag keeps the keyboard from opening a
        // full-screen editor in landscape.
        int[] actions = {EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_SEND,
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_NEXT};
        if (returnType >= 0 && returnType < actions.length) {
            setImeOptions(actions[returnType] | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }
    }

    void setAlignment(int alignment) {
        applyGravity(alignment);
    }
}
