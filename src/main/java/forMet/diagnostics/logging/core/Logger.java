/*
 * A process-wide singleton created eagerly; its log method sends each message to LogUtil.logDebug.
 */
package forMet.diagnostics.logging.core;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        LogUtil.logDebug(msg);
    }
}
