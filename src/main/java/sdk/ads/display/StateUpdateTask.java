package sdk.ads.display;

// The game's choice: the remote flag, the selection mode by index, then the module order it sent is applied.
class StateUpdateTask implements Runnable {
    final boolean enabled;
    final int modeIndex;

    StateUpdateTask(boolean enabled, int modeIndex) {
        this.enabled = enabled;
        this.modeIndex = modeIndex;
    }

    @Override
    public void run() {
        suPaletteLine.remoteEnabled = enabled;
        suPaletteLine.mode = modeIndex >= 0 && modeIndex < AdMode.values().length ? AdMode.values()[modeIndex] : null;
        reNaIter.applyTaskStates(suPaletteLine.moduleOrder);
    }
}
