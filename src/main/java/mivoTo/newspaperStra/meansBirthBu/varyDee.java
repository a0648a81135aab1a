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
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    static void onTextChanged(int key, String text) {
        texts.put(key, text);
    }

    static void onEnterPressed(int key) {
        UiBridge.finishEditing(key);
    }
}
