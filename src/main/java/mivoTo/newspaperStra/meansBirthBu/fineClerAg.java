/*
 * Builds an input bar inside the given layout that starts invisible: a container holding an
 * ImeEditText and a right-aligned submit button, with the latest instance kept in a static field.
 * update copies the input field's visibility onto the container and enables the button only when
 * there is text. setImeAction relabels the button, reset restores the platform OK label, and
 * onActionDone sends the keyboard's done action through the button's click listener. submitText
 * posts a BusMessageRunnable through impressiveHouCa.post.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

class fineClerAg {
    static fineClerAg instance;
    static String submittedText;
    final RelativeLayout container;
    final ImeEditText inputField;
    final Button submitButton;
    boolean keepOpen = false;

    fineClerAg(Activity activity, RelativeLayout layout) {
        instance = this;
        container = new RelativeLayout(activity);
        container.setVisibility(View.INVISIBLE);
        layout.addView(container, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // The cast requires the activity to be a prCourtsCom.
        inputField = new ImeEditText((prCourtsCom) activity, this);
        inputField.setVisibility(View.INVISIBLE);
        container.addView(inputField, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        submitButton = new Button(activity);
        submitButton.setOnClickListener(new ButtonClickListener(this));
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        container.addView(submitButton, buttonParams);
        // Gives the button its OK label before any action text is set.
        reset();
    }

    static void dispatchBus(String text) {
        submittedText = text;
    }

    RelativeLayout getContainer() {
        return container;
    }

    void reset() {
        submitButton.setText(android.R.string.ok);
    }

    void setImeAction(String action) {
        // A null or empty action keeps the current label.
        if (action != null && action.length() > 0) {
            submitButton.setText(action);
        }
    }

    void submitText(String text) {
        impressiveHouCa.post(new BusMessageRunnable(this, text));
    }

    void onActionDone() {
        submitButton.performClick();
    }

    void dismiss() {
        inputField.hide();
        inputField.setVisibility(View.INVISIBLE);
    }

    void update() {
        container.setVisibility(inputField.getVisibility());
        submitButton.setEnabled(inputField.length() > 0);
    }
}
