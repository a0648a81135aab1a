/*
 * Runnable posted by PromptManager.setIntervalSeconds that stores the interval and marks it as set
 * by the game.
 */
package forMet.eaAccuracyPleasant.oxyTrue.ads;

class SetIntervalTask implements Runnable {

    final PromptManager owner;
    final int seconds;

    SetIntervalTask(PromptManager owner, int seconds) {
        this.owner = owner;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        // The product is computed in int before widening, so seconds must stay at or below
        // 2,147,483 to avoid wrapping; 60 gives 60,000.
        PromptManager.intervalMillis = seconds * 1000;
        PromptManager.intervalSetByGame = true;
    }
}
