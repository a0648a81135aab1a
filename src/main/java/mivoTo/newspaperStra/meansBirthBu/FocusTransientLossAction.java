/*
 * When run, sets the audio focus state to 2 and turns ducking off, the opposite ducking setting
 * from the gain action.
 */
package mivoTo.newspaperStra.meansBirthBu;

class FocusTransientLossAction implements Runnable {
    final AudioFocusListener fc;

    FocusTransientLossAction(AudioFocusListener controller) {
        this.fc = controller;
    }

    @Override // java.lang.Runnable
    public void run() {
        AudioFocusManager.setFocusState(2);
        AudioDucker.setDucking(false);
    }
}
