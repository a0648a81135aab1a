package mivoTo.newspaperStra.meansBirthBu;

class SetFrameDelayRunnable implements Runnable {
    final float frameRate;

    SetFrameDelayRunnable(float frameRate) {
        this.frameRate = frameRate;
    }

    @Override
    public void run() {
        GameActivity.frameDelayMillis = (long) (1.0f / frameRate * 1000.0f);
    }
}
