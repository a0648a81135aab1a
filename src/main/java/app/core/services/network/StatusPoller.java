package app.core.services.network;

// Refreshes the cached Wi-Fi state once a second.
class StatusPoller implements Runnable {
    StatusPoller() {
    }

    @Override
    public void run() {
        NetworkStatus.updateStatus();
        NetworkStatus.handler.postDelayed(this, NetworkStatus.checkIntervalMs);
    }
}
