package visualization.components;

import background.systemVariables.ArrayVariable;

import java.awt.Graphics2D;
import java.awt.geom.Area;

import visualization.VisualComponent;

/**
 * A component representing several values of the same
 * variable in one, connected but formally separated box
 */
public class MultipleValueComponent extends VisualComponent {

	/**
	 * A default constructor
	 * @param var the connected array variable
	 */
	public MultipleValueComponent(ArrayVariable var){
		super(var);
	}
	
	/**
	 * @see visualization.VisualComponent#getBorder(Graphics2D, Boolean)
	 */
	public Area getBorder(Graphics2D g, Boolean draw){
		Area result = new Area();
		// The outer border spans all size cells; each cell i is then added at x+i*vizWidth, so
		// with vizWidth 70 cell 2 starts at x+140.
		Area border = dizajn.getMultipleValueDesignBorder(g, draw, this.x, this.y, dizajn.vizWidth*array.size, dizajn.vizHeight, array.size);
		result.add(border);
		for (int i=0;i<array.size;i++){
			// Cell i shows element i+array.posun, so the box covers size elements starting at
			// posun.
			Area part = dizajn.getDesignBorder(g, draw, array.getNth(i+array.posun).isActive(), this.x+i*dizajn.vizWidth, this.y, dizajn.vizWidth, dizajn.vizHeight, i);
			result.add(part);
		}
		return result;
	}
	
	/**
	 * @see visualization.VisualComponent#getValueShape(Graphics2D, Boolean)
	 */
	public Area getValueShape(Graphics2D g, Boolean draw){
		Area result = new Area();
		for (int i=0;i<array.size;i++){
			// Uninitialized elements add no value shape, leaving the cell empty inside its border.
			if (array.getNth(i+array.posun).initialized){
				Area vA = dizajn.getDesignValueShape(g, draw, array.getNth(i+array.posun), this.x+i*dizajn.vizWidth, this.y, i);
				result.add(vA);
			}
		}
		return result;
	}
	
	/**
	 * @see visualization.VisualComponent#getNameShape(Graphics2D, Boolean)
	 */
	public Area getNameShape(Graphics2D g, Boolean draw){
		return dizajn.getDesignNameShape(g, draw, array.name, this.x, this.y, array.size*dizajn.vizWidth, dizajn.vizHeight, array.size);
	}
}
