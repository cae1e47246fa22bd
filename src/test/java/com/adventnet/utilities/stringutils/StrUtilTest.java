/*
 * Tests the StrUtil string helpers by their results on small inputs: reshaping and wrapping text,
 * delimited lists, conversions, array and vector look-ups, name numbering and simple checks.
 * mainPrintsSamples captures what main prints and looks for a few of its sample lines.
 */
package com.adventnet.utilities.stringutils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import org.junit.jupiter.api.Test;

class StrUtilTest {
    @Test
    void mainPrintsSamples() {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            StrUtil.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        String text = out.toString();
        assertTrue(text.contains("adventnet stringFirstCharToUpper :Adventnet"), text);
        assertTrue(text.contains("AdventNet ManageEngine Applications Manager"), text);
        assertTrue(text.contains("getInt(234) : 234"), text);
    }

    @Test
    void reshapeText() {
        // Runs of spaces, newlines and tabs become one space, the ends are trimmed, and null
        // becomes "".
        assertEquals("A String contains spaces,", StrUtil.ensureSingleSpace("  A   String\n\tcontains   spaces,  "));
        assertEquals("", StrUtil.ensureSingleSpace(null));
        assertEquals("a-b-c", StrUtil.findReplace("a b c", " ", "-"));
        assertNull(StrUtil.findReplace("a", null, "-"));
        // An empty search string returns the input unchanged. The preemptive timeout makes a
        // replace loop that never ends fail the test after 5 seconds instead of hanging it.
        assertEquals("abc", assertTimeoutPreemptively(Duration.ofSeconds(5), () -> StrUtil.findReplace("abc", "", "x")));
        // Breaks at spaces: "one two" would be 7 characters, over the width of 6, so each word
        // gets its own line.
        assertEquals("one\ntwo\nthree", StrUtil.wrapWord("one two three", 6));
        // With no spaces, the text is cut every 4 characters and "~" marks each cut.
        assertEquals("abc~\ndef~\ngh", StrUtil.wrapWord("abcdefgh", 4, "~"));
        // A single word longer than the width is left whole by the two-argument form.
        assertEquals("short", StrUtil.wrapWord("short", 1));
        assertEquals("Abc", StrUtil.stringFirstCharToUpper("abc"));
        assertEquals("aBC", StrUtil.stringFirstCharToLower("ABC"));
        assertEquals("a,b", StrUtil.addText("a", ",b"));
        // Text already present is not added a second time.
        assertEquals("a,b", StrUtil.addText("a,b", ",b"));
        assertEquals("a", StrUtil.removeText("a,b", ",b"));
        String trace = StrUtil.stackTrace(new IllegalStateException("boom"));
        assertTrue(trace.startsWith("java.lang.IllegalStateException: boom"));
        // The trace starts with the exception line and has its tab characters removed.
        assertFalse(trace.contains("\t"));
    }

    @Test
    void delimitedLists() {
        assertEquals("a,b", StrUtil.getNumberedItems("a,b,c", 2, ","));
        assertThrows(IllegalArgumentException.class, () -> StrUtil.getNumberedItems(null, 2, ","));
        assertEquals("a,b,c", StrUtil.getUniqueDelimitedString("a,b,a,c,b", ","));
        // By default, the first 2 distinct items are kept; with false, the first 2 items are kept
        // as they are, so the duplicate "a" stays.
        assertEquals("a,b", StrUtil.getStrippedString("a,a,b,c", ",", 2));
        assertEquals("a,a", StrUtil.getStrippedString("a,a,b,c", ",", 2, false));
        assertArrayEquals(new String[] {"x", "y"}, StrUtil.getStringArrFromDelimitedString("x;y", ";"));
        assertEquals("\"x\",\"y\"", StrUtil.getStringFromArray(new String[] {"x", "y"}));
        assertArrayEquals(new String[] {"1", "b"}, StrUtil.getStringArrayFromVector(new Vector(Arrays.asList(1, "b"))));
        // Each element goes through its string form, and a null element becomes "null".
        assertArrayEquals(new String[] {"1", "null"}, StrUtil.toStringArray(Arrays.asList(1, null)));
    }

    @Test
    void conversions() {
        // Only the string "true" counts, trimmed and in any case; "yes" and a Boolean object both
        // give false.
        assertTrue(StrUtil.getBoolean(" TRUE "));
        assertFalse(StrUtil.getBoolean("yes"));
        assertFalse(StrUtil.getBoolean(Boolean.TRUE));
        assertEquals(42, StrUtil.getInt(" 42 "));
        assertThrows(NumberFormatException.class, () -> StrUtil.getInt("x"));
        // Integer, Long and numeric strings give a Double, while unparsable text or other types
        // give null instead of throwing.
        assertEquals(3.0, StrUtil.getDouble(3));
        assertEquals(4.0, StrUtil.getDouble(4L));
        assertEquals(2.5, StrUtil.getDouble("2.5"));
        assertNull(StrUtil.getDouble("x"));
        assertNull(StrUtil.getDouble(new Object()));
        String s = StrUtil.getStringFromDate(new Date());
        // Formatting then parsing must round-trip, and text in another form parses to null.
        assertEquals(s, StrUtil.getStringFromDate(StrUtil.getDateFromString(s)));
        assertNull(StrUtil.getDateFromString("not a date"));
    }

    @Test
    void lookUps() {
        String[] arr = {"a", " b "};
        // Array entries are trimmed before comparing, so " b " is found at 1, and an empty search
        // gives -1.
        assertEquals(1, StrUtil.getPositionInArray("b", arr));
        assertEquals(-1, StrUtil.getPositionInArray("", arr));
        // isInArray ignores case, while isStringInArray matches " b" to " b " after trimming but
        // is case-sensitive.
        assertTrue(StrUtil.isInArray(arr, "A"));
        assertFalse(StrUtil.isInArray(arr, "c"));
        assertTrue(StrUtil.isStringInArray(" b", arr));
        assertFalse(StrUtil.isStringInArray("A", arr));
        Vector one = new Vector(Arrays.asList("a", "b"));
        Vector two = new Vector(Arrays.asList("b", "c"));
        // Returns the elements of the second collection missing from the first; here "c" is in two
        // but not in one.
        assertEquals(List.of("c"), StrUtil.getDifferenceObjects(one, two));
        assertEquals(List.of("c"), StrUtil.getDifferenceObjects(one.elements(), two.elements()));
        assertNull(StrUtil.getDifferenceObjects((Vector) null, two));
        assertEquals("n01", StrUtil.getNewName(null, "n"));
        // The next number after those taken, with two digits: n01 and n02 give n03, nine names
        // give n10, and null gives n01.
        assertEquals("n03", StrUtil.getNewName(List.of("n01", "n02"), "n"));
        List<String> nine = List.of("n01", "n02", "n03", "n04", "n05", "n06", "n07", "n08", "n09");
        assertEquals("n10", StrUtil.getNewName(nine, "n"));
    }

    @Test
    void checks() {
        // 8080 passes, while 80 is below and 70000 above the accepted range.
        assertTrue(StrUtil.checkPortRange(8080));
        assertFalse(StrUtil.checkPortRange(80));
        assertFalse(StrUtil.checkPortRange(70000));
        assertFalse(StrUtil.checkOidFormat(".1.3.6", false));
        assertTrue(StrUtil.isContainsDigit("ab1"));
        assertFalse(StrUtil.isContainsDigit("ab"));
        assertTrue(StrUtil.isContainsLetter("1a"));
        assertFalse(StrUtil.isContainsLetter("12"));
        // A leading space before a digit passes, a leading letter fails, and null fails rather
        // than throwing.
        assertTrue(StrUtil.isFirstCharAlbhaNumeric(" 1a"));
        assertFalse(StrUtil.isFirstCharAlbhaNumeric("a1"));
        assertFalse(StrUtil.isFirstCharAlbhaNumeric(null));
    }
}
