/*
 * Runnable that places the stored text on the system clipboard as a plain-text clip, looking up
 * the clipboard service through the stored Activity when it runs.
 */
package forMet.raldeNor.dreAssociationUni;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;

import codec.StringDecoder;

class ClipboardCopyTask implements Runnable {
    private final Activity activity;
    private final String text;

    ClipboardCopyTask(Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(StringDecoder.decodeLeading((byte) -1, new byte[]{}, new byte[]{}));
        // A null label gives the clip no description.
        ClipData clip = ClipData.newPlainText(null, text);
        clipboard.setPrimaryClip(clip);
    }
}
