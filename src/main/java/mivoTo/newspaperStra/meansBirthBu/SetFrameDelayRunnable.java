/*
 * Converts a frame rate into a frame interval in seconds for GameRenderer.
 */
package mivoTo.newspaperStra.meansBirthBu;

class SetFrameDelayRunnable implements Runnable {
    final float frameRate;

    SetFrameDelayRunnable(float frameRate) {
        this.frameRate = frameRate;
    }

    @Override
    public void run() {
        // 60 gives about 0.0167 s; a rate of 0 gives positive infinity.
        GameRenderer.setFrameIntervalSeconds(1.0f / frameRate);
    }
}
