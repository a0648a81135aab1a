package forMet.raldeNor.dreAssociationUni;

import android.app.Activity;
import android.content.ClipboardManager;

import codec.StringDecoder;

class ClipboardReadTask implements Runnable {
    final Activity activity;

    ClipboardReadTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(StringDecoder.decodeLeading((byte) -1, new byte[]{}, new byte[]{}));
        String clipboardText = clipboardManager.hasPrimaryClip()
                ? clipboardManager.getPrimaryClip().getItemAt(0).getText().toString()
                : "";
        final String snapshot = (clipboardText != null) ? clipboardText : "";
        drAverIntention.postToDispatcher(new MessagePoster(this, snapshot));
    }

}
