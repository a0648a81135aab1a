/*
 * Forwards a named event to the Tenjin SDK when TenjinTracker.isTrackingActive(false) returns true
 * and getSdk() is non-null; otherwise it does nothing.
 */
package forMet.raldeNor.dreAssociationUni.attribution;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

class FlaggedEventConsumer implements Consumer<String> {

    @Override
    public void accept(String eventName) {
        // This flag is the only difference from ConditionalEventConsumer.
        if (TenjinTracker.isTrackingActive(false)) {
            final TenjinSDK sdk = TenjinTracker.getSdk();
            if (sdk != null)
                sdk.eventWithName(eventName);
        }
    }
}
