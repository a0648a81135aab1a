/*
 * When run, turns ducking on and sets the audio focus state to 0, the same effects as the
 * focus-gain action.
 */
package mivoTo.newspaperStra.meansBirthBu;

class ShowAndResetRunnable implements Runnable {
    ShowAndResetRunnable() {
    }

    @Override // java.lang.Runnable
    public void run() {
        AudioDucker.setDucking(true);
        AudioFocusManager.setFocusState(0);
    }
}
