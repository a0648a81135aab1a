package forMet.eaAccuracyPleasant.oxyTrue.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import app.ads.banner.AdLoader;
import sdk.ads.display.suPaletteLine;

/**
 * The slot drawer: ad slots the game lays out by column and row over its screen, each filled with the ad of a
 * loaded module.
 */
public class AdManager {
    private static final String TAG = "AdManager";
    private static final int SLOT_TYPE = 2;
    private final Map<String, RelativeLayout> slots = new HashMap<>();
    private Activity activity;

    private static String key(int x, int y) {
        return x + "_" + y;
    }

    public void onActivityStart(Activity activity) {
        this.activity = activity;
    }

    public void startAds(Activity activity) {
        onActivityStart(activity);
        for (AdLoader module : suPaletteLine.modules.values()) {
            if (module.isActive2()) {
                module.loadAd(activity);
            }
        }
    }

    // Slots (x, y) for x0 <= x < x1 and y0 <= y < y1, once an activity has started: each a cell of the given size at its
    // column and row (OverlayFacade names the range left, top, right, bottom); solid ones hide what is under them.
    public void addSlotViewsIfReady(int cellWidth, int cellHeight, boolean solid, int x0, int y0, int x1, int y1) {
        if (activity == null) {
            return;
        }
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                if (slots.containsKey(key(x, y))) {
                    continue;
                }
                RelativeLayout slot = new RelativeLayout(activity);
                if (solid) {
                    slot.setBackgroundColor(Color.BLACK);
                }
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cellWidth, cellHeight);
                params.leftMargin = x * cellWidth;
                params.topMargin = y * cellHeight;
                activity.addContentView(slot, params);
                slots.put(key(x, y), slot);
            }
        }
    }

    public boolean isSlotAvailable(int x, int y) {
        RelativeLayout slot = slots.get(key(x, y));
        return slot != null && slot.getChildCount() == 0;
    }

    public void loadSlotWithoutFlag(Activity activity, int x, int y, String text, boolean flag) {
        RelativeLayout slot = slots.get(key(x, y));
        if (slot == null || slot.getChildCount() > 0) {
            return;
        }
        for (AdLoader module : suPaletteLine.modules.values()) {
            if (module.isActive2() && module.isLoaded()) {
                module.addToLayout(slot, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, SLOT_TYPE);
                if (module.showAd(activity, -1001, SLOT_TYPE, null)) {
                    LogUtil.logVerbose(TAG, "slot " + key(x, y) + " " + module.getAdKey() + " " + text);
                    return;
                }
            }
        }
    }

    public void closeSlot(Activity activity, int x, int y) {
        RelativeLayout slot = slots.get(key(x, y));
        if (slot != null) {
            slot.removeAllViews();
        }
    }

    // Shows or hides every slot; with fill, each empty one is offered a loaded ad.
    public void show(Context context, boolean visible, boolean fill) {
        for (Map.Entry<String, RelativeLayout> entry : slots.entrySet()) {
            entry.getValue().setVisibility(visible ? View.VISIBLE : View.GONE);
            if (fill && context instanceof Activity) {
                String[] xy = entry.getKey().split("_");
                loadSlotWithoutFlag((Activity) context, Integer.parseInt(xy[0]), Integer.parseInt(xy[1]), "", false);
            }
        }
    }
}
