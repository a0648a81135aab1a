/*
 * A mutable holder for one ad impression, where network selects the dispatch path and adData is
 * passed on unchanged.
 */
package forMet.raldeNor.dreAssociationUni.attribution;

public class ImpressionEvent {

    public double value;
    public String currency;
    public String network;
    public String placement;
    public String precision;
    public Object adData;
}
