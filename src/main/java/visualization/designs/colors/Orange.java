/*
 * Keeps black standard borders, values and text on a white fill; the active border and value share
 * RGB (255,140,0), and the active fill is (255,230,200).
 */
package visualization.designs.colors;

import java.awt.Color;

import visualization.DesignColorSet;

public class Orange extends DesignColorSet {

	public Orange() {
		this.standardBorderColor = Color.BLACK;
		this.activeBorderColor = new Color(255, 140, 0);
		this.standardFillColor = Color.WHITE;
		this.activeFillColor = new Color(255, 230, 200);
		this.standardValueColor = Color.BLACK;
		this.activeValueColor = new Color(255, 140, 0);
		this.standardTextColor = Color.BLACK;
		this.outerBorderColor = new Color(180,180,180);
	}
	
}
