/*
 * Switches the shared watcher's finishEnabled flag from incoming messages: code 10 sets it, code
 * 11 clears it, and any other code is ignored.
 */
package forMet.eaAccuracyPleasant.oxyTrue.lifecycle;

import forMet.raldeNor.dreAssociationUni.paFeelingAhead.MessageListener;

class FlagListener implements MessageListener {

    final ActivityWatcher flags;

    FlagListener(ActivityWatcher watcher) {
        this.flags = watcher;
    }

    @Override
    public void onMessage(int i, Object obj) {
        if (10 == i) {
            this.flags.finishEnabled = true;
        } else if (11 == i) {
            this.flags.finishEnabled = false;
        }
    }
}
