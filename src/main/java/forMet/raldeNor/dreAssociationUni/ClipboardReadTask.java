/*
 * Reads the primary clipboard text through the activity's ClipboardManager and passes it to
 * drAverIntention's dispatcher wrapped in a MessagePoster.
 */
package forMet.raldeNor.dreAssociationUni;

import android.app.Activity;
import android.content.ClipboardManager;

import codec.StringDecoder;

import java.util.Objects;

class ClipboardReadTask implements Runnable {
    final Activity activity;

    ClipboardReadTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(StringDecoder.decodeLeading((byte) -1, new byte[]{}, new byte[]{}));
        String clipboardText = clipboardManager.hasPrimaryClip()
                ? Objects.toString(clipboardManager.getPrimaryClip().getItemAt(0).getText(), null)
                : "";
        // An empty clipboard yields "" at the line above, and a clip item whose text is null
        // yields null there; both reach the dispatcher as "", never null.
        final String snapshot = (clipboardText != null) ? clipboardText : "";
        drAverIntention.postToDispatcher(new MessagePoster(this, snapshot));
    }

}
