/*
 * Request listener type that adds nothing to ProgressCallback's methods.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader;

import forMet.raldeNor.dreAssociationUni.cache.loader.listener.ProgressCallback;

public interface RequestConfig extends ProgressCallback {
}
