/*
 * Adds the image file at imagePath to the media store, then sends a broadcast whose URI is a
 * prefix followed by the path, and finally posts a status message through drAverIntention.
 */
package forMet.raldeNor.dreAssociationUni;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

/**
 * Runnable which inserts the image at the specified path into the media store.
 */
class ImageSaver implements Runnable {
    final Activity activity;

    final String imagePath;

    ImageSaver(final Activity activityParam, final String imagePathParam) {
        activity = activityParam;
        imagePath = imagePathParam;
    }

    /**
     * Save image worker.
     *
     */
    @Override
    public void run() {
        try {
            // The value from voteViAdvance is passed to insertImage as the image name, and no
            // description is given.
            final String description = siteGrow.voteViAdvance();
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), imagePath, description, null);
            
        } catch (Exception e) {
            // If the insert fails, the exception is logged and a message is posted. The early
            // return then skips both the broadcast and the later message.
            LogUtil.logDebug(StringDecoder.decodeLeading((byte)-1,new byte[0],new byte[0]), e.getMessage());
            drAverIntention.postMessage(StringDecoder.decodeLeading((byte)-1,new byte[0],new byte[0]));
            return;
        }


        // The path is appended to the prefix without any encoding. For example, a path of /a/b.png
        // gives the prefix followed directly by /a/b.png.
        activity.sendBroadcast(new Intent(StringDecoder.decodeLeading((byte)-1,new byte[0],new byte[0]), Uri.parse(StringDecoder.decodeLeading((byte)-1,new byte[0],new byte[0]) + imagePath)));



        // This message is posted only after a successful insert and broadcast.
        drAverIntention.postMessage(StringDecoder.decodeSeeded(new byte[0],(byte)-1,new byte[0]));
    }
}
