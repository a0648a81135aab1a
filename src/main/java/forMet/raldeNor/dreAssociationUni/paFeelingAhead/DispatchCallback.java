/*
 * Handler callback that passes each Message's what and obj to every listener registered on the
 * dispatcher, in registration order.
 */
package forMet.raldeNor.dreAssociationUni.paFeelingAhead;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

class DispatchCallback implements Handler.Callback {
    final MessageDispatcher dispatcher;

    DispatchCallback(MessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if ((dispatcher.listeners != null) && (!dispatcher.listeners.isEmpty())) {
            for (MessageListener listener : dispatcher.listeners) {
                listener.onMessage(msg.what, msg.obj);
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
