/*
 * Abstract game host: attach to an activity, start, report readiness, set a timeout in
 * milliseconds.
 */
package sdk.ads.display;

import android.app.Activity;

public abstract class GameHost {
    public abstract void start();

    public abstract boolean isReady();

    public abstract void setTimeout(long delayMs);

    public abstract void attach(Activity activity);
}
