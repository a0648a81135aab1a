/*
 * Positive-button handler for the exit dialog. It dismisses the dialog first, then passes the
 * stored context and restart flag to ActivityStack.exitApp, which either ends the process or only
 * finishes all activities and tasks.
 */
package forMet.eaAccuracyPleasant.app.activity;

import android.content.Context;
import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final Context context;
    final MessageDialog owner;
    final boolean restart;

    ExitClickListener(MessageDialog dialog, Context context, boolean restart) {
        owner = dialog;
        this.context = context;
        this.restart = restart;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityStack.getInstance().exitApp(context, restart);
    }
}
