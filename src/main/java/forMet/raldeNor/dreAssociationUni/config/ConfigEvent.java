/*
 * Enum with no constants, so null is the only value its type can hold.
 */
package forMet.raldeNor.dreAssociationUni.config;

public enum ConfigEvent {
}
