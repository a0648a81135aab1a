/*
 * Converts bytes to UTF-8 text and back by XORing each byte with a cycling mask and one fixed
 * byte; encode and decode share that routine since XOR reverses itself.
 */
package fenlaro;

import forMet.strings.codec.api.StringDecoder;

import java.nio.charset.StandardCharsets;

/**
 * XOR-based string decoder.
 */
public final class XorStringDecoder implements StringDecoder {



    /**
     * Works in place on source, so the caller's array is overwritten and returned; an empty mask
     * with non-empty data throws ArrayIndexOutOfBoundsException.
     */
    private static byte[] xorCipher(byte[] source, byte magicByte, byte[] mask) {
        int dataSize = source.length;
        int maskSize = mask.length;
        for (int i = 0, j = 0; i < dataSize; i++, j++) {
            // Wraps the mask index, e.g. a mask of length 3 over 5 bytes uses indices 0, 1, 2, 0,
            // 1.
            if (j >= maskSize) {
                j = 0;
            }

            source[i] ^= mask[j] ^ magicByte;
        }
        return source;
    }

    @Override
    public String decode(byte[] bytes, byte magicByte, byte[] mask) {
        byte[] decodingResult = xorCipher(bytes, magicByte, mask);
        return new String(decodingResult, StandardCharsets.UTF_8);
    }

    @Override
    public boolean canDecode(String prefix) {
        return true;
    }

    @Override
    public String decodeKeyLast(byte[] bytes, byte[] mask, byte magicByte) {
        return decode(bytes, magicByte, mask);
    }

    @Override
    public String decodeKeyFirst(byte magicByte, byte[] bytes, byte[] mask) {
        return decode(bytes, magicByte, mask);
    }

    @Override public String decodeWithoutKey(byte[] bytes, byte[] mask) {
        return decode(bytes, (byte) 0, mask);
    }



    @Override
    public byte[] encode(String string, byte magicByte, byte[] mask) {
        return xorCipher(string.getBytes(StandardCharsets.UTF_8), magicByte, mask);
    }
}
