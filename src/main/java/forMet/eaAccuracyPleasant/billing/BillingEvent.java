/*
 * The kinds of billing step that a BillingCallback can be told about through onError or onStatus.
 */
package forMet.eaAccuracyPleasant.billing;

public enum BillingEvent {
    SETUP,
    SERVICE,
    PURCHASE_UPDATE,
    QUERY_PURCHASES_FAILED,
    ACKNOWLEDGE,
    CONSUME,
    PRODUCT_DETAILS_FAILED,
    CLIENT_UNAVAILABLE,
    LAUNCH_FAILED
}
