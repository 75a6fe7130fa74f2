package visualization;

import background.systemVariables.ArrayVariable;
import background.systemVariables.SimpleVariable;
import background.systemVariables.TableVariable;

import java.awt.Graphics2D;
import java.awt.geom.Area;

import visualization.designs.DefaultDesign;
import visualization.designs.SimpleDesign;

/**
 * Visualization of one variable. Only one of variable, array or table is set by a constructor, and
 * the other two stay null.
 */
public class VisualComponent {

	public int height;
	public int width;
	public int x;
	public int y;
	public SimpleVariable variable;
	public ArrayVariable array;
	public TableVariable table;
	public Design dizajn;
	public Boolean name;
	public Boolean value;
	public Boolean border;
	public int defaultMultiplicator=1;
	
	

	
		//CONSTRUCTORS
	public VisualComponent(SimpleVariable var, int defaultMult){
		this.variable= var;
		this.defaultMultiplicator = defaultMult;
		this.reset();
	}
	public VisualComponent(TableVariable var, int defaultMult){
		this.table= var;
		this.defaultMultiplicator = defaultMult;
		this.reset();
	}
	public VisualComponent(ArrayVariable var, int defaultMult){
		this.array= var;
		this.defaultMultiplicator = defaultMult;
		this.reset();
	}	
	/**
	 * These constructors keep defaultMultiplicator at 1 from the field initializer.
	 */
	public VisualComponent(SimpleVariable var){
		this.variable= var;
		this.reset();
	}
	public VisualComponent(TableVariable var){
		this.table= var;
		this.reset();
	}
	public VisualComponent(ArrayVariable var){
		this.array= var;
		this.reset();
	}	
	
	public void reset(){
		// This replaces any design chosen by setDesign, so call setDesign after reset.
		this.dizajn=new DefaultDesign("");
		this.x=0;
		this.y=0;
		name=true;
		value=true;
		border=true;
		// The new design starts at one cell, so the stored multiplicator is applied again.
		this.setMultiplicator(defaultMultiplicator);
	}
	
	public void setMultiplicator(int mult){
		this.dizajn.recalculateMultiplicator(mult);
	}
	public int getWidthMultiplicator(){
		// This is integer division before rounding, so the result is truncated. A vizWidth of 75
		// gives 2.
		return Math.round(this.dizajn.vizWidth/this.dizajn.defWidth);
	}
	public int getHeightMultiplicator(){
		return Math.round(this.dizajn.vizHeight/this.dizajn.defHeight);
	}

	/**
	 * The new design starts at multiplicator 1 and is not rescaled here. Any name other than
	 * "simple" gives DefaultDesign.
	 */
	public void setDesign(String name, String color){	
		switch(name){
		case "simple" : this.dizajn= new SimpleDesign(color); break;
		default : this.dizajn= new DefaultDesign(color); break;
		}
	} 
	
	/**
	 * Moves visualization to desired position
	 * 
	 * @param x possition will be moved to this x coordinate
	 * @param y possition will be moved to this y coordinate
	 */
	public void moveTo(int x, int y){
		// The 10-pixel margin matches the 20 added in initSize, which is 10 on each side.
		this.x =x+10;
		this.y =y+10;
	}
	
		//DESIGN SPECIFIC OVERLOADED
	
	/**
	 * Default gets the border area
	 * 
	 * @param graph graphic component
	 * @param isActive whether the border is also drawn to the graphic component
	 * @return shape area of border
	 */
	public Area getBorder(Graphics2D graph, Boolean isActive){
		// This returns null. When the matching flag is on, initSize passes the result to Area.add,
		// so a subclass has to return an Area here.
		return null;
	}

	/**
	 * Default gets the name area
	 * 
	 * @param graph graphic component
	 * @param isActive whether the name is also drawn to the graphic component
	 * @return shape area of the name
	 */
	public Area getNameShape(Graphics2D graph, Boolean isActive){
		return null;
	}

	/**
	 * Default gets the value area
	 * 
	 * @param graph graphic component
	 * @param isActive whether the value is also drawn to the graphic component
	 * @return shape area of value
	 */
	public Area getValueShape(Graphics2D graph, Boolean isActive){
		return null;
	}
	
	
	
		//DESIGN GENERAL METHODS
	
	/**
	 * Setting the right size of visualization according to the components of visualization(value, name, border)
	 *  
	 * @param graph graphic component
	 */
	public void initSize(Graphics2D graph){
	
		Area areagen = new Area();
	
		Area area;
		//Vytvor obraz
		if(this.border){
			// Passing false measures the shape, while draw passes true.
			area = this.getBorder(graph,false);
			areagen.add(area);
		}
		if(this.value){
			area = this.getValueShape(graph, false);
			areagen.add(area);
		}
		if(this.name){
			area = this.getNameShape(graph, false);
			areagen.add(area);
		}		
		
		
		
		
		//Vypocitaj  velkost
		this.width=areagen.getBounds().width+20;
		this.height=areagen.getBounds().height+20;
		
	}
	
	 /** 
	 * Draw the visualization of variable to Graphic component
	 * 
	 * @param graph graphic component
	 */
public void draw(Graphics2D graph){
		
		// Border first, so the value and name are drawn over it.
		if(this.border){this.getBorder(graph,true); }
		if(this.value){this.getValueShape(graph,true); }
		if(this.name){this.getNameShape(graph,true); }		
		
	}

}
