/*
 * Checks the expression interpreter on its own, using variables that a short C-style program
 * declares and fills before each test. It covers integer arithmetic with brackets and array
 * indexes, comparisons, the symbolic and word forms of the connectives, string joining with the
 * dot, and what an uninitialized operand does.
 */
package background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import control.AppFixture;

import org.junit.Before;
import org.junit.Test;

public class ExpressionsTest extends AppFixture {

	private ExpressionInterpreter ei;

	@Before
	public void declare() {
		// After this run a is 5, b is 2, s[1] is 7, t[1][2] is 4, w is "hi", f is true because 5 >
		// 2, c holds x read from the input "x", and u stays uninitialized.
		run("int a; int b; int u; int s[3]; int t[2][3]; string w; char c; boolean f;\n"
				+ "a = 5; b = 2; s[1] = 7; t[1][2] = 4; w = \"hi\"; f = a > b;\nscanf(\"%d\",c);", "x");
		// The interpreter is taken after the run, so it sees the variables that the run just
		// created.
		ei = app.cm.expressionInterpreter;
	}

	@Test
	public void mathTakesOneOperatorPerBracketLevel() {
		assertEquals(23, (int) ei.interpretMath("(2 * 10) + 3"));
		// Subtraction runs left to right: (10 - 3) - 2 = 5. The division 7/2 below drops the
		// remainder, giving 3.
		assertEquals(5, (int) ei.interpretMath("10-3-2"));
		assertEquals(3, (int) ei.interpretMath("7/2"));
		assertEquals(1, (int) ei.interpretMath("a % b"));
		assertEquals(6, (int) ei.interpretMath("(a+1)"));
		assertEquals(8, (int) ei.interpretMath("s[1] + 1"));
		// Indexes are expressions too: b-1 selects s[1] = 7 and t[1][b] selects t[1][2] = 4, so
		// the sum is 11.
		assertEquals(11, (int) ei.interpretMath("s[b-1] + t[1][b]"));
		assertEquals(70, (int) ei.interpretMath("((a * b) + 4) * (b + 3)"));
		assertEquals(-5, (int) ei.interpretMath("-a"));
		assertEquals(20, (int) ei.interpretMath("( a * b) * 2"));
	}

	@Test
	public void comparisonsAndConnectives() {
		assertTrue(ei.interpretLogic("a >= 5") && ei.interpretLogic("a <= 5") && ei.interpretLogic("b < a"));
		assertTrue(ei.interpretLogic("a != b") && ei.interpretLogic("a <> b") && ei.interpretLogic("a == (b + 3)"));
		assertFalse(ei.interpretLogic("a > s[1]"));
		assertTrue(ei.interpretLogic("(a > 1) && (b < 3)"));
		assertFalse(ei.interpretLogic("(a > 1) AND (b > 3)"));
		assertTrue(ei.interpretLogic("(a > 9) || (b == 2)"));
		assertFalse(ei.interpretLogic("(a > 9) OR (b > 2)"));
		assertFalse(ei.interpretLogic("!(a > 1)"));
		assertTrue(ei.interpretLogic("NOT (a > 9)"));
		assertTrue(ei.interpretLogic("f"));
		assertTrue(ei.interpretLogic("(f) && ((a > 1) || (b > 9))"));
		// The dot joins "h" and "i" into "hi" before the comparison.
		assertTrue(ei.interpretLogic("w == \"h\".\"i\""));
		assertTrue(ei.interpretLogic("c == \"x\""));
		assertFalse(ei.interpretLogic("w > \"a\""));
		assertEquals("", errors());
	}

	@Test
	public void stringsJoinLiteralsAndVariables() {
		assertEquals("hi, x!", ei.interpretString("w.\", \".c.\"!\""));
		assertEquals("a.b", ei.interpretString("\"a.b\""));
	}

	@Test
	public void anUninitializedOperandIsAnError() {
		// The sum still comes out as 1, and the error text is shown.
		assertEquals(1, (int) ei.interpretMath("u + 1"));
		assertEquals("Variable was not initialized.", errors());
		assertFalse(ei.interpretLogic("u == a"));
		assertEquals("", ei.interpretString("\"\".u"));
	}
}
