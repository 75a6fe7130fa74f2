package gui;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;

import visualization.VisualPanel;

public class MyTabbedPane extends JTabbedPane{
	private static final long serialVersionUID = -1712570648984475827L;
	
	public GUIFactory gui;
	
	public JPanel inputPanel;
	public JPanel IOPanel;
	public JToolBar toolBar;
	public VisualPanel vizPanel;
	public JPanel settings;
	public JScrollPane inputText;
	public JScrollPane highlighted;
	
	public JPanel tab1;
	public JPanel tab2;
	public JPanel tab3;
	public JPanel tab4;
	
	public MyTabbedPane(JPanel inputPanelParam, JScrollPane inputTextParam, JScrollPane highlightedParam, JPanel ioPanelParam, JToolBar toolBarParam, VisualPanel vizPanelParam, JPanel settingsParam, GUIFactory guiFactory) {
		this.inputPanel = inputPanelParam;
		this.inputText = inputTextParam;
		this.highlighted = highlightedParam;
		this.IOPanel = ioPanelParam;
		this.toolBar = toolBarParam;
		this.vizPanel = vizPanelParam;
		this.settings = settingsParam;
		this.gui = guiFactory;
		// Registering with the factory lets resetTexts rename the tabs after a language change.
		this.gui.setTabs(this);
		
		this.tab1 = new JPanel();
		this.tab2 = new JPanel();
		this.tab3 = new JPanel();
		this.tab4 = new JPanel();
		
		this.tab1.setLayout(new BorderLayout());
		this.tab2.setLayout(new BorderLayout());
		this.tab3.setLayout(new BorderLayout());
		this.tab4.setLayout(new BorderLayout());
		
		this.resetTabs(false);
		// resetTabs restores the previous index, which is -1 on a fresh pane, so tab 0 is selected
		// explicitly to place the shared components.
		this.setSelectedIndex(0);
	}
	
	/**
	 * Resets the names of all tabs in this tabbed pane, in order for them to change with selection of interface language.
	 * @param blocked - whether the panel is blocked for user interactions (then it changes its state to viewing-only)
	 */
	public void resetTabs(boolean blocked) {
		// The index is saved before removeAll, because removing the tabs changes the selection.
		int i = this.getSelectedIndex();
		this.removeAll();
		if (!blocked) {
			this.addTab(this.gui.guiText.getTabName("mixed"), tab1);
			this.addTab(this.gui.guiText.getTabName("visual"), tab2);
			this.addTab(this.gui.guiText.getTabName("code"), tab3);
			this.addTab(this.gui.guiText.getTabName("settings"), tab4);
			// Restoring through the override also moves the shared components back onto the
			// restored tab.
			this.setSelectedIndex(i);
		} else {
			this.addTab(this.gui.guiText.getTabName("visual"), tab2);
			// Blocked mode shows only the visual tab, so its components are attached directly.
			this.setTab2();
		}
	}
	
	/**
	 * Moves the shared components onto the tab that is being selected, then selects it
	 * @param i - index of the tab into which the program is moving
	 */
	@Override
	public void setSelectedIndex(int i) {
		// A Swing component has a single parent, and add() takes it from its previous container.
		// Each setTab call therefore moves the shared panels, and an index outside 0 to 3 moves
		// nothing.
		switch (i) {
			case 0:
				// User is returning to the first page, move the components from the 2. and other pages onto 1. one
				this.setTab1();
				break;
			case 1:
				// User is on the 2. page, move the components from the 1. and other pages onto 2. one
				this.setTab2();
				break;
			case 2:
				// User is on the 3. page, move the components from the 1. and other pages onto 3. one
				this.setTab3();
				break;
			case 3:
				// User is on the 4. page, move the components from the 1. and other pages onto 4. one
				this.setTab4();
				break;	
		}
		super.setSelectedIndex(i);
	}
	
	public void setTab1() {
		// inputText and highlighted go back into inputPanel here, because setTab3 takes them out
		// of it.
		this.inputPanel.add(this.inputText, BorderLayout.NORTH);
		this.inputPanel.add(this.highlighted, BorderLayout.SOUTH);
		this.tab1.add(this.vizPanel, BorderLayout.CENTER);
		this.tab1.add(this.inputPanel, BorderLayout.EAST);
		this.tab1.add(this.IOPanel, BorderLayout.SOUTH);
		this.tab1.add(this.toolBar, BorderLayout.NORTH);
	}
		
	public void setTab2() {
		this.tab2.add(this.vizPanel, BorderLayout.CENTER);
		this.tab2.add(this.IOPanel, BorderLayout.SOUTH);
		this.tab2.add(this.toolBar, BorderLayout.NORTH);
	}
	
	public void setTab3() {
		this.tab3.add(this.inputText, BorderLayout.CENTER);
		this.tab3.add(this.highlighted, BorderLayout.EAST);
		this.tab3.add(this.toolBar, BorderLayout.NORTH);
	}
	
	public void setTab4() {
		this.tab4.add(this.settings, BorderLayout.CENTER);
		this.tab4.add(this.toolBar, BorderLayout.NORTH);
	}
}
