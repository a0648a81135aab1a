package mivoTo.newspaperStra.meansBirthBu;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
	public void onAudioFocusChange(final int focusChange) {
		if (focusChange == -1)
			impressiveHouCa.post(new FocusLossAction(this));
		else if (focusChange == -2)
			impressiveHouCa.post(new FocusTransientLossAction(this));
		else if (focusChange == -3)
			impressiveHouCa.post(new FocusDuckAction(this));
		else if (focusChange == 1)
			impressiveHouCa.post(new FocusGainAction(this));
	}
}
