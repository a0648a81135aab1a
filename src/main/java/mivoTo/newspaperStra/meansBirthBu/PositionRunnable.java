/*
 * Captures one position and hands it to UiBridge.handlePosition when run, so the call can be
 * queued.
 */
package mivoTo.newspaperStra.meansBirthBu;

class PositionRunnable implements Runnable {
    final int position;

    PositionRunnable(int i) {
        position = i;
    }

    @Override
    public void run() {
        UiBridge.handlePosition(position);
    }
}
