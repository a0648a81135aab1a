package forMet.logkit.core.internal;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void warn(String msg) {
        Log.w("Logger", msg);
    }
}
