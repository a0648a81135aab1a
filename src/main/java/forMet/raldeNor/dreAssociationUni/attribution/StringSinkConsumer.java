/*
 * Passes each event name to TenjinTracker.trackEventDirect without any checks or changes here.
 */
package forMet.raldeNor.dreAssociationUni.attribution;

import java.util.function.Consumer;

class StringSinkConsumer implements Consumer<String> {

    @Override
    public void accept(String eventName) {
        TenjinTracker.trackEventDirect(eventName);
    }
}
