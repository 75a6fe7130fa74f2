/*
 * Runs programs the way the Start and Stop buttons do, on the application's own timer, and checks
 * the output, the variables, the grid and the messages that end a run.
 */
package control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RunTest extends AppFixture {

	private boolean anyGridBoxTaken() {
		// Reports whether any box of the grid table is marked as taken.
		for (boolean[] column : app.vizPanel.tableOfViz)
			for (boolean taken : column)
				if (taken)
					return true;
		return false;
	}

	@Test
	public void startStepsThroughTheProgramReadingInputAndWritingOutput() {
		prepare("int a;\nscanf(\"%d\",a);\nvizVar int b;\nvizOperation b = a + 1;\nprintf(b);", "41 7");
		onEdt(button("start")::doClick);
		assertFalse(button("start").isEnabled());
		// Start steps on a timer off the test thread, so the test polls until 41 read from the
		// input plus one has been printed.
		waitFor(() -> app.outputArea.getText().equals("42"));
		assertTrue(app.currentCommand.getText().contains("vizOperation b = a + 1"));
		assertTrue(variable("b").vizualize);
		assertTrue(anyGridBoxTaken());
	}

	@Test
	public void stopStopsSteppingAndStartResumes() {
		prepare("vizVar int a;\nvizOperation a = 1;\nvizOperation a = 2;\nvizOperation a = 3;\nprintf(a);", "");
		onEdt(button("start")::doClick);
		// The name check comes first because variable("a") is looked up by name, and the
		// declaration may not have run yet.
		waitFor(() -> app.cm.variableManager.usedNames.contains("a") && variable("a").initialized);
		onEdt(button("stop")::doClick);
		assertTrue(button("start").isEnabled());
		String stoppedAt = variable("a").getValue("");
		try {
			// The pause leaves the timer time to take more steps. The value must not change and
			// the final print must not appear.
			Thread.sleep(1800);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		assertEquals(stoppedAt, variable("a").getValue(""));
		assertEquals("", app.outputArea.getText());
		onEdt(button("start")::doClick);
		waitFor(() -> app.outputArea.getText().equals("3"));
	}

	@Test
	public void errorsEndTheRunAndShowTheirMessage() {
		String[][] cases = {
				{ "int a;\nscanf(\"%d\",a);", "Missing input." },
				{ "int a;\nint a;", "Variable already exists." },
				{ "int a;\nprintf(b);", "Variable doesn't exist." },
				{ "int a;\nprintf(a);", "Variable was not initialized." },
				{ "int s[2];\ns[2] = 1;", "Index out of borders." } };
		for (String[] c : cases) {
			// Each failing program is followed by a print that must never run, so the output stays
			// empty.
			assertEquals("", run(c[0] + "\nprintf(\"after\");", ""));
			assertEquals(c[1], errors());
		}
	}
}
