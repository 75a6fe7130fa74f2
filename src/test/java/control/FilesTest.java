/*
 * Drives the save and open buttons through their real file dialogs and checks what lands on disk
 * or back in the window. A button is pressed on the event thread without waiting, because its
 * dialog is modal, and the file is then picked or cancelled from the test thread. Code files are
 * compared byte for byte: program, input and settings are separated by ### lines, and each setting
 * is written as a box index.
 */
package control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FilesTest extends AppFixture {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private BufferedImage savedPicture(String button) throws IOException {
		File file = new File(folder.getRoot(), button + ".png");
		press(button);
		chooseInNextFileDialog(file);
		waitFor(file::exists);
		// An empty task on the event thread returns only after the button handler still running
		// there has returned, so the image is complete before it is read.
		onEdt(() -> {});
		return ImageIO.read(file);
	}

	/** Presses the button, cancels its file dialog and tells whether the default file was written. */
	private boolean cancelWritesDefault(String button, String defaultName) {
		press(button);
		chooseInNextFileDialog(null);
		onEdt(() -> {});
		// delete returns true only if the default file was written, and it also removes that file
		// from the working directory.
		return new File(defaultName).delete();
	}

	@Test
	public void saveVisualisationWritesTheGridPanelAsPng() throws IOException {
		BufferedImage image = savedPicture("save");
		assertEquals(app.vizPanel.getWidth(), image.getWidth());
		assertEquals(app.vizPanel.getHeight(), image.getHeight());
		// Cancelling the dialog must not fall back to writing image.png.
		assertFalse(cancelWritesDefault("save", "image.png"));
	}

	@Test
	public void saveApplicationScreenshotWritesTheWholeWindowAsPng() throws IOException {
		BufferedImage image = savedPicture("saveAll");
		assertEquals(app.getWidth(), image.getWidth());
		assertEquals(app.getHeight(), image.getHeight());
	}

	@Test
	public void saveCodeFileWritesProgramInputAndSettings() throws IOException {
		File file = new File(folder.getRoot(), "code.txt");
		languages("Pascal", "Sloven\u010dina");
		onEdt(() -> {
			app.inputText.setText("begin\nwrite('hi');\nend.");
			app.inputArea.setText("1 2");
			app.xSizeBox.setSelectedItem("50");
		});
		press("saveCode");
		chooseInNextFileDialog(file);
		waitFor(() -> file.length() > 0);
		// Pascal and Slovenčina sit at index 1 of their boxes and "50" at index 4 of the x box,
		// which gives code:1, visual:1 and xBox:4. The program keeps its own \n line breaks, while
		// the separators and settings use \r\n.
		assertEquals("begin\nwrite('hi');\nend.\r\n###\r\n1 2\r\n###\r\nvisual:1\r\ncode:1\r\ngui:0\r\nmode:0\r\nxBox:4\r\nyBox:6\r\n"
				+ System.lineSeparator(), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		assertFalse(cancelWritesDefault("saveCode", "code.txt"));
	}

	@Test
	public void openCodeFileRestoresProgramInputAndSettings() throws IOException {
		File file = folder.newFile("code.txt");
		Files.write(file.toPath(), ("begin\nwrite('hi');\nend.\r\n###\r\n1 2\r\n###\r\n"
				+ "visual:1\r\ncode:1\r\ngui:1\r\nmode:1\r\nxBox:2\r\nyBox:3\r\n").getBytes(StandardCharsets.UTF_8));
		press("openText");
		chooseInNextFileDialog(file);
		waitFor(() -> app.inputText.getText().startsWith("begin"));
		onEdt(() -> {});
		assertEquals("begin\nwrite('hi');\nend.\n", app.inputText.getText());
		assertEquals("1 2\n", app.inputArea.getText());
		assertEquals("Pascal", app.codeBox.getSelectedItem());
		assertEquals("Sloven\u010dina", app.visualBox.getSelectedItem());
		assertEquals(1, app.tabs.getTabCount());
		assertEquals("Visual mode", app.tabs.getTitleAt(0));
		// xBox:2 and yBox:3 restore box sizes of 30 and 40.
		assertEquals(30, app.vizPanel.xBoxSize);
		assertEquals(40, app.vizPanel.yBoxSize);
		assertTrue(app.highlighted.getText().contains("write"));
	}

	@Test
	public void settingsRoundTripThroughTheirBoxIndexes() {
		onEdt(() -> {
			// Lines without a colon and unknown keys are skipped. The second call leaves gui, xBox
			// and yBox as they were, as the assertion after it shows.
			app.useSettings("visual:1\ncode:1\nno colon here\nunknown:5\ngui:0\nmode:0\nxBox:9\nyBox:0");
			assertEquals("visual:1\r\ncode:1\r\ngui:0\r\nmode:0\r\nxBox:9\r\nyBox:0\r\n", app.getSettings());
			app.useSettings("visual:0\r\ncode:0\r\nmode:1");
		});
		assertEquals("visual:0\r\ncode:0\r\ngui:0\r\nmode:1\r\nxBox:9\r\nyBox:0\r\n", app.getSettings());
		// xBox index 9 gives a box width of 100, and yBox index 0 gives a height of 10.
		assertEquals(100, app.vizPanel.xBoxSize);
		assertEquals(10, app.vizPanel.yBoxSize);
		assertEquals(1, app.tabs.getTabCount());
		assertEquals("Vizualiza\u010dn\u00fd m\u00f3d", app.tabs.getTitleAt(0));
	}
}
