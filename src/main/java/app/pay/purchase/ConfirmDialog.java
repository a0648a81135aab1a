/*
 * Builds and shows a modal exit confirmation on top of the given context. The message and both
 * button labels come from StringDecoder. The positive button hands off to ActivityStack to leave
 * the app, passing a RemoteConfig flag along. The negative button only closes the dialog. Callers
 * obtain the shared object via getInstance and call show with a context that can host an
 * AlertDialog.
 */
package app.pay.purchase;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.app.activity.ActivityStack;
import forMet.raldeNor.dreAssociationUni.codes.RemoteConfig;

public class ConfirmDialog {

    /**
     * Returns the object kept in InstanceHolder, so every caller shares the same ConfirmDialog.
     */
    public static ConfirmDialog getInstance() {
        return InstanceHolder.instance;
    }

    public void show(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x42));
        builder.setPositiveButton(StringDecoder.decodeTrailing(new byte[0], new byte[0], (byte) 0x42),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag from RemoteConfig is passed straight to exitApp, so how the
                        // exit behaves depends on that remote value.
                        ActivityStack.getInstance()
                                .exitApp(context, RemoteConfig.getFlagDefaultFalse8());
                    }
                });
        builder.setNegativeButton(StringDecoder.decodeSeeded(new byte[0], (byte) 0x42, new byte[0]),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        Dialog dialog = builder.create();
        // Back presses and outside touches cannot close the dialog, so the user must pick one of
        // the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }
}
