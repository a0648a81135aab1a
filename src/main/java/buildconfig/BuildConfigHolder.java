/*
 * Declares an empty final class whose private constructor blocks instantiation.
 */
package buildconfig;

public final class BuildConfigHolder {
    private BuildConfigHolder() {}
}
