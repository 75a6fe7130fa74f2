/*
 * Same layout as the other sets, with black and white for standard states, the active border and
 * value at (150,50,200), and the active fill at (240,200,255).
 */
package visualization.designs.colors;

import java.awt.Color;

import visualization.DesignColorSet;

public class Violet extends DesignColorSet  {

	public Violet() {
		this.standardBorderColor = Color.BLACK;
		this.activeBorderColor = new Color(150, 50, 200);
		this.standardFillColor = Color.WHITE;
		this.activeFillColor = new Color(240, 200, 255);
		this.standardValueColor = Color.BLACK;
		this.activeValueColor = new Color(150, 50, 200);
		this.standardTextColor = Color.BLACK;
		this.outerBorderColor = new Color(180,180,180);
	}
	
}
