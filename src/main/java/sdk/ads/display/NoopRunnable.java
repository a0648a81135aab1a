/*
 * Runnable whose run does nothing, for callers needing a Runnable without any action.
 */
package sdk.ads.display;

class NoopRunnable implements Runnable { @Override public void run() {}}
