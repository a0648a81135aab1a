/*
 * Turns audio focus changes into tasks posted through impressiveHouCa, with one task type per kind
 * of change. Each task is given this listener.
 */
package mivoTo.newspaperStra.meansBirthBu;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
	public void onAudioFocusChange(final int focusChange) {
		// Any other focus change value falls through every branch, so nothing is posted for it.
		if (focusChange == AudioManager.AUDIOFOCUS_LOSS)
			impressiveHouCa.post(new FocusLossAction(this));
		else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
			impressiveHouCa.post(new FocusTransientLossAction(this));
		else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
			impressiveHouCa.post(new FocusDuckAction(this));
		else if (focusChange == AudioManager.AUDIOFOCUS_GAIN)
			impressiveHouCa.post(new FocusGainAction(this));
	}
}
