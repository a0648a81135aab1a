/*
 * Discards its Integer argument and triggers TenjinTracker.retryPendingEvents on every call, the
 * same as IntegerResetConsumer.
 */
package forMet.raldeNor.dreAssociationUni.attribution;

import java.util.function.Consumer;

class SessionResetConsumer implements Consumer<Integer> {

    @Override
    public void accept(Integer integer) {
        TenjinTracker.retryPendingEvents();
    }
}
