package forMet.logkit.core.internal;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void warn(String msg) {
        LogUtil.logWarn(msg);
    }
}
