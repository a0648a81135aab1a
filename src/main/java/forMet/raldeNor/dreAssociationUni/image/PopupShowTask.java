package forMet.raldeNor.dreAssociationUni.image;

import android.view.Gravity;
import android.view.View;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class PopupShowTask implements Runnable {
    final PopupHolder popup;
    final View anchor;

    PopupShowTask(PopupHolder popupHolder, View view) {
        this.popup = popupHolder;
        this.anchor = view;
    }

    @Override
    public void run() {
        if (popup.canShowPopup) {
            LogUtil.logDebug(
                    StringDecoder.decodeSeeded(new byte[]{},
                            (byte) 33,
                            new byte[]{}),
                    StringDecoder.decodeTrailing(new byte[]{},
                            new byte[]{},
                            (byte) 33)
            );

            popup.popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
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
