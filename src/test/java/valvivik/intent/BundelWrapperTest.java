/*
 * Builds one Intent that carries an extra of each type, plus a nested Bundle and a string list,
 * and checks that BundelWrapper reads each one back. It also checks that a missing key "no" yields
 * the default given to GetString and to the getters ending in 2, and an empty list for
 * GetStringList.
 */
package valvivik.intent;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Extras reads each typed extra of a real Intent (and of a Bundle inside it), with its default when missing.
@RunWith(RobolectricTestRunner.class)
public class BundelWrapperTest {
	@Test
	public void readsTypedExtras() {
		Bundle in = new Bundle();
		in.putString("s", "inner");
		// The casts and suffixes select the typed putExtra overloads, so each getter reads a value
		// stored under its own type.
		Intent i = new Intent().putExtra("z", true).putExtra("s", "x").putExtra("i", 5).putExtra("b", (byte) 6).putExtra("f", 1.5f)
				.putExtra("l", 8L).putExtra("d", 2.5).putExtra("h", (short) 9).putExtra("sa", new String[] {"p"})
				.putExtra("ia", new int[] {1}).putExtra("la", new long[] {2}).putExtra("ha", new short[] {3})
				.putExtra("fa", new float[] {4}).putExtra("za", new boolean[] {true}).putExtra("da", new double[] {5})
				.putExtra("in", in).putStringArrayListExtra("sl", new ArrayList<>(Arrays.asList("u", "v")));
		BundelWrapper e = new BundelWrapper(i);
		// GetBoolean2("no", true) can only be true through its default.
		assertTrue(e.GetBoolean("z") && e.GetBoolean2("no", true) && e.ContainsKey("s") && !e.ContainsKey("no"));
		assertEquals("x", e.GetString("s"));
		assertEquals("dv", e.GetString("no", "dv"));
		// Lists compare boxed values, so each expected literal must box to the getter's type; for
		// example, an Integer 6 would not equal the Byte from GetByte.
		assertEquals(Arrays.asList(5, 7, (byte) 6, (byte) 1, 1.5f, 0.5f, 8L, 3L, 2.5, 0.5, (short) 9, (short) 4),
				Arrays.asList(e.GetInteger("i"), e.GetInteger2("no", 7), e.GetByte("b"), e.GetByte2("no", (byte) 1), e.GetFloat("f"),
						e.GetFloat2("no", 0.5f), e.GetLong("l"), e.GetLong2("no", 3L), e.GetDouble("d"), e.GetDouble2("no", 0.5),
						e.GetShort("h"), e.GetShort2("no", (short) 4)));
		assertArrayEquals(new String[] {"p"}, e.GetStringArray("sa"));
		assertArrayEquals(new int[] {1}, e.GetIntArray("ia"));
		assertArrayEquals(new long[] {2}, e.GetLongArray("la"));
		assertArrayEquals(new short[] {3}, e.GetShortArray("ha"));
		assertArrayEquals(new float[] {4}, e.GetFloatArray("fa"), 0);
		assertArrayEquals(new boolean[] {true}, e.GetBooleanArray("za"));
		assertArrayEquals(new double[] {5}, e.GetDoubleArray("da"), 0);
		assertEquals("inner", e.GetBundle("in").GetString("s"));
		assertEquals(Arrays.asList("u", "v"), e.GetStringList("sl").getObject());
		// A missing list gives size 0, not null.
		assertEquals(0, e.GetStringList("no").getSize());
		assertFalse(new BundelWrapper(new Intent()).ContainsKey("s"));
	}
}
