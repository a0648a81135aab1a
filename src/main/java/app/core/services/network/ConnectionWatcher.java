/*
 * Holds an application context and a name, but its checks are fixed: isAvailable always reports
 * false and isConnected always reports true, while start, track, stop and reset return without
 * acting.
 */
package app.core.services.network;

import android.content.Context;

import codec.StringDecoder;

public class ConnectionWatcher {
    private static final String TAG = StringDecoder.decodeKeyFirst((byte) 54, new byte[]{}, new byte[]{});
    private Context appContext;
    private String name;

    public ConnectionWatcher(Context appContext, String name) {
        this.appContext = appContext;
        this.name = name;
    }

    public static boolean isAvailable(Context context) {
        return false;
    }

    public boolean isConnected() {
        return true;
    }

    public void start() {
    }

    public void track(String text) {
    }

    public void stop() {
    }

    public void reset() {
    }
}
