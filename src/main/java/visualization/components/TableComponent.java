/*
 * Draws a two-dimensional variable as a grid of boxes, one per cell, read from the table starting
 * at the posunY and posunX offsets. The inherited design object supplies each piece as an Area:
 * one outer border, a border per cell, a value per cell and one name shape spanning the whole
 * grid.
 */
package visualization.components;

import background.systemVariables.TableVariable;

import java.awt.Graphics2D;
import java.awt.geom.Area;

import visualization.VisualComponent;

/**
 * A component used to visualize 2D arrays in a table
 */
public class TableComponent extends VisualComponent {
	
	/**
	 * A default constructor
	 * @param var the connected table variable
	 */
	public TableComponent(TableVariable var){
		super(var);
	}

	/**
	 * @see visualization.VisualComponent#getBorder(Graphics2D, Boolean)
	 */
	public Area getBorder(Graphics2D g, Boolean draw){
		Area result = new Area();
		Area border = dizajn.getMultipleValueDesignBorder(g, draw, this.x, this.y, dizajn.vizWidth*table.sizeY, dizajn.vizHeight*table.sizeX, table.sizeY, table.sizeX);
		result.add(border);
		// The outer loop runs over sizeY along x and the inner over sizeX along y. Cell (i, j)
		// shows entry (i+posunY, j+posunX) at x+i*vizWidth, y+j*vizHeight, so with 70 px boxes
		// cell (2, 1) lands 140 px right of and 70 px below the corner.
		for (int i=0;i<table.sizeY;i++){
			for (int j=0;j<table.sizeX;j++){
				Area part = dizajn.getDesignBorder(g, draw, table.getNth(i+table.posunY, j+table.posunX).isActive(), this.x+i*dizajn.vizWidth, this.y+j*dizajn.vizHeight, dizajn.vizWidth, dizajn.vizHeight, i, j);
				result.add(part);
			}
		}
		return result;
	}
	
	/**
	 * @see visualization.VisualComponent#getValueShape(Graphics2D, Boolean)
	 */
	public Area getValueShape(Graphics2D g, Boolean draw){
		Area result = new Area();
		for (int i=0;i<table.sizeY;i++){
			for (int j=0;j<table.sizeX;j++){
				// Uninitialized cells add nothing, leaving their boxes empty.
				if (table.getNth(i+table.posunY, j+table.posunX).initialized){
					Area vA = dizajn.getDesignValueShape(g, draw, table.getNth(i+table.posunY, j+table.posunX), this.x+i*dizajn.vizWidth, this.y+j*dizajn.vizHeight, i, j);
					result.add(vA);
				}
			}
		}
		return result;
	}
	
	/**
	 * @see visualization.VisualComponent#getNameShape(Graphics2D, Boolean)
	 */
	public Area getNameShape(Graphics2D g, Boolean draw){
		return dizajn.getDesignNameShape(g, draw, table.name, this.x, this.y, table.sizeY*dizajn.vizWidth, table.sizeX*dizajn.vizHeight, table.sizeY, table.sizeX);
	}
	
}
