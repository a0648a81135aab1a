/*
 * A static registry of edit boxes keyed by integer: the views, the last text reported for each
 * key, and the container and context taken from the layout given to the constructor. Each public
 * setter wraps its arguments in a runnable and runs it on the UI thread through impressiveHouCa,
 * so the change is dropped when no activity is current.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.content.Context;
import android.util.SparseArray;
import android.widget.FrameLayout;

class varyDee {
    static final String TAG = "varyDee";
    static final SparseArray<AdBannerView> views = new SparseArray<>();
    static final SparseArray<String> texts = new SparseArray<>();
    static Context context;
    static FrameLayout container;

    varyDee(ContainerLayout layout) {
        container = layout;
        context = layout.getContext();
    }

    static int dpToPx(float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to
        // 28. The constructor must have set context first.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    static void onTextChanged(int key, String text) {
        texts.put(key, text);
    }

    static void onEnterPressed(int key) {
        // Enter ends editing for that key's box.
        UiBridge.finishEditing(key);
    }

    public static void addEditText(float paddingDp, int left, int top, int width, int height, int key) {
        impressiveHouCa.runOnUiThread(new AddEditTextRunnable(paddingDp, left, top, width, height, key));
    }

    public static void setHint(int key, String hint) {
        impressiveHouCa.runOnUiThread(new HintSetter(key, hint));
    }

    public static void setHintColor(int key, int alpha, int red, int green, int blue) {
        impressiveHouCa.runOnUiThread(new HintColorRunnable(key, alpha, red, green, blue));
    }

    public static void setMode(int key, int mode) {
        impressiveHouCa.runOnUiThread(new ModeUpdateRunnable(key, mode));
    }

    public static void setState(int key, int state) {
        impressiveHouCa.runOnUiThread(new ProfilerUpdateRunnable(key, state));
    }

    public static void setReturnType(int key, int returnType) {
        impressiveHouCa.runOnUiThread(new ProgressUpdater(key, returnType));
    }

    public static void setAlignment(int key, int alignment) {
        impressiveHouCa.runOnUiThread(new ViewUpdater(key, alignment));
    }
}
