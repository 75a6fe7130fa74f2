package gui;

import gui.iconSets.DefaultIcons;

import javax.swing.ImageIcon;

/**
 * Collection of all icons used by the program
 * Subclasses provide concrete icon sets, so the icons can change without changing any classes that use them
 */
public class GUIIcons {

	/**
	 * These fields stay null unless a subclass assigns them.
	 */
	public ImageIcon saveAll;
	public ImageIcon save;
	public ImageIcon saveText;
	public ImageIcon gridOn;
	public ImageIcon gridOff;
	public ImageIcon processedOff;
	public ImageIcon processedOn;
	public ImageIcon cancel;
	public ImageIcon done;
	public ImageIcon next;
	public ImageIcon nextDisabled;
	public ImageIcon openText;
	
	/**
	 * Retrieves GUIIcons object determined by set keyword, used to initialize the object for icon set selection purposes.
	 * @param type - keyword
	 * @return - GUIIcons object
	 */
	public static GUIIcons getGUIIconsByName(String type) {
		// Every keyword, matched or not, yields a DefaultIcons instance. A null keyword throws
		// NullPointerException from the string switch.
		switch (type){
			case "P\u00f4vodn\u00e9": return new DefaultIcons();
			default: return new DefaultIcons();
		}
	}
}
