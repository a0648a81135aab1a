/*
 * Single shared dispatcher that posts (what, obj) messages to a Handler on the main looper, whose
 * DispatchCallback then delivers them to the registered listeners. Delivery is asynchronous and
 * happens on the main thread, whatever thread calls dispatchMessage.
 */
package forMet.raldeNor.dreAssociationUni.paFeelingAhead;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageDispatcher {
    private static final String TAG = "";
    private Handler handler;
    /**
     * Created by the first addListener call and read directly by DispatchCallback; it stays null
     * until then.
     */
    List<MessageListener> listeners;

    MessageDispatcher(){
        if (handler == null)
            handler = new Handler(Looper.getMainLooper(), new DispatchCallback(this));
    }

    public static MessageDispatcher getInstance(){
        return MessageDispatcherHolder.INSTANCE;
    }

    public void dispatchMessage(int what, Object obj) {
        if (handler != null) {
            final Message message = handler.obtainMessage();
            message.what = what;
            message.obj = obj;
            handler.sendMessage(message);
        } else
           LogUtil.logDebug(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -31, new byte[]{}));
    }

    /**
     * Returns true only when a new, non-null listener is added; a null listener or one already
     * registered gives false.
     */
    public boolean addListener(MessageListener listener){
        if (listeners == null)
            listeners = new ArrayList<>();
        if (listener == null)
            LogUtil.logVerbose(TAG, StringDecoder.decodeSeeded(new byte[]{}, (byte) -31, new byte[]{}));
        else if (!listeners.contains(listener))
            return listeners.add(listener);
        return false;
    }

    /**
     * Returns false for a null listener, before any listener is added, or when the listener is not
     * registered.
     */
    public boolean removeListener(MessageListener listener) {
        if ((listener != null) && (listeners != null)) {
            return listeners.remove(listener);
        }
        return false;
    }
}
