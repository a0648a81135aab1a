/*
 * Declares one static native method taking a string and returning an int; its native library must
 * be loaded before the call, or it throws UnsatisfiedLinkError.
 */
package mivoTo.newspaperStra.meansBirthBu;

public class mystBlood {
    public static native int insUs(String str);
}
