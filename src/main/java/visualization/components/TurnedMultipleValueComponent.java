package visualization.components;

import background.systemVariables.ArrayVariable;

import java.awt.Graphics2D;
import java.awt.geom.Area;

import visualization.VisualComponent;

/**
 * A component representing several values of the same
 * variable in one, connected but formally separated box
 * with the positions flipped
 */
public class TurnedMultipleValueComponent extends VisualComponent {

	/**
	 * A default constructor
	 * @param var the connected array variable
	 */
	public TurnedMultipleValueComponent(ArrayVariable var){
		super(var);
	}
	
	/**
	 * @see visualization.VisualComponent#getBorder(Graphics2D, Boolean)
	 */
	public Area getBorder(Graphics2D g,Boolean draw){
		Area result = new Area();
		// Same as MultipleValueComponent but stacked vertically as one column of size rows. Cell i
		// sits at y+i*vizHeight, so i=2 is at y+140 with 70 px cells.
		Area border = dizajn.getMultipleValueDesignBorder(g, draw, this.x, this.y, dizajn.vizWidth, dizajn.vizHeight*array.size, 1, array.size);
		result.add(border);
		for (int i=0;i<array.size;i++){
			// The column index is always 0; cell i shows element i+array.posun.
			Area part = dizajn.getDesignBorder(g, draw, array.getNth(i+array.posun).isActive(), this.x, this.y+i*dizajn.vizHeight, dizajn.vizWidth, dizajn.vizHeight, 0, i);
			result.add(part);
		}
		return result;
	}
	
	/**
	 * @see visualization.VisualComponent#getValueShape(Graphics2D, Boolean)
	 */
	public Area getValueShape(Graphics2D g,Boolean draw){
		Area result = new Area();
		for (int i=0;i<array.size;i++){
			// Uninitialized elements are skipped, leaving their cells empty inside the border.
			if (array.getNth(i+array.posun).initialized){
				Area vA = dizajn.getDesignValueShape(g, draw, array.getNth(i+array.posun), this.x, this.y+i*dizajn.vizHeight, 0, i);
				result.add(vA);
			}
		}
		return result;
	}
	
	/**
	 * @see visualization.VisualComponent#getNameShape(Graphics2D, Boolean)
	 */
	public Area getNameShape(Graphics2D g, Boolean draw){
		return dizajn.getDesignNameShape(g, draw, array.name, this.x, this.y, dizajn.vizWidth, array.size*dizajn.vizHeight, 1, array.size);
	}
}
