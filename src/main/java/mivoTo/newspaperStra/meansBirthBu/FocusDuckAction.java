/*
 * When run, sets the shared audio focus state to 3 and turns ducking off.
 */
package mivoTo.newspaperStra.meansBirthBu;

class FocusDuckAction implements Runnable {
    final AudioFocusListener fc;

    FocusDuckAction(AudioFocusListener controller) {
        this.fc = controller;
    }

    @Override
    public void run() {
        AudioFocusManager.setFocusState(3);
        AudioDucker.setDucking(false);
    }
}
