/*
 * Runs complete programs in the C-style and Pascal front ends and checks the printed output, the
 * errors and the final variable values. The programs cover declarations, reads, loops, conditions,
 * connectives and char handling.
 */
package language;

import static org.junit.Assert.assertEquals;

import control.AppFixture;

import org.junit.Test;

public class CodeLanguagesTest extends AppFixture {

	@Test
	public void cTypeProgramRuns() {
		languages("C typ", "Angli\u010dtina");
		String program = "int a; int i; int s[4]; int t[2][3];\n"
				+ "char c; string w; boolean f;\n"
				+ "a = (2 * 10) + 3;\n"
				+ "scanf(\"%d\",s[3]);\nscanf(\"%d\",c);\n"
				+ "for (i=0,i<3,i=i+1) {\ns[i] = i * 2;\nt[1][i] = s[i] + s[3];\n}\n"
				+ "while (a < 30) {\na = a + 5;\n}\n"
				+ "w = \"a is \".\"big\";\n"
				+ "f = (a >= 33) && (c == \"x\");\n"
				+ "if ((a != 33) || (NOT (f))) {\nprintf(\"never\");\n}\n"
				+ "if ((t[1][2] == 11) AND (a <> 1)) {\nprintf(w);\nprintf(t[1][2]);\n}\n"
				+ "printf(c); printf(f);";
		// Trace: a = 23, and the while adds 5 twice to reach 33. s[3] = 7 comes from the input,
		// and c keeps x from xyz. s[0..2] = 0, 2, 4, so t[1][2] = 4 + 7 = 11. The first if is
		// false, so only w, 11, c and f = true are printed.
		assertEquals("a is big11xtrue", run(program, "7 xyz"));
		assertEquals("", errors());
		assertEquals("33", variable("a").getValue(""));
		// Array elements can be looked up by their indexed name.
		assertEquals("4", variable("s[2]").getValue(""));
	}

	@Test
	public void pascalProgramRuns() {
		languages("Pascal", "Angli\u010dtina");
		String program = "begin\nvar a: integer;\nvar i: integer;\nvar w: string;\n"
				+ "var s: array[1..5] of integer;\nvar t: array[1..2,1..3] of integer;\n"
				+ "a := 2;\nread(w);\nreadln(a);\n"
				+ "for i := 1 to 5 do begin\ns[i] := i * a;\nend;\n"
				+ "t[2,3] := s[5] + 1;\n"
				+ "while a < 10 do begin\na := a + 4;\nend;\n"
				+ "if a > 10 then begin\nwrite('big ');\nend;\n"
				+ "for i := 3 downto 1 do begin\nwrite(i);\nend;\n"
				+ "write(t[2,3]);\nwrite(s[1]);\nwrite(w);\nend.";
		// Trace: w = hi and a = 3 come from the input. s[i] = 3i, so t[2,3] = 15 + 1 = 16 and s[1]
		// = 3. The while takes a from 3 to 7 to 11, so big is printed, followed by 321 from the
		// downto loop.
		assertEquals("big 321163hi", run(program, "hi 3"));
		assertEquals("", errors());
		assertEquals("11", variable("a").getValue(""));
		// After the downto loop i holds 0, one step past its last value of 1.
		assertEquals("0", variable("i").getValue(""));
	}

	@Test
	public void integerDeclaresAnIntInBothLanguages() {
		languages("C typ", "Angli\u010dtina");
		assertEquals("5", run("integer a;\na = 5;\nprintf(a);", ""));
		languages("Pascal", "Angli\u010dtina");
		assertEquals("7", run("begin\nvar a: Integer;\na := 7;\nwrite(a);\nend.", ""));
	}

	@Test
	public void nestedBlocksNestTheirBodies() {
		// Six inner passes in all show that the inner loop stays inside the outer one and that the
		// if belongs to the outer body.
		assertEquals("6", run("int i; int j; int n;\nn = 0;\nfor (i=0,i<2,i=i+1) {\nfor (j=0,j<3,j=j+1) {\n"
				+ "n = n + 1;\n}\nif (n > 99) {\nn = 0;\n}\n}\nprintf(n);", ""));
	}

	@Test
	public void pascalRepeatRunsTheBodyThenRepeatsUntilTheConditionHolds() {
		languages("Pascal", "Angli\u010dtina");
		String program = "begin\nvar i: integer;\ni := START;\nrepeat until i >= 6 begin\ni := i + 2;\nend;\nwrite(i);\nend.";
		assertEquals("6", run(program.replace("START", "0"), ""));
		// Starting from 10, the body still runs once before the condition is checked, giving 12.
		// Starting from 0, it runs three times to reach 6.
		assertEquals("12", run(program.replace("START", "10"), ""));
	}

	@Test
	public void pascalWritelnWritesTheValueThenALineBreak() {
		languages("Pascal", "Angli\u010dtina");
		String n = System.lineSeparator();
		assertEquals("11" + n + "7" + n + "11end" + n, run("begin\nvar a: integer;\nvar s: array[1..3] of integer;\n"
				+ "a := 11;\ns[2] := 7;\nwriteln(a);\nwriteln(s[2]);\nwrite(a);\nwriteln('end');\nend.", ""));
	}

	@Test
	public void assigningToACharKeepsTheFirstCharacter() {
		languages("C typ", "Angli\u010dtina");
		assertEquals("zz", run("char c;\nchar d;\nc = \"z\";\nd = c;\nprintf(c);\nprintf(d);", ""));
		assertEquals("z", variable("c").getValue(""));
		assertEquals("z", variable("d").getValue(""));
	}
}
