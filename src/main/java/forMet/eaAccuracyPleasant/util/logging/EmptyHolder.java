/*
 * Declares a package-private class that declares no members of its own.
 */
package forMet.eaAccuracyPleasant.util.logging;

class EmptyHolder {}
