/*
 * Tests parsing Pack and ListPack from JSON, equality after a JSON round trip, and PackConverter's
 * conversions to and from a Bundle and a string map. The shared JSON mixes a string, a number, a
 * boolean, a nested object and lists nested inside lists.
 */
package co.ronash.pushe;

import static org.junit.Assert.*;

import android.os.Bundle;

import co.ronash.pushe.notification.ListPack;
import co.ronash.pushe.notification.Pack;
import co.ronash.pushe.notification.PackConverter;
import co.ronash.pushe.notification.PackException;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PackTest {
    private static final String JSON = "{\"t\":\"x\",\"n\":3,\"on\":true,\"sub\":{\"k\":\"v\",\"l\":[1,{\"z\":2},[3]]},\"list\":[\"a\",\"b\"]}";

    @Test
    public void jsonRoundTrip() throws Exception {
        Pack p = Pack.fromJson(JSON);
        Pack sub = p.getPack("sub");
        ListPack l = sub.getListPack("l");
        assertEquals(2, ((Pack) l.get(1)).getInt("z", 0));
        // Numbers inside lists come back as Integer 3, while getLong reads the top-level n as 3L.
        assertEquals(3, ((ListPack) l.get(2)).get(0));
        assertEquals(3L, p.getLong("n"));
        assertEquals(p, Pack.fromJson(p.toJson().toString()));
        assertEquals(ListPack.fromJson("[\"a\",\"b\"]"), p.getListPack("list"));
        // Both unparsable text and null must throw PackException.
        for (String bad : new String[]{"not json", null}) {
            try {
                Pack.fromJson(bad);
                fail(bad);
            } catch (PackException expected) {
            }
        }
    }

    @Test
    public void bundleAndStringMapRoundTrips() throws Exception {
        Pack p = Pack.fromJson(JSON);
        p.put("a1", "one");
        Bundle b = PackConverter.toBundle(p);
        // Bundle values are strings: n becomes "3", and lists and nested packs become their JSON
        // text.
        assertEquals("3", b.getString("n"));
        assertEquals("[\"a\",\"b\"]", b.getString("list"));
        assertEquals(p.getPack("sub").toJson().toString(), b.getString("sub"));
        // The empty key holds a JSON list naming a1, the key added with put after parsing.
        assertEquals("[\"a1\"]", b.getString(""));
        Pack back = PackConverter.fromBundle(b);
        assertEquals(p.getPack("sub"), back.getPack("sub"));
        assertEquals("one", back.get("a1"));
        // fromBundle restores sub as a Pack but leaves list as its JSON string.
        assertEquals("[\"a\",\"b\"]", back.get("list"));

        Map<String, String> m = PackConverter.toStringMap(p);
        assertEquals("true", m.get("on"));
        assertEquals("[\"a1\"]", m.get(""));
        // fromStringMap turns the strings "true" and "3" back into a boolean and an int.
        Pack fromMap = PackConverter.fromStringMap(m);
        assertEquals(p.getPack("sub"), fromMap.getPack("sub"));
        assertTrue(fromMap.getBoolean("on", false));
        assertEquals(3, fromMap.getInt("n", 0));
    }
}
