/*
 * Declares one no-argument void method, onOrientationChanged, for implementers to provide.
 */
package forMet.raldeNor.dreAssociationUni.operatingDryPa;

public interface OrientationObserver {
    void onOrientationChanged();
}
