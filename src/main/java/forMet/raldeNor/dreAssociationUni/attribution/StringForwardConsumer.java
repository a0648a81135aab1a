/*
 * Hands each event name unchanged to TenjinTracker.trackEvent and performs no checks of its own.
 */
package forMet.raldeNor.dreAssociationUni.attribution;

import java.util.function.Consumer;

class StringForwardConsumer implements Consumer<String> {

    @Override
    public void accept(String eventName) {
        TenjinTracker.trackEvent(eventName);
    }
}
