/*
 * An empty public base class with no state or behaviour.
 */
package sdk.ads.display;

public class GuardBase {
}
