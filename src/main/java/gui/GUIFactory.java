package gui;

import gui.iconSets.DefaultIcons;
import gui.text.English;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.LayoutManager;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * Factory that constructs GUI components, determining their appearance and the appearance of their borders and tooltips
 */
public class GUIFactory {

	/**
	 * getTextArea uses codeFont for the "code" keyword and textFont for "text". Both are plain
	 * 14-point here, so changing one leaves the other as it is.
	 */
	public Font codeFont = new Font("Lucida Console", Font.PLAIN, 14);
	public Font textFont = new Font("Lucida Console", Font.PLAIN, 14);
	// Maps of components that are to change with selection of language
	public HashMap<JComponent, String> componentsWithTextBorder = new HashMap<JComponent, String>();
	public HashMap<JComponent, String> componentsWithTooltip = new HashMap<JComponent, String>();
	public HashMap<JComponent, String> combosWithTextBorder = new HashMap<JComponent, String>();
	public HashMap<JButton, String> buttonsWithText = new HashMap<JButton, String>();
	// Objects holding strings and icons for GUI representation
	public GUIText guiText = new English();
	public GUIIcons icons = new DefaultIcons();
	/**
	 * Stays null until setTabs, which the MyTabbedPane constructor calls. resetTexts dereferences
	 * it, so calling resetTexts before a MyTabbedPane exists throws NullPointerException.
	 */
	public MyTabbedPane tabs;
	
	/**
	 * More complicated way to set the text of combo boxes, in order to support "resetTexts" method
	 * @param visualBox - to determine which language the visual area is to represent
	 * @param codeBox - to determine in which language the code should be formatted
	 * @param guiBox - to determine the language of the user interface
	 */
	public void makeCombos(JComboBox<String> visualBox, JComboBox<String> codeBox, JComboBox<String> guiBox) {
		// Each box keeps its selected index across the rebuild, so the user's choice survives a
		// language change. The item order therefore fixes what each index means. An empty box
		// gives -1, which leaves the box with no selection.
		int selected = visualBox.getSelectedIndex();
		visualBox.removeAllItems();
		visualBox.addItem(this.guiText.translateComboItem("english"));
		visualBox.addItem(this.guiText.translateComboItem("slovak"));
		visualBox.setSelectedIndex(selected);
		selected = codeBox.getSelectedIndex();
		codeBox.removeAllItems();
		codeBox.addItem(this.guiText.translateComboItem("ctype"));
		codeBox.addItem(this.guiText.translateComboItem("pascal"));
		codeBox.setSelectedIndex(selected);
		selected = guiBox.getSelectedIndex();
		guiBox.removeAllItems();
		// The order here is the reverse of visualBox, so index 0 means slovak here but english
		// there. Indices are not interchangeable between boxes.
		guiBox.addItem(this.guiText.translateComboItem("slovak"));
		guiBox.addItem(this.guiText.translateComboItem("english"));
		guiBox.setSelectedIndex(selected);
	}
	
	/**
	 * Constructs a titled border with the title determined by keyword
	 * @param name - keyword
	 * @return - titled border
	 */
	public Border getBorderByName(String name) {
		// The title text is resolved once, when the border is built. A later language change shows
		// only when resetTexts builds a new border.
		return BorderFactory.createTitledBorder(this.guiText.getBorderTitle(name));
	}

	/**
	 * Constructs an empty titled border for combo boxes, with the title determined by keyword
	 * @param name - keyword
	 * @return - titled border
	 */
	public Border getComboBorderByName(String name) {
		// The empty inner border gives combo boxes a caption with no outline.
		return BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(), this.guiText.getComboDescription(name));
	}

	/**
	 * Set the GUIFactory's reference to a MyTabbedPane object, used for repainting its tabs.
	 * @param tabPane - MyTabbedPane object to be painted
	 */
	public void setTabs(MyTabbedPane tabPane) {
		this.tabs = tabPane;
	}
	
	/**
	 * Goes through all components whose description isn't fixed
	 * and resets them, in order for them to change with user language selection.
	 */
	public void resetTexts() {
		// Border titles
		for(JComponent c : this.componentsWithTextBorder.keySet()) {
			c.setBorder(this.getBorderByName(this.componentsWithTextBorder.get(c)));
		}
		// Button tooltips
		for(JComponent c : this.componentsWithTooltip.keySet()) {
			c.setToolTipText(this.guiText.getButtonDescription(this.componentsWithTooltip.get(c)));
		}
		for(JComponent c : this.combosWithTextBorder.keySet()) {
			c.setBorder(this.getComboBorderByName(this.combosWithTextBorder.get(c)));
		}
		for(JButton c : this.buttonsWithText.keySet()) {
			c.setText(this.guiText.getButtonDescription(this.buttonsWithText.get(c)));
		}
		// Tab names
		this.tabs.resetTabs(false);
	}
	
	/**
	 * Constructs the border that is displayed around a question.
	 * @param color - color in which the border is to be painted
	 * @return - constructed border
	 */
	public Border getQuestionBorder(Color color) {
		// The layers are an outer white margin (2 top, 5 each side, 0 bottom), a 2px frame in the
		// given colour, then white padding (5 top and bottom, 7 each side). Total insets are 9
		// top, 14 left, 7 bottom and 14 right.
		return BorderFactory.createCompoundBorder(
			BorderFactory.createMatteBorder(2, 5, 0, 5, Color.WHITE),
	      	BorderFactory.createCompoundBorder(
	                BorderFactory.createMatteBorder(2, 2, 2, 2, color),
	                BorderFactory.createMatteBorder(5, 7, 5, 7, Color.WHITE)));
	}
	
	/**
	 * Constructs a white JPanel with desired properties.
	 * @param layout - layout to be used
	 * @param border - border to be used 
	 * @param size - size of the panel
	 * @return - constructed JPanel
	 */
	public JPanel getJPanel(LayoutManager layout, Border border, Dimension size) {
		JPanel panel = new JPanel();
		panel.setBackground(Color.WHITE);
		// A null argument keeps the JPanel default: FlowLayout, no border and no set size.
		if(layout != null) panel.setLayout(layout);
		if(border != null) panel.setBorder(border);
		if(size != null) {
			panel.setPreferredSize(size);
			// The size is set as well as the preferred size, so the panel has these dimensions
			// even where no layout manager sizes it.
			panel.setSize(size);
		}
		return panel;
	}
	
	/**
	 * Constructs a white JPanel with desired properties.
	 * @param layout - layout to be used
	 * @param border - keyword for border 
	 * @param size - size of the panel
	 * @return - constructed JPanel
	 */
	public JPanel getJPanel(LayoutManager layout, String border, Dimension size) {
		JPanel panel;
		// An empty keyword gives a plain empty border and is not registered. Any other keyword is
		// registered so resetTexts can retitle the panel. A null keyword throws
		// NullPointerException, unlike the Border overload.
		if(border.isEmpty()) {
			panel = this.getJPanel(layout, BorderFactory.createEmptyBorder(), size);
		}
		else {
			panel = this.getJPanel(layout, this.getBorderByName(border), size);
			this.componentsWithTextBorder.put(panel, border);
		}
		return panel;
	}
	
	/**
	 * Retrieves a scroll pane with desired properties, which accommodates the given JTextArea object.
	 * @param text - JTextArea to be accommodated
	 * @param size - size of the created scroll pane
	 * @param border - keyword for border 
	 * @return - constructed JScrollPane
	 */
	public JScrollPane getScrollPane(JTextArea text, Dimension size, String border) {
		JScrollPane pane = new JScrollPane(text);
		pane.setBackground(Color.WHITE);
		if(size != null) {
			pane.setPreferredSize(size);
		}
		// Same rule as getJPanel: an empty keyword is not registered, and null throws
		// NullPointerException.
		if(border.isEmpty()) {
			pane.setBorder(BorderFactory.createEmptyBorder());
		}
		else {
			pane.setBorder(this.getBorderByName(border));
			this.componentsWithTextBorder.put(pane, border);
		}
		return pane;
	}

	/**
	 * Retrieves a scroll pane with desired properties, which accommodates the given JEditorPane object.
	 * @param text - JEditorPane to be accommodated
	 * @param size - size of the created scroll pane
	 * @param border - keyword for border 
	 * @return - constructed JScrollPane
	 */
	public JScrollPane getScrollPane(JEditorPane text, Dimension size, String border) {
		JScrollPane pane = new JScrollPane(text);
		pane.setBackground(Color.WHITE);
		if(size != null) {
			pane.setPreferredSize(size);
		}
		if(border.isEmpty()) {
			pane.setBorder(BorderFactory.createEmptyBorder());
		}
		else {
			pane.setBorder(this.getBorderByName(border));
			this.componentsWithTextBorder.put(pane, border);
		}
		return pane;
	}
	
	/**
	 * Constructs a JTextArea with desired properties.
	 * @param font - which font to use
	 * @param size - desired size of the JTextArea
	 * @param edit - whether the user is to be able to edit the contents of the JTextArea
	 * @return - constructed JTextArea
	 */
	public JTextArea getTextArea(String font, Dimension size, boolean edit) {
		JTextArea area = new JTextArea();
		area.setBorder(BorderFactory.createEmptyBorder());
		// Any keyword other than "code" or "text" leaves the look-and-feel default font.
		if(font.equals("code")) area.setFont(this.codeFont);
		if(font.equals("text")) area.setFont(this.textFont);
		if(size != null) area.setPreferredSize(size);
		area.setEditable(edit);
		area.setBackground(Color.WHITE); 
		return area;
	}
	
	/**
	 * Constructs a JEditorPane with desired properties.
	 * @param size - desired size of the JEditorPane
	 * @param edit - whether the user is to be able to edit the contents of the JEditorPane
	 * @return - constructed JEditorPane
	 */
	public JEditorPane getEditorPane(Dimension size, boolean edit) {
		JEditorPane area = new JEditorPane();
		// Text set on this pane later is rendered as HTML.
		area.setContentType("text/html");
		area.setBorder(BorderFactory.createEmptyBorder());
		if(size != null) area.setPreferredSize(size);
		area.setEditable(edit);
		area.setBackground(Color.WHITE); 
		return area;
	}
	
	/**
	 * Constructs a JButton with desired properties.
	 * @param icon - which icon to use as an icon of the button
	 * @param tool - keyword for tooltip
	 * @return - constructed JButton
	 */
	public JButton getButton(ImageIcon icon, String tool) {
		JButton button = new JButton(icon);
		// Appearance of the buttons
		button.setBorder(BorderFactory.createEmptyBorder());
		// With the empty border and no fill, only the icon is drawn.
		button.setContentAreaFilled(false);
		// Button tooltip
		button.setToolTipText(this.guiText.getButtonDescription(tool));
		// Add to collection of components with changeable tooltips
		this.componentsWithTooltip.put(button, tool);
		return button;
	}

	/**
	 * Constructs a JButton with desired properties.
	 * @param name - name of the button
	 * @return - constructed JButton
	 */
	public JButton getButton(String name) {
		// The button shows the raw keyword until the first resetTexts replaces it with
		// getButtonDescription(name).
		JButton button = new JButton(name);
		// Add to collection of components with changeable texts
		this.buttonsWithText.put(button, name);
		return button;
	}

	/**
	 * Constructs a JComboBox with desired properties.
	 * @param size - size of the combo box
	 * @param border - keyword for border
	 * @return - constructed JComboBox
	 */
	public JComboBox<String> getComboBox(Dimension size, String border) {
		JComboBox<String> box = new JComboBox<String>();
		if(size != null) {
			box.setPreferredSize(size);
		}
		box.setBackground(Color.WHITE);
		// Only null skips the caption and registration. An empty string is still registered and
		// gets a titled border, unlike getJPanel.
		if(border != null) {
			box.setBorder(this.getComboBorderByName(border));
			this.combosWithTextBorder.put(box, border);
		}
		return box;
	}
	
	
}
