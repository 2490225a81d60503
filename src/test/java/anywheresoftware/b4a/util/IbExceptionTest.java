/*
 * Checks that an IbException built from a code, a message and a cause exposes that message, result
 * code 7 and the same cause object.
 */
package anywheresoftware.b4a.util;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IbExceptionTest {
	@Test
	public void messageIsTheResults() {
		Exception cause = new Exception("io");
		IbException e = new IbException(7, "refused", cause);
		assertEquals("refused", e.getMessage());
		assertEquals(7, e.getResult().code);
		assertSame(cause, e.getCause());
	}
}
