/*
 * When run, shows the held popup centred over the anchor view's window if the holder's shouldShow
 * flag is still set, and otherwise only logs.
 */
package forMet.raldeNor.dreAssociationUni.image;

import android.view.Gravity;
import android.view.View;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class PopupShowTask implements Runnable {
    final ProgressPopup popup;
    final View anchor;

    PopupShowTask(ProgressPopup popupHolder, View view) {
        this.popup = popupHolder;
        this.anchor = view;
    }

    @Override
    public void run() {
        // The flag is read at run time, not at construction, so a popup cancelled between posting
        // and running is not shown.
        if (popup.shouldShow) {
            LogUtil.logDebug(
                    StringDecoder.decodeSeeded(new byte[]{},
                            (byte) 33,
                            new byte[]{}),
                    StringDecoder.decodeTrailing(new byte[]{},
                            new byte[]{},
                            (byte) 33)
            );

            // Gravity.CENTER with zero offsets centres the popup in the window that holds the
            // anchor view.
            popup.popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        } else {
            LogUtil.logDebug(
                    StringDecoder.decodeSeeded(new byte[]{},
                            (byte) 33,
                            new byte[]{}),
                    StringDecoder.decodeTrailing(new byte[]{},
                            new byte[]{},
                            (byte) 33)
            );
        }
    }
}
