/*
 * Pins the text helpers of StringUtils. Numeric parsing yields zero instead of throwing, blank
 * means only whitespace of four kinds, hex text decodes pair by pair, and list lookup matches by
 * value.
 */
package forMet.eaAccuracyPleasant.util.logging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void parsesNumbersAndFallsBackToZero() {
        assertEquals(42, StringUtils.toIntOrZero("42"));
        // A trailing letter makes the whole string fail, so "4x" gives 0, not 4.
        assertEquals(0, StringUtils.toIntOrZero("4x"));
        assertEquals(0L, StringUtils.toLongOrZero(null));
        assertEquals(2.5, StringUtils.toDoubleOrZero("2.5"), 0);
        assertTrue(StringUtils.canParseInt("-7"));
        // The empty string is not a parsable int, so canParseInt reports false for it.
        assertFalse(StringUtils.canParseInt(""));
    }

    @Test
    public void blankMeansOnlySpacesTabsAndLineBreaks() {
        assertTrue(StringUtils.isBlank(null));
        // A space, a tab, a carriage return and a newline all count as blank. Any other character,
        // as in " a ", makes the text not blank.
        assertTrue(StringUtils.isBlank(" \t\r\n"));
        assertFalse(StringUtils.isBlank(" a "));
    }

    @Test
    public void hexToBytesReadsPairsOfDigits() {
        // Each pair of hex digits becomes one byte, in either case. "ab" gives 0xAB, which is
        // negative as a Java byte, and "7F" gives 0x7f.
        assertArrayEquals(new byte[]{0x01, (byte) 0xAB, 0x7f}, StringUtils.hexToBytes("01ab7F"));
    }

    @Test
    public void listContainsComparesByValue() {
        // new String forces a distinct object, so only an equals comparison can find "b". A null
        // list gives false instead of throwing.
        assertTrue(StringUtils.listContains(List.of("a", new String("b")), "b"));
        assertFalse(StringUtils.listContains(null, "b"));
    }
}
