/*
 * Sets the eight colors the designs read: black standard borders, values and text, a white
 * standard fill, a (180,180,180) outer border, and Color.BLUE for the active border and value.
 */
package visualization.designs.colors;

import java.awt.Color;

import visualization.DesignColorSet;

public class Blue extends DesignColorSet {

	public Blue() {
		this.standardBorderColor = Color.BLACK;
		this.activeBorderColor = Color.BLUE;
		this.standardFillColor = Color.WHITE;
		this.activeFillColor = new Color(200,200,255);
		this.standardValueColor = Color.BLACK;
		this.activeValueColor = Color.BLUE;
		this.standardTextColor = Color.BLACK;
		this.outerBorderColor = new Color(180,180,180);
	}
	
}
