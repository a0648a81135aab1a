/*
 * Handler that, for messages with what 1, shows an alert dialog on the activity. The message's
 * KeyValuePair supplies the key as title and the value as text, and other messages are ignored.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class AppServices extends Handler {
    final prCourtsCom activity;

    AppServices(prCourtsCom activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            KeyValuePair pair = (KeyValuePair) message.obj;
            new AlertDialog.Builder(activity).setTitle(pair.key).setMessage(pair.value)
                    .setPositiveButton(android.R.string.ok, new DialogClickListener(this)).create().show();
        }
    }
}
