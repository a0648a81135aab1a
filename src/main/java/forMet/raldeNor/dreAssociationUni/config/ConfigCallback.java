/*
 * Callback with one method, runChecks, which takes nothing and returns nothing.
 */
package forMet.raldeNor.dreAssociationUni.config;

public interface ConfigCallback {
    void runChecks();
}
