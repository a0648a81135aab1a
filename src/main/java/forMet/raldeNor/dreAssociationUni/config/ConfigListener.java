/*
 * Declares callbacks for a configuration change, a configuration failure and readiness.
 */
package forMet.raldeNor.dreAssociationUni.config;

public interface ConfigListener {
    void onConfigChanged(ConfigEvent eventType);

    void onConfigFailed(ConfigEvent eventType);

    void onReady();
}
