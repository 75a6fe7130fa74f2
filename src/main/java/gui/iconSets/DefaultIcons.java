/*
 * Fills each icon field inherited from GUIIcons by loading a PNG through SourceBound, which
 * resolves names against this package's folder. An IOException on read is printed and leaves that
 * field null.
 */
package gui.iconSets;

import gui.GUIIcons;

/**
 * Default set of icons for the program GUI
 */
public class DefaultIcons extends GUIIcons {

	SourceBound sourceBound;
	
	/**
	 * Loads the icons from the package resources
	 */
	public DefaultIcons() {
		// Must be created first, since every following load goes through it.
		this.sourceBound = new SourceBound();
		this.saveAll = this.sourceBound.getImage("BlackSave-icon.png");
		this.save = this.sourceBound.getImage("PictureSave-icon.png");
		this.saveText = this.sourceBound.getImage("TextSave-icon.png");
		// Toggle pairs follow: each state gets its own image, swapped by callers.
		this.gridOn = this.sourceBound.getImage("GridChosen-icon.png");
		this.gridOff = this.sourceBound.getImage("Grid-icon.png");
		this.processedOff = this.sourceBound.getImage("NotProcessed-icon.png");
		this.processedOn = this.sourceBound.getImage("Processed-icon.png");
		this.cancel = this.sourceBound.getImage("Cancel-icon.png");
		this.done = this.sourceBound.getImage("Done-icon.png");
		this.next = this.sourceBound.getImage("NextStep-icon.png");
		this.nextDisabled = this.sourceBound.getImage("DisabledNextStep-icon.png");
		this.openText = this.sourceBound.getImage("Open-icon.png");
	}
}
