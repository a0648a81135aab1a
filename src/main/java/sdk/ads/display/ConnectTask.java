/*
 * Runnable that, when run, calls connect on the static AdLauncher instance.
 */
package sdk.ads.display;

/**
 * Runnable for manager connect.
 */
class ConnectTask implements Runnable {
    final AdConnector owner;

    ConnectTask(AdConnector owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AdLauncher.instance.connect();
    }
}
