/*
 * Tests ValueObject, an ordered store of keyed values that allows duplicate keys. The tests cover
 * its demo main, typed getters, removal, string forms and conversion to and from Hashtable and the
 * framework hash. Each test builds its own objects, so none depends on another's state.
 */
package com.adventnet.utilities.xml.sax;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import org.junit.jupiter.api.Test;

class ValueObjectTest {
    @Test
    void mainGrowsAndOverwrites() {
        // System.out is swapped for a buffer so the demo's printed lines can be checked; the
        // finally puts the old stream back even if main throws.
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            ValueObject.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        // "\\R" matches any line break, so the split works with both "\n" and "\r\n".
        String[] lines = out.toString().split("\\R");
        assertEquals("[hello,1][2222hello,2][3333hello,3]", lines[0]);
        assertEquals("int i 9999", lines[lines.length - 1]);
    }

    @Test
    void holdsKeyedValues() throws Exception {
        ValueObject vo = new ValueObject();
        vo.add("Name", "Jack");
        vo.add("age", 42);
        vo.add("big", 5000000000L);
        vo.add("ok", true);
        vo.add("Name", "Jill");
        // A plain lookup ignores case and returns the first match, "Jack"; passing false makes
        // case count, so "name" is then missing.
        assertEquals("Jack", vo.getValue("name"));
        assertThrows(EXMLPropertyNotFoundException.class, () -> vo.getValue("name", false));
        assertEquals(42, vo.getIntValue("age"));
        assertEquals(5000000000L, vo.getLongValue("big"));
        assertTrue(vo.getBooleanValue("ok"));
        assertEquals(List.of("Jack", "Jill"), vo.getValues("Name"));
        // Keys come back in insertion order, with the repeated "Name" listed twice.
        assertEquals(List.of("Name", "age", "big", "ok", "Name"), Collections.list(vo.keys()));
        vo.overwrite("age", "43");
        assertEquals(43, vo.getIntValue("age"));
        // Only the first "Name" goes, so "Jill" remains and five entries become four.
        vo.remove("Name");
        assertEquals("Jill", vo.getValue("Name"));
        assertEquals(4, vo.size());
        // A null value and a null key fail with different exception types.
        assertThrows(NullPointerException.class, () -> vo.add("k", (Object) null));
        assertThrows(IllegalArgumentException.class, () -> vo.getIntValue(null));
    }

    @Test
    void missingKeyRaises() {
        ValueObject vo = new ValueObject();
        EXMLPropertyNotFoundException e = assertThrows(EXMLPropertyNotFoundException.class, () -> vo.getLongValue("x"));
        assertTrue(e.getMessage().contains("x"));
        assertThrows(EXMLPropertyNotFoundException.class, () -> vo.getBooleanValue("x"));
        assertThrows(EXMLPropertyNotFoundException.class, () -> vo.getIntValue("x"));
    }

    @Test
    void growsPastIncrementAndRemovesLast() throws Exception {
        ValueObject vo = new ValueObject(2);
        // Seven entries go past the 2 given to the constructor; the size and both end lookups show
        // none were lost.
        for (int i = 0; i < 7; i++) vo.add("k" + i, i);
        assertEquals(7, vo.size());
        assertEquals(6, vo.getIntValue("k6"));
        assertEquals(0, vo.getIntValue("k0"));
        vo.remove("k6");
        // Removing an absent key does nothing, so the size stays 6.
        vo.remove("absent");
        assertEquals(6, vo.size());
        assertThrows(EXMLPropertyNotFoundException.class, () -> vo.getValue("k6"));
        vo.add("k7", 7);
        // "k7" takes index 6, the slot that removing "k6" freed.
        assertEquals("k7", Collections.list(vo.keys()).get(6));
    }

    @Test
    void showsAndConverts() throws Exception {
        ValueObject vo = new ValueObject();
        vo.add("Name", "Jack");
        vo.add("Age", 7);
        assertEquals("[Name,Jack][Age,7]", vo.toString());
        assertEquals("\n<Name>Jack</Name>\n<Age>7</Age>", vo.toString("\n"));
        Hashtable h = vo.getDataAsHashtable();
        // The hashtable holds every value as a string, so 7 becomes "7".
        assertEquals(Map.of("Name", "Jack", "Age", "7"), h);
        ValueObject back = new ValueObject(h);
        assertEquals(2, back.size());
        assertEquals("Jack", back.getValue("Name"));
        ValueObject empty = new ValueObject(new Hashtable());
        empty.add("Name", "Jill");
        assertEquals("Jill", empty.getValue("Name"));
    }

    @Test
    void frameworkHashRoundTripAndStaticLookUp() throws Exception {
        Hashtable data = new Hashtable(Map.of("a", "1", "b", "2"));
        Hashtable framework = new Hashtable();
        ValueObject.updateTargetHashWithInputHash(framework, "tag", data);
        Hashtable filled = new Hashtable();
        ValueObject.updateFromFrameworkHashIntoDataHash(framework, "tag", filled);
        assertEquals(data, filled);
        assertThrows(IllegalArgumentException.class, () -> ValueObject.updateFromFrameworkHashIntoDataHash(framework, "tag", null));

        // The framework hash stores a Vector of records under the tag; the lookup returns "key" of
        // the record whose "value" is "1", or null when none matches.
        Vector records = (Vector) framework.get("tag");
        String keyOfOne = ValueObject.getValue(records, "value", "1", "key");
        assertEquals("a", keyOfOne);
        assertNull(ValueObject.getValue(records, "value", "9", "key"));
    }
}
