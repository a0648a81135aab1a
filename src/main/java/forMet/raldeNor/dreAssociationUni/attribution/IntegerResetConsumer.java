/*
 * Ignores the Integer it receives and asks TenjinTracker to retry pending events on every call.
 */
package forMet.raldeNor.dreAssociationUni.attribution;

import java.util.function.Consumer;

class IntegerResetConsumer implements Consumer<Integer> {

    @Override
    public void accept(Integer integer) {
        TenjinTracker.retryPendingEvents();
    }
}
