/*
 * Fills the color fields the designs read; DefaultDesign falls back to this set, though it uses
 * only the active border, the active value and the outer border colors from it.
 */
package visualization.designs.colors;

import java.awt.Color;

import visualization.DesignColorSet;

public class Red extends DesignColorSet {

	public Red() {
		this.standardBorderColor = Color.BLACK;
		this.activeBorderColor = Color.RED;
		this.standardFillColor = Color.WHITE;
		this.activeFillColor = new Color(255,200,200);
		this.standardValueColor = Color.BLACK;
		this.activeValueColor = Color.RED;
		this.standardTextColor = Color.BLACK;
		this.outerBorderColor = new Color(180,180,180);
	}
	
}
