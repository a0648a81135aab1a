/*
 * When run, sets the shared audio focus state to 1 and turns ducking off.
 */
package mivoTo.newspaperStra.meansBirthBu;

class FocusLossAction implements Runnable {
    final AudioFocusListener fc;

    FocusLossAction(AudioFocusListener controller) {
        this.fc = controller;
    }

    @Override
    public void run() {
        AudioFocusManager.setFocusState(1);
        AudioDucker.setDucking(false);
    }
}
