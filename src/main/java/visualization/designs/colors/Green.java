/*
 * Gives the designs black standard borders, values and text on a white fill; the active border and
 * value share RGB (50,205,50), and the active fill is (200,255,200).
 */
package visualization.designs.colors;

import java.awt.Color;

import visualization.DesignColorSet;

public class Green extends DesignColorSet {

	public Green() {
		this.standardBorderColor = Color.BLACK;
		this.activeBorderColor = new Color(50, 205, 50);
		this.standardFillColor = Color.WHITE;
		this.activeFillColor = new Color(200,255,200);
		this.standardValueColor = Color.BLACK;
		this.activeValueColor = new Color(50, 205, 50);
		this.standardTextColor = Color.BLACK;
		this.outerBorderColor = new Color(180,180,180);
	}
	
}
