/*
 * Draws and measures rounded boxes for a variable, its value text and its name label. Several
 * values are stacked by shifting each box and its text multipleValueOffset pixels per index in x
 * and y. Overloads with fewer index arguments delegate to the nine-argument forms with a default
 * index. getMultipleValueDesignBorder draws an outer box in outerBorderColor, grown to enclose the
 * shifted copies.
 */
package visualization.designs;

import background.systemVariables.SimpleVariable;

import java.awt.Graphics2D;
import java.awt.geom.Area;
import java.awt.geom.RoundRectangle2D;

import visualization.Design;
import visualization.designs.colors.Blue;

public class SimpleDesign extends Design {

	public SimpleDesign(String params) {
		super(params);
		
		// These defaults replace any values from the superclass constructor and are set before
		// recalculateMultiplicator runs; the Blue set is used only when no color set was given.
		vizArc = 10;
		multipleValueOffset = 4;
		defHeight = 40;
		defWidth = 40;
		
		if(this.colors == null)
			this.colors = new Blue();
		
		recalculateMultiplicator(1);
	}

	@Override
	public Area getDesignBorder(Graphics2D g, Boolean draw, Boolean active, int x, int y,
			int width, int height) {
		// Unshifted box, which lines up with the value text placed by the five-argument
		// getDesignValueShape.
		Area part = new Area(new RoundRectangle2D.Double(x, y, width - 1, height - 1, vizArc, vizArc));

        if(draw)
        	this.drawIt(g, part, colors.standardBorderColor, active, colors.activeBorderColor, true, colors.standardFillColor, colors.activeFillColor);
        
        return part;
	}
	
	@Override
	public Area getDesignBorder(Graphics2D g, Boolean draw, Boolean active, int x, int y,
			int width, int height, int valueNumberX) {
		// A single index stacks along x only, and row 0 still shifts one step in y.
		return getDesignBorder(g, draw, active, x, y, width, height,  valueNumberX, 0);
	}
	
	@Override
	public Area getDesignBorder(Graphics2D g, Boolean draw, Boolean active, int x, int y,
			int width, int height, int valueNumberX, int valueNumberY) {
		// Each index adds one multipleValueOffset step, counting from one step: with the default
		// offset of 4, index 0 moves the box 4 pixels and index 2 moves it 12.
		Area part = new Area(new RoundRectangle2D.Double(x + multipleValueOffset*(valueNumberX+1), y + multipleValueOffset*(valueNumberY+1),
        		width - 1, height - 1, vizArc, vizArc));
		
        if(draw)
        	this.drawIt(g, part, colors.standardBorderColor, active, colors.activeBorderColor, true, colors.standardFillColor, colors.activeFillColor);
        
        return part;
	}
	
	@Override
	public Area getMultipleValueDesignBorder(Graphics2D g, Boolean draw, int x,
			int y, int width, int height, int valuesX, int valuesY) {
		// Grows by the same steps; when valuesX and valuesY equal the highest indices, the outer
		// box ends one pixel past the last inner box, which is one pixel smaller than width and
		// height.
		Area part = new Area(new RoundRectangle2D.Double(x, y, width + multipleValueOffset*(valuesX+1),
				height + multipleValueOffset*(valuesY+1), vizArc, vizArc));
		if(draw)
			this.drawIt(g, part, colors.outerBorderColor);
		return part;
	}
				
	@Override
	public Area getDesignValueShape(Graphics2D g, Boolean draw, SimpleVariable var, int x, int y) {
		// Index -1 cancels the shift, since the offset is multiplied by index plus one.
		return getDesignValueShape(g, draw, var, x, y, -1, -1);
	}
	
	@Override
	public Area getDesignValueShape(Graphics2D g, Boolean draw, SimpleVariable var, int x, int y, int valueNumber) {
		// Row 0 matches the eight-argument getDesignBorder, which also passes 0 for the y index.
		return getDesignValueShape(g, draw, var, x, y, valueNumber, 0);
	}
	
	@Override
	public Area getDesignValueShape(Graphics2D g, Boolean draw, SimpleVariable var, int x, int y,
			int valueNumberX, int valueNumberY) {
		String val = var.getValue("string");
		Area vA = getAreaFromString(g, val, valueFont);
		// Get start-positions.
		int w = x + multipleValueOffset*(valueNumberX+1) + Math.round(this.vizWidth/2) - Math.round(vA.getBounds().width/2);
	    int h = y + multipleValueOffset*(valueNumberY+1) + Math.round(this.vizHeight/2) + Math.round(vA.getBounds().height/2);
		 
	     moveAreaTo(vA, w, h);
	        
	     if(draw)
	        this.drawIt(g, val, valueFont, colors.standardValueColor, var.isActive(), colors.activeValueColor, w, h);
	        
        return vA;
	}
	
	@Override
	public Area getDesignNameShape(Graphics2D g, Boolean draw, String name, int x, int y, int width, int height) {
	     Area vA = getAreaFromString(g, name, nameFont);
	        int w = x  + Math.round(width/2) - Math.round(vA.getBounds().width/2);
	        // Places the name one text height plus 5 pixels below the box's bottom edge.
	        int h =  y + height + vA.getBounds().height + 5;
	        moveAreaTo(vA, w, h);
	        if(draw)
	        	this.drawIt(g, name, nameFont, colors.standardTextColor, false, null, w, h);
	        return vA;
	}
	
	@Override
	public Area getDesignNameShape(Graphics2D g, Boolean draw, String name, int x, int y, int width, int height, int valuesX, int valuesY) {
	     Area vA = getAreaFromString(g, name, nameFont);
	        // Centers under the widened outer box and drops below its extra height; width 40 with
	        // valuesX 1 puts the center at x + 24.
	        int w = x  + Math.round((width + multipleValueOffset*(valuesX+1))/2) - Math.round(vA.getBounds().width/2);
	        int h =  y + height + vA.getBounds().height + multipleValueOffset*(valuesY+1) + 5;
	        moveAreaTo(vA, w, h);
	        if(draw)
	        	this.drawIt(g, name, nameFont, colors.standardTextColor, false, null, w, h);
	        return vA;
	}
	
}
