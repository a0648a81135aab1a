/*
 * Serves as the base for presenters that react to activity lifecycle callbacks and can show a
 * centered popup dialog over an activity. Subclasses supply initialization, a check that reports
 * through BooleanCallback, and resume handling, while the other hooks default to empty bodies.
 * showPopupWindow keeps one PopupWindow and one full-screen RelativeLayout anchor across calls. It
 * creates the window lazily and replaces the anchor when the activity changes. Either click
 * handler dismisses the window and clears the field, so the next show builds a fresh one.
 */
package forMet.eaAccuracyPleasant.reSeeds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.R;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.logging.ActivityCallback;
import forMet.eaAccuracyPleasant.util.log.LogUtil;
import forMet.eaAccuracyPleasant.util.logging.DeviceCheckUtils;

public abstract class PopupPresenterBase implements ActivityCallback {

    static final int DISPLAY_DURATION_MS = 4000;
    private static final String TAG = "forMet.eaAccuracyPleasant.reSeeds.phCountyReq";

    /**
     * Anchor view added to the activity's content; its context is compared with the incoming
     * activity to tell when a new anchor is needed.
     */
    RelativeLayout container;
    /**
     * Non-null while a window is prepared or showing, and set back to null by the click handlers
     * after they dismiss it.
     */
    PopupWindow popupWindow;

    /**
     * Only the context is forwarded to onInitialize.
     */
    public void initialize(Context context, Activity activity) {
        onInitialize(context);
    }

    /**
     * Support depends only on network connectivity as reported by DeviceCheckUtils.
     */
    public boolean isSupported(Context context) {
        return DeviceCheckUtils.isNetworkConnected(context);
    }

    public abstract void onInitialize(Context context);

    public abstract void requestCheck(Activity activity, BooleanCallback callback);

    public abstract void onActivityResumed(Activity activity);

    public void onBeforeShow(Activity activity) {
    }

    public void onAfterShow(Activity activity) {
    }

    public void showPopupWindow(Activity activity) {
        LogUtil.logVerbose(TAG, StringDecoder.decodeLeading((byte) 103, new byte[] {  }, new byte[] {  }));
        // A null activity is logged and ignored, since both inflation and the anchor need it.
        if (activity == null) {
            LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[] {  }, (byte) 103, new byte[] {  }));
            return;
        }
        // A new view is inflated on every call but used only when no window exists yet, so an
        // existing window keeps its earlier content.
        View inflate = activity.getLayoutInflater().inflate(R.layout.popup_dialog, null);
        // Listeners are wired only on the view that is about to become the window's content, so
        // this check and the next one agree within the same call.
        if (this.popupWindow == null) {
            ((RelativeLayout) inflate.findViewById(R.id.popup_root)).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Reading the field into a local lets a second click after dismissal find null
                    // and do nothing.
                    PopupWindow popupWindow = PopupPresenterBase.this.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        PopupPresenterBase.this.popupWindow = null;
                    }
                }
            });
            ((Button) inflate.findViewById(R.id.popup_close)).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PopupWindow popupWindow = PopupPresenterBase.this.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        PopupPresenterBase.this.popupWindow = null;
                    }
                }
            });
        }
        if (this.popupWindow == null) {
            this.popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // A fresh anchor is added when none exists or the stored one belongs to another activity;
        // for example, showing on activity B after A adds a second RelativeLayout to B.
        if (this.container == null || this.container.getContext() != activity) {
            this.container = new RelativeLayout(activity);
            activity.addContentView(this.container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Outside touches are disabled, so the two click handlers above are the shown paths that
        // dismiss the window and clear the field.
        this.popupWindow.setOutsideTouchable(false);
        // Centered on the anchor's window with zero x and y offsets.
        this.popupWindow.showAtLocation(this.container, Gravity.CENTER, 0, 0);
    }

    public void logDismiss() {
        LogUtil.logVerbose(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 103));
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onActivityPause(Activity activity) {
    }

    public void onNetworkChanged(Context context, boolean connected) {
    }

    public void onStatusChanged(int status) {
    }

    public void onCleared() {
    }

    public void onActivity(Activity activity) {
    }

    public void onReset(Activity activity) {
    }

    // Implemented in the native library
    public static native boolean Gr4E1cnHDZ2_(boolean flag);

    public static native void hLIaQbA_kzuiaaZQm();
}
