/*
 * Builds one configured text-entry view when run and places it in varyDee.container at the given
 * pixel rectangle. It wires the view's text, focus, Enter-key and editor-action callbacks back
 * through this runnable, then registers the view in varyDee.views under key so later calls can
 * find it.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

class AddEditTextRunnable implements Runnable {
    final float paddingDp;
    final int left;
    final int top;
    final int width;
    final int height;
    final int key;

    AddEditTextRunnable(float paddingDp, int left, int top, int width, int height, int key) {
        this.paddingDp = paddingDp;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.key = key;
    }

    @Override
    public void run() {
        AdBannerView edit_text = new AdBannerView(varyDee.context);
        edit_text.setFocusable(true);
        edit_text.setFocusableInTouchMode(true);
        edit_text.setMaxLength(5);
        edit_text.setTextPaddingDp(6);
        edit_text.applyGravity(0);
        edit_text.setHintTextColor(Color.GRAY);
        // Starts hidden, taking no layout space until something makes it visible.
        edit_text.setVisibility(View.GONE);
        edit_text.setBackgroundColor(Color.TRANSPARENT);
        edit_text.setTextColor(Color.WHITE);
        edit_text.setSingleLine();
        // The one paddingDp value sets both the text size and, converted to pixels, the left
        // inset.
        edit_text.applyTextSize(paddingDp);
        edit_text.setPadding(varyDee.dpToPx(paddingDp), 0, 0, 0);
        // The WRAP_CONTENT sizes are replaced just below by the exact width and height passed in.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = left;
        lp.topMargin = top;
        lp.width = width;
        lp.height = height;
        // 51 is Gravity.TOP | Gravity.LEFT (48 | 3), so leftMargin and topMargin count from the
        // container's top-left corner.
        lp.gravity = 51;
        varyDee.container.addView(edit_text, lp);
        edit_text.setTag(false);
        edit_text.addTextChangedListener(new EditTarget(this, edit_text));
        edit_text.setOnFocusChangeListener(new FocusChangeAdapter(this, edit_text));
        edit_text.setOnKeyListener(new EnterKeyListener(this, edit_text));
        edit_text.setOnEditorActionListener(new SearchActionListener(this, edit_text));
        // Stored only after it is attached and wired; the Enter listener reports this same key.
        varyDee.views.put(key, edit_text);
    }
}
