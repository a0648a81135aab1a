/*
 * Declares an empty final class with no fields or methods.
 */
package forMet.raldeNor.dreAssociationUni.operatingDryPa;

final public class NoOpHolderOne {
}
