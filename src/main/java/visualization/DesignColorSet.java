/*
 * Holds the eight colors a design draws with and builds a concrete color set from a name.
 */
package visualization;

import java.awt.Color;

import visualization.designs.colors.Blue;
import visualization.designs.colors.Green;
import visualization.designs.colors.Orange;
import visualization.designs.colors.Red;
import visualization.designs.colors.Violet;

public class DesignColorSet {
	public Color standardBorderColor;
	public Color activeBorderColor;
	public Color standardFillColor;
	public Color activeFillColor;
	public Color standardValueColor;
	public Color activeValueColor;
	public Color standardTextColor;
	public Color outerBorderColor;
	
	public static DesignColorSet getColorByName(String colorName)
	{
		// A switch on a String compares with equals, so matching is case-sensitive, and a null
		// name throws NullPointerException.
		switch(colorName)
		{
		case "red" : return new Red();
		case "blue" : return new Blue(); 
		case "orange" : return new Orange();
		case "violet" : return new Violet();
		case "green" : return new Green();
		}
	// Any name other than the five listed, such as "Red" or "", gives null.
	return null;
	}
	
}
