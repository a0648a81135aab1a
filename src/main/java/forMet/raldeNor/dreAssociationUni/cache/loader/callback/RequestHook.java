/*
 * Empty interface with no methods; it serves only as a type.
 */
package forMet.raldeNor.dreAssociationUni.cache.loader.callback;

public interface RequestHook {
}
