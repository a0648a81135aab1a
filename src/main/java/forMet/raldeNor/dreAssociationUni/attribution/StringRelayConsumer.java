/*
 * Passes each event name to TenjinTracker.trackEventIfAllowed and makes no check itself.
 */
package forMet.raldeNor.dreAssociationUni.attribution;

import java.util.function.Consumer;

class StringRelayConsumer implements Consumer<String> {

    @Override
    public void accept(String eventName) {
        TenjinTracker.trackEventIfAllowed(eventName);
    }
}
