package mivoTo.newspaperStra.meansBirthBu;

class FocusTransientLossAction implements Runnable {
    final FocusController fc;

    FocusTransientLossAction(FocusController controller) {
        this.fc = controller;
    }

    @Override // java.lang.Runnable
    public void run() {
        AudioFocusManager.setFocusState(2);
        AudioDucker.setDucking(false);
    }
}
