/*
 * Shared flags for the first ad load and for finished initialization.
 */
package sdk.ads.display;

class AdInitState {
    static boolean isFirstLoad;
    static boolean initialized;

    static boolean isReady() {
        return initialized;
    }
}
