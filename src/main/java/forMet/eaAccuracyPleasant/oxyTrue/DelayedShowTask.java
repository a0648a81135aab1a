package forMet.eaAccuracyPleasant.oxyTrue;

// The show asked for before the modules were ready; restartPending repeats it after the hub is attached again.
class DelayedShowTask implements Runnable {
    @Override
    public void run() {
        AdShowController.delayedShowRequested = true;
        AdShowController.showAd(false, false);
    }
}
