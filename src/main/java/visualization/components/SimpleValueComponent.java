/*
 * Draws one simple variable as a single box: the inherited design object gets the box's position,
 * its size and the variable's state, and returns the border, value and name as separate Areas.
 */
package visualization.components;

import background.systemVariables.SimpleVariable;

import java.awt.Graphics2D;
import java.awt.geom.Area;

import visualization.VisualComponent;

/**
 * A component representing a single value
 */
public class SimpleValueComponent extends VisualComponent {

	/**
	 * A default constructor
	 * @param var the connected variable
	 */
	public SimpleValueComponent(SimpleVariable var){
		super(var);
	}
	
	public Area getBorder(Graphics2D g,Boolean draw){
		return dizajn.getDesignBorder(g, draw, variable.isActive(), this.x, this.y, dizajn.vizWidth, dizajn.vizHeight);
	}
	
	public Area getValueShape(Graphics2D g, Boolean draw){
		// An uninitialized variable gives an empty Area, so its box is drawn without a value.
		if (variable.initialized){
			return dizajn.getDesignValueShape(g, draw, variable, this.x, this.y);
		}
		else {
			return new Area();
		}
	}

	public Area getNameShape(Graphics2D g, Boolean draw){
		return dizajn.getDesignNameShape(g, draw, variable.name, this.x, this.y, dizajn.vizWidth, dizajn.vizHeight);
	}
}
