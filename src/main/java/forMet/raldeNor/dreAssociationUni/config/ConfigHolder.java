/*
 * Empty class with no fields or methods besides the default constructor.
 */
package forMet.raldeNor.dreAssociationUni.config;

public class ConfigHolder {
}
