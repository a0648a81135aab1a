/*
 * Static helpers that request and give up audio focus through the system AudioManager. Both use
 * one shared focus-change listener, so a later abandon matches the earlier request.
 * acquireAudioFocus asks for lasting focus on the music stream and reports whether it was granted.
 * releaseAudioFocus abandons focus, logs the outcome and then posts a ShowAndResetRunnable to the
 * UI thread.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.content.Context;
import android.media.AudioManager;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

class maiQualified {
    private static final String LOG_TAG = "maiQualified";
    private static AudioManager.OnAudioFocusChangeListener focusListener = new AudioFocusListener();
    private static final int FOCUS_GAIN = 1;
    private static final int FOCUS_LOSS = 2;
    private static final int NO_FOCUS = 0;
    private static final int STREAM_MUSIC = 3;

    static native void italianPas(int i);

    maiQualified() {
    }

    static void releaseAudioFocus(Context context) {
        // A granted abandon is logged at warn level and any other result at debug level.
        if (((AudioManager) context.getSystemService(StringDecoder.decodeLeading((byte) 13, new byte[]{}, new byte[]{}))).abandonAudioFocus(focusListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            LogUtil.logWarn(LOG_TAG, StringDecoder.decodeLeading((byte) 13, new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logDebug(LOG_TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 13));
        }
        // This runs whether or not the abandon succeeded.
        impressiveHouCa.runOnUiThread(new ShowAndResetRunnable());
    }

    static boolean acquireAudioFocus(Context context) {
        // Returns true only for AUDIOFOCUS_REQUEST_GRANTED, and any other result from the request
        // gives false.
        if (((AudioManager) context.getSystemService(StringDecoder.decodeLeading((byte) 13, new byte[]{}, new byte[]{}))).requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            return true;
        }
        return false;
    }
}
