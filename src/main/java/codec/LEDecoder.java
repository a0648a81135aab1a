package codec;

/** The same stand-in as {@link StringDecoder}, under the name some callers use: it decodes nothing. */
public final class LEDecoder extends StringDecoder {

    private LEDecoder() {
    }
}
