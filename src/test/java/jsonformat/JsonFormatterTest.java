/*
 * Checks that JsonFormatter pretty-prints JSON objects and arrays with four-space indents and a
 * line per member, while blank input gives empty text and text that does not parse comes back
 * unchanged.
 */
package jsonformat;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonFormatterTest {

    private final JsonFormatter formatter = new JsonFormatter();

    @Test
    public void objectsAndArraysAreIndentedByFourSpaces() {
        assertEquals("{\n    \"a\": 1\n}", formatter.format("{\"a\":1}"));
        assertEquals("[\n    1,\n    2\n]", formatter.format("[1,2]"));
    }

    @Test
    public void blankInputGivesEmptyTextAndOtherTextComesBackUnchanged() {
        // Whitespace-only input gives "", not the input itself.
        assertEquals("", formatter.format("  "));
        assertEquals("plain", formatter.format("plain"));
        // Text that opens like JSON but does not parse is also returned as it was given.
        assertEquals("{broken", formatter.format("{broken"));
    }
}
