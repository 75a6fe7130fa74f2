/*
 * Checks the main window as it opens: its tabs, toolbar, language boxes and syntax highlighting.
 * It also checks what preparing a program, the grid button, the interface language box, the size
 * boxes and switching tabs change. Tab switches are verified through component parents, because
 * shared panels such as the grid panel appear under different tab containers.
 */
package control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.border.TitledBorder;

import language.code.Pascal;
import language.visual.Slovak;

import org.junit.Test;

public class WindowTest extends AppFixture {

	/**
	 * Copies the combo box entries in display order, so the whole list can be compared at once.
	 */
	private List<String> items(JComboBox<String> box) {
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < box.getItemCount(); i++)
			items.add(box.getItemAt(i));
		return items;
	}

	@Test
	public void startOpensTheWindowWithTabsToolbarAndLanguageBoxes() {
		assertTrue(frame.isShowing());
		assertEquals(4, app.tabs.getTabCount());
		assertEquals("Mixed mode", app.tabs.getTitleAt(0));
		assertEquals("Settings", app.tabs.getTitleAt(3));
		List<String> tips = new ArrayList<String>();
		for (Component c : app.toolBar.getComponents())
			if (c instanceof JButton)
				tips.add(((JButton) c).getToolTipText());
		assertEquals(List.of("Open code file", "Save application screenshot", "Save visualisation",
				"Save code file with input", "Hide grid", "Prepare visualisation", "Start visualisation",
				"Stop visualisation"), tips);
		// Start stays disabled until a program has been prepared.
		assertFalse(button("start").isEnabled());
		assertEquals(List.of("C typ", "Pascal"), items(app.codeBox));
		assertEquals(List.of("Angli\u010dtina", "Sloven\u010dina"), items(app.visualBox));
	}

	@Test
	public void typingAProgramShowsItHighlighted() {
		onEdt(() -> app.inputText.setText("vizVar cX#2 cY#1 int a;"));
		String html = app.highlighted.getText();
		// The highlighted text is HTML. (?s) lets .* cross line breaks, and \s* allows whitespace
		// before each keyword inside its span.
		assertTrue(html, html.matches("(?s).*class=\"viz\">\\s*vizVar.*class=\"param\">\\s*cX.*class=\"code\">\\s*int.*"));
	}

	@Test
	public void prepareEnablesStartOrReportsAnUnknownLine() {
		// A lone semicolon is still accepted as a program and enables Start.
		prepare(";", "");
		assertTrue(button("start").isEnabled());
		prepare("int a;\na = 1;", "");
		assertTrue(button("start").isEnabled());
		assertSame(app.gui.icons.processedOn, app.process.getIcon());
		assertEquals("", errors());
		// A single unknown line is enough for preparing to report it.
		prepare("int a;\nthis is no command;", "");
		assertEquals("Command wasn't recognized.", errors());
	}

	@Test
	public void gridButtonHidesAndShowsTheGrid() {
		JButton grid = button("gridOn");
		onEdt(grid::doClick);
		assertFalse(app.vizPanel.showGrid);
		assertSame(app.gui.icons.gridOff, grid.getIcon());
		assertEquals("Show grid", grid.getToolTipText());
		onEdt(grid::doClick);
		assertTrue(app.vizPanel.showGrid);
		assertSame(app.gui.icons.gridOn, grid.getIcon());
		assertEquals("Hide grid", grid.getToolTipText());
	}

	@Test
	public void languageBoxesChooseTheTranslation() {
		languages("Pascal", "Sloven\u010dina");
		assertTrue(app.translator.codeLang instanceof Pascal);
		assertTrue(app.translator.vizLang instanceof Slovak);
		assertEquals("5", run("begin\nvizPremenna a: integer;\na := 5;\nwrite(a);\nend.", ""));
		// With Slovak chosen as the visual language, the highlighter marks vizPremenna as the
		// visual keyword.
		assertTrue(app.highlighted.getText().matches("(?s).*class=\"viz\">\\s*vizPremenna.*"));
	}

	@Test
	public void settingsTabRelabelsTheInterfaceAndResizesTheGrid() {
		// The interface language box is separate from the visual language box. Switching it
		// relabels tabs, tooltips, borders and the answer button, and switching back restores the
		// English titles.
		onEdt(() -> app.guiBox.setSelectedItem("Sloven\u010dina"));
		assertEquals("Zmie\u0161an\u00fd m\u00f3d", app.tabs.getTitleAt(0));
		assertEquals("Spusti\u0165 program", button("start").getToolTipText());
		assertEquals("Vizualiz\u00e1cia: ", ((TitledBorder) app.vizPanel.getBorder()).getTitle());
		assertEquals("Jazyk programu: ", ((TitledBorder) app.codeBox.getBorder()).getTitle());
		assertEquals("Odpoveda\u0165", button("answer").getText());
		onEdt(() -> app.guiBox.setSelectedItem("Angli\u010dtina"));
		assertEquals("Mixed mode", app.tabs.getTitleAt(0));

		onEdt(() -> {
			app.xSizeBox.setSelectedItem("50");
			app.ySizeBox.setSelectedItem("100");
		});
		assertEquals(50, app.vizPanel.xBoxSize);
		assertEquals(100, app.vizPanel.yBoxSize);
	}

	@Test
	public void eachTabShowsItsOwnArrangement() {
		onEdt(() -> app.tabs.setSelectedIndex(1));
		// A Swing component has only one parent, so seeing the grid and I/O panels under tab2
		// shows they were moved there when that tab was selected.
		assertSame(app.tabs.tab2, app.vizPanel.getParent());
		assertSame(app.tabs.tab2, app.IOPanel.getParent());
		onEdt(() -> app.tabs.setSelectedIndex(2));
		assertSame(app.tabs.tab3, app.scrollInputText.getParent());
		assertSame(app.tabs.tab3, app.scrollHighlighted.getParent());
		onEdt(() -> app.tabs.setSelectedIndex(3));
		assertSame(app.tabs.tab4, app.settingsPanel.getParent());
		assertSame(app.tabs.tab4, app.toolBar.getParent());
		onEdt(() -> app.tabs.setSelectedIndex(0));
		assertSame(app.tabs.tab1, app.vizPanel.getParent());
		// In the first tab the input scroll pane sits inside inputPanel, not directly in the tab.
		assertSame(app.inputPanel, app.scrollInputText.getParent());
	}
}
