/*
 * Draws and measures a variable's box, its value text and its name label as Java2D Areas, with
 * fixed black borders and text and white fills. From the color set it takes only the active border
 * color, the active value color and the outer border color. Each shape method paints only when
 * draw is true but returns the Area either way. The value-number arguments are ignored, so every
 * value lands on the same spot.
 */
package visualization.designs;

import background.systemVariables.SimpleVariable;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Area;

import visualization.Design;
import visualization.designs.colors.Red;

public class DefaultDesign extends Design {

	public DefaultDesign(String params) {
		super(params);
		
		// Falls back to the Red set only when the superclass constructor leaves colors unset.
		if(colors == null)
			this.colors = new Red();

	}
	
	@Override
	public Area getDesignBorder(Graphics2D g, Boolean draw, Boolean active, int x, int y,
			int width, int height, int valueNumberX /*not used*/, int valueNumberY /*not used*/) {
		// Inset one pixel at the left and top; the active fill is white as well, so only the
		// border color marks an active box.
		Area part = new Area(new Rectangle(x+1, y+1, width - 1, height - 2));

        if(draw)
        	this.drawIt(g, part, Color.BLACK/*standardBorderColor*/, active, colors.activeBorderColor, true, Color.WHITE/*standardFillColor*/, Color.WHITE/*activeFillColor*/);
        
        return part;
	}
	
	@Override
	public Area getMultipleValueDesignBorder(Graphics2D g, Boolean draw, int x,
			int y, int width, int height, int valuesX /*not used*/, int valuesY /*not used*/) {
		Area part = new Area(new Rectangle(x, y, width+1, height));
		if(draw)
			this.drawIt(g, part, colors.outerBorderColor);
		return part;
	}
				
	@Override
	public Area getDesignValueShape(Graphics2D g, Boolean draw, SimpleVariable var, int x, int y,
			int valueNumberX /*not used*/, int valueNumberY /*not used*/) {
		String val = var.getValue("string");
		Area vA = getAreaFromString(g, val, valueFont);
		// Get start-positions.
		int w = x + Math.round(this.vizWidth/2) - Math.round(vA.getBounds().width/2);
	    int h = y + Math.round(this.vizHeight/2) + Math.round(vA.getBounds().height/2);
		 
	     moveAreaTo(vA, w, h);
	     if(draw)
	        this.drawIt(g, val, valueFont, Color.BLACK/*standardValueColor*/, var.isActive(), colors.activeValueColor, w, h);
	        
        return vA;
	}
	
	@Override
	public Area getDesignNameShape(Graphics2D g, Boolean draw, String name, int x, int y, int width, int height, int valuesX /*not used*/, int valuesY /*not used*/) {
	     Area vA = getAreaFromString(g, name, nameFont);
	        int w = x  + Math.round(width/2) - Math.round(vA.getBounds().width/2);
	        // Places the name centered under the box, one text height plus a 5-pixel gap below its
	        // bottom edge.
	        int h =  y + height + vA.getBounds().height + 5;
	        moveAreaTo(vA, w, h);
	        if(draw)
	        	this.drawIt(g, name, nameFont, Color.BLACK/*standardTextColor*/, false, null, w, h);
	        return vA;
	}
	
}
