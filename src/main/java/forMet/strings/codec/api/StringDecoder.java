package forMet.strings.codec.api;

/** A string decoder, as {@code fenlaro.XorStringDecoder} implements it. */
public interface StringDecoder {

    String decode(byte[] bytes, byte magicByte, byte[] mask);

    boolean canDecode(String prefix);

    String decodeKeyLast(byte[] bytes, byte[] mask, byte magicByte);

    String decodeKeyFirst(byte magicByte, byte[] bytes, byte[] mask);

    String decodeWithoutKey(byte[] bytes, byte[] mask);

    byte[] encode(String string, byte magicByte, byte[] mask);
}
