/*
 * Checks how array and string indexes are bounded in the C-style and Pascal front ends, and how
 * reads split the input into words.
 */
package background;

import static org.junit.Assert.assertEquals;

import control.AppFixture;

import org.junit.Test;

public class VariablesTest extends AppFixture {

	private void assertIndexError(String program) {
		// An empty output means the trailing print never ran, so the index error ended the run.
		// The program text doubles as the assertion message.
		assertEquals(program, "", run(program, ""));
		assertEquals(program, "Index out of borders.", errors());
	}

	@Test
	public void cIndexesStartAtZero() {
		languages("C typ", "Angli\u010dtina");
		assertEquals("123", run("int s[2]; int t[2][3];\ns[0] = 1; s[1] = 2; t[1][2] = 3; t[0][0] = 4;\n"
				+ "printf(s[0]); printf(s[1]); printf(t[1][2]);", ""));
		// Indexes of t[2][3] run from 0 to 1 and from 0 to 2, so a first index of 2 or a second
		// index of 3 is rejected.
		assertIndexError("int t[2][3];\nt[2][0] = 1;\nprintf(\"after\");");
		assertIndexError("int t[2][3];\nt[0][3] = 1;\nprintf(\"after\");");
		// Indexing a string picks one character, so "hi" has only the indexes 0 and 1.
		assertIndexError("string w;\nw = \"hi\";\nprintf(w[2]);\nprintf(\"after\");");
		assertIndexError("string w[2];\nw[0] = \"hi\";\nprintf(w[0][2]);\nprintf(\"after\");");
	}

	@Test
	public void pascalIndexesRunBetweenTheDeclaredBounds() {
		languages("Pascal", "Angli\u010dtina");
		assertEquals("1526", run("begin\nvar s: array[1..5] of integer;\nvar t: array[1..2,1..3] of integer;\n"
				+ "s[1] := 1; s[5] := 5; t[1,1] := 2; t[2,3] := 6;\n"
				+ "write(s[1]); write(s[5]); write(t[1,1]); write(t[2,3]);\nend.", ""));
		// Pascal bounds include both ends: 2..5 rejects 1, and 1..5 rejects 6.
		assertIndexError("begin\nvar s: array[2..5] of integer;\ns[1] := 1;\nwrite('after');\nend.");
		assertIndexError("begin\nvar s: array[1..5] of integer;\ns[6] := 1;\nwrite('after');\nend.");
		assertIndexError("begin\nvar t: array[1..2,1..3] of integer;\nt[3,1] := 1;\nwrite('after');\nend.");
		assertIndexError("begin\nvar t: array[1..2,1..3] of integer;\nt[1,0] := 1;\nwrite('after');\nend.");
	}

	@Test
	public void readsTakeTheNextWordOfTheInput() {
		String threeReads = "string w; string v; int x;\nscanf(\"%s\",w); scanf(\"%s\",v); scanf(\"%d\",x);\n"
				+ "printf(w); printf(\"|\"); printf(v); printf(\"|\"); printf(x);";
		// Words may be split by runs of spaces or by CR LF. The fourth read finds no word left and
		// reports Missing input, but the three values already printed stay in the output.
		assertEquals("12|34|56", run(threeReads + "\nscanf(\"%d\",x);\nprintf(x);", "12  34\r\n56"));
		assertEquals("Missing input.", errors());
		// Leading line breaks, blank lines and a trailing space before the next word are skipped
		// as well.
		assertEquals("12|34|56", run(threeReads, "\n12   34 \n\n56"));
	}
}
