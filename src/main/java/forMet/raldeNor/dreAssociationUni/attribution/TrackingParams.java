/*
 * A mutable holder for an event's name, value and type, all kept as strings with no validation.
 */
package forMet.raldeNor.dreAssociationUni.attribution;

public class TrackingParams {
    public String eventName;
    public String eventValue;
    public String eventType;
}
