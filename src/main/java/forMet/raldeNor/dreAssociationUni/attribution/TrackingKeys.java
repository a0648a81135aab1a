/*
 * Holds six string key constants that are decoded once when the class is initialized. Because they
 * come from method calls and are not compile-time constants, decoding runs on first use of the
 * class, and every reader shares the resulting strings.
 */
package forMet.raldeNor.dreAssociationUni.attribution;

import codec.StringDecoder;

public class TrackingKeys {
    public static final String eventKey = StringDecoder.decodeLeading((byte) 21,
            new byte[]{},
            new byte[]{});

    /**
     * valueKey and currencyKey use decodeSeeded, where the single byte is the middle argument; the
     * other four keys use decodeLeading, where it is the first argument.
     */
    public static final String valueKey = StringDecoder.decodeSeeded(new byte[]{},
            (byte) 21,
            new byte[]{});

    public static final String currencyKey = StringDecoder.decodeSeeded(new byte[]{},
            (byte) 21,
            new byte[]{});

    public static final String networkKey = StringDecoder.decodeLeading((byte) 21,
            new byte[]{},
            new byte[]{});

    public static final String sourceKey = StringDecoder.decodeLeading((byte) 21,
            new byte[]{},
            new byte[]{});

    public static final String typeKey = StringDecoder.decodeLeading((byte) 21,
            new byte[]{},
            new byte[]{});

}
