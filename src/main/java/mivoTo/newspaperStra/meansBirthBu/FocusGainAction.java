/*
 * When run, sets the audio focus state to 0 and turns ducking on; the held listener is not used.
 */
package mivoTo.newspaperStra.meansBirthBu;

class FocusGainAction implements Runnable {
    final AudioFocusListener fc;

    FocusGainAction(AudioFocusListener controller) {
        this.fc = controller;
    }

    @Override // java.lang.Runnable
    public void run() {
        AudioFocusManager.setFocusState(0);
        AudioDucker.setDucking(true);
    }
}
