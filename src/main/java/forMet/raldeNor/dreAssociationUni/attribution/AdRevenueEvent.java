/*
 * A plain mutable holder for one ad revenue record, with no validation.
 */
package forMet.raldeNor.dreAssociationUni.attribution;

public class AdRevenueEvent {

    public String adUnitId;
    public String network;
    public double revenue;
    public String currency;
    public String adFormat;
}
