/*
 * Checks the visual commands end to end. It covers where vizVar places components on the grid and
 * how its parameters shape and color them, the defaults that vizGlobal sets, and the visual loops,
 * reads and writes. It also checks how vizPause, vizQuestion and vizImage hold the run until
 * Start, an answer or a file dialog lets it go on. Grid occupancy is read from tableOfViz, and
 * colors from an offscreen paint of the grid panel.
 */
package language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import control.AppFixture;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VisualCommandsTest extends AppFixture {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private boolean taken(int x, int y) {
		// The table is indexed by column first, then by row.
		return app.vizPanel.tableOfViz[x][y];
	}

	private boolean panelShows(Color color) {
		BufferedImage image = new BufferedImage(app.vizPanel.getWidth(), app.vizPanel.getHeight(),
				BufferedImage.TYPE_INT_RGB);
		// Painting runs on the event thread, and the image is then scanned for any pixel with
		// exactly this color.
		onEdt(() -> app.vizPanel.paint(image.getGraphics()));
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if (image.getRGB(x, y) == color.getRGB())
					return true;
		return false;
	}

	@Test
	public void vizVarParametersPlaceAndShapeTheDrawing() {
		run("vizVar cX#2 cY#1 mult#3 int a;\nvizVar cX#2 cY#3 type#turned int u[3];\n"
				+ "vizVar cX#6 cY#3 int s[3];\nvizVar cX#6 cY#6 int t[2][2];", "");
		// mult#3 makes a take more than its own box: both (2,1) and (3,1). turned lays u out
		// downward from (2,3), while the plain array s runs rightward from (6,3).
		assertTrue(taken(2, 1) && taken(3, 1));
		assertTrue(taken(2, 4) && !taken(3, 3));
		assertTrue(taken(7, 3) && !taken(6, 4));
		assertTrue(taken(7, 7));
		assertEquals("", errors());
		int lastColumn = app.vizPanel.tableOfViz.length - 1;
		// Components started at the last column, or holding 40 elements, are placed without
		// stopping the run.
		assertEquals("end", run("vizVar cX#" + lastColumn + " cY#1 int u[3];\nvizVar int s[40];\nprintf(\"end\");", ""));
	}

	@Test
	public void componentsAddedWhileTheGridIsHiddenTakeFreePlaces() {
		onEdt(() -> {
			// The program is prepared while a tab without the grid panel is selected. After the
			// switch back to tab 0 and the wait for the table, the second step must still place b.
			app.tabs.setSelectedIndex(2);
			app.inputText.setText("vizVar int a;\nvizPause;\nvizVar int b;");
			app.process.doClick();
		});
		step();
		onEdt(() -> app.tabs.setSelectedIndex(0));
		waitFor(() -> app.vizPanel.tableIsSet);
		step();
		assertTrue(taken(1, 1) && taken(2, 1));
	}

	@Test
	public void designAndColorParametersDrawTheActiveVariable() {
		Color greenFill = new Color(200, 255, 200);
		Color greenBorder = new Color(50, 205, 50);
		run("vizVar design#simple color#green int a;\nvizOperation a = 1;\nvizPause;", "");
		// design#simple fills the active box with light green, while the default design shows only
		// the darker green border.
		assertTrue(panelShows(greenFill));
		run("vizVar color#green int a;\nvizOperation a = 1;\nvizPause;", "");
		assertTrue(panelShows(greenBorder));
		assertFalse(panelShows(greenFill));
	}

	@Test
	public void vizGlobalSetsTheDefaults() {
		run("vizGlobal design#simple color#violet varVisTech#simple arrayVisTech#turned duoArrayVisTech#table multiplicator#2\n"
				+ "vizVar cX#2 cY#1 int s[3];", "");
		assertEquals("simple", app.vizPanel.defaultDesignType);
		assertEquals("violet", app.vizPanel.defaultColorScheme);
		assertEquals("turned", app.vizPanel.defaultArrayComponentType);
		assertEquals(2, app.vizPanel.defaultMultiplicator);
		// With arrayVisTech#turned and multiplicator#2 as defaults, s[3] placed at (2,1) takes
		// (2,2) and (3,1).
		assertTrue(taken(2, 2) && taken(3, 1));
		assertEquals("end", run("vizGlobal varVisTech#turned\nvizVar int a;\nprintf(\"end\");", ""));
		assertTrue(taken(1, 1));
	}

	@Test
	public void visualLoopsConditionsReadAndWriteRunInCode() {
		languages("C typ", "Angli\u010dtina");
		assertEquals("5end", run("int i;\nvizVar int s[2];\nvizRead(\"%d\",s[0]);\n"
				+ "vizFor (i=0,i<1,i=i+1)\n* vizOperation s[1] = s[0] + 1;\n"
				+ "vizWhile (s[1] < 5)\n* vizOperation s[1] = s[1] + 2;\n"
				+ "vizIf (s[1] > 4)\n* vizWrite(s[1]);\nvizWrite(\"end\");", "2"));
		// Trace: s[0] = 2 comes from the input, the single vizFor pass sets s[1] = 3, vizWhile
		// raises it to 5, and vizIf prints it. Lines starting with * are written as those bodies.
		assertTrue(app.currentCommand.getText().matches("(?s).*vizWrite\\(\\S*end\\S*\\).*"));
		languages("Pascal", "Sloven\u010dina");
		// vizVstup reads 0, and the Pascal vizFor adds 1 and then 2, so a = 3.
		assertEquals("3ok", run("begin\nvizPremenna typ#turned a: integer;\nvar i: integer;\nvizVstup(a);\n"
				+ "vizFor i := 1 to 2 do\n* vizOperacia a := a + i;\nvizVystup(a);\nvizVystup('ok');\nend.", "0"));
	}

	@Test
	public void vizPauseStopsSteppingAndStartGoesOn() {
		prepare("int a;\na = 1;\nvizPause;\na = 2;\nprintf(a);", "");
		step();
		assertTrue(button("start").isEnabled());
		assertEquals("1", variable("a").getValue(""));
		assertEquals("", app.outputArea.getText());
		onEdt(button("start")::doClick);
		waitFor(() -> app.outputArea.getText().equals("2"));
	}

	@Test
	public void vizQuestionAsksAndAnswerShowsTheVerdict() {
		// The first question is checked against the value of a, the second against a literal.
		prepare("int a;\na = 4;\nvizQuestion \"What is a?\" a;\nvizQuestion \"Two plus two?\" \"4\";\nprintf(\"end\");", "");
		onEdt(button("start")::doClick);
		waitFor(app.questionPanel::isShowing);
		assertTrue(app.questionArea.getText().contains("What is a?"));
		// Start stays disabled while a question waits for its answer.
		assertFalse(button("start").isEnabled());
		onEdt(() -> {
			app.answerArea.setText("4");
			button("answer").doClick();
		});
		assertEquals("Correct! Correct answer was 4", app.answerArea.getText());
		onEdt(button("start")::doClick);
		waitFor(() -> app.questionArea.getText().contains("Two plus two?"));
		onEdt(() -> {
			app.answerArea.setText("5");
			button("answer").doClick();
		});
		assertEquals("Wrong! Correct answer was 4", app.answerArea.getText());
		onEdt(button("start")::doClick);
		waitFor(() -> app.outputArea.getText().equals("end"));
		assertFalse(app.questionPanel.isVisible());
	}

	@Test
	public void vizImageSavesTheGridPanelAndTheRunGoesOn() throws IOException {
		File file = new File(folder.getRoot(), "grid.jpg");
		prepare("vizVar int a;\nvizImage type#jpg;\nprintf(\"end\");", "");
		onEdt(button("start")::doClick);
		// Start runs the steps on a timer, so the vizImage file dialog appears on its own. Once a
		// file is chosen, the run goes on to the print.
		chooseInNextFileDialog(file);
		waitFor(() -> app.outputArea.getText().equals("end"));
		BufferedImage image = ImageIO.read(file);
		assertEquals(app.vizPanel.getWidth(), image.getWidth());
	}
}
