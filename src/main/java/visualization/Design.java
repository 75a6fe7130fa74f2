package visualization;

import background.systemVariables.SimpleVariable;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;

/**
 * Base design with the shared sizing and drawing helpers. Its shape methods return empty areas, so
 * designs such as DefaultDesign and SimpleDesign supply the real shapes.
 */
public class Design {
	
	public Font valueFont = new Font("Arial", Font.PLAIN , 20);
	public Font nameFont = new Font("Arial", Font.ITALIC , 19);
	public int offsetWidth = 10;
	public int offsetHeight = 6;
	public int vizArc=3;
	public int vizWidth;
	public int vizHeight;
	public int defWidth = 30;
	public int defHeight = 30;
	public int multipleValueOffset=0; 	// this variable stores offset which should be in most cases automatically the same, 
								// but in case that for some weird reason it is not you can modify the value directly in specific design class

	public DesignColorSet colors;

	
	//CONSTRUCTOR
	public Design(String color) {
		// An unknown name leaves colors null, and a null name throws NullPointerException in the
		// switch.
		this.colors=DesignColorSet.getColorByName(color);
		// Every design starts at one cell, which is 30x30 with the default sizes.
		this.recalculateMultiplicator(1);
	}
	
	
	/**
	 * recalculates dimension of design based on multiplicator
	 * @param multiplicator
	 */
	public void recalculateMultiplicator(int multiplicator){
		// Only the width is scaled, and the height stays one cell. A multiplicator of 3 gives
		// 90x30.
		this.recalculateMultiplicator(multiplicator, 1); 
	}
	/**
	 * recalculates dimension of design based on multiplicatorX and multiplicatorY
	 * @param multiplicatorX
	 * @param multiplicatorY
	 */
	public void recalculateMultiplicator(int multiplicatorX, int multiplicatorY){
        // Each dimension is a whole number of default cells. Multiplicators 2 and 3 give 60x90.
        this.vizWidth=multiplicatorX*this.defWidth;
        this.vizHeight=multiplicatorY*this.defHeight;
	}

	/**
	 * Draws the shape area to graphic component with fill color 
	 * 
	 * @param graph graphic component
	 * @param shape drawed shape
	 * @param color color of border of shape
	 * @param isActive is shape active(is clicked)
	 * @param colorActive color of border of shape when the shape is active
	 */
	public void drawIt(Graphics2D graph, Area shape, Color color, 	Boolean fill, Color fillColor, Color fillActiveColor){drawIt(graph,shape, color, false,Color.BLACK,fill, fillColor, fillActiveColor); }
	/**
	 * The black colors are placeholders. They are never used because isActive and fill are false.
	 */
	public void drawIt(Graphics2D graph, Area shape, Color color){ drawIt(graph,shape, color, false, Color.BLACK,false,Color.BLACK,Color.BLACK); }
	public void drawIt(Graphics2D graph, Area shape, Color color, Boolean isActive, Color colorActive){ drawIt(graph, shape, color, isActive, colorActive, false,Color.BLACK,Color.BLACK); }
	public void drawIt(Graphics2D graph, Area shape, Color color, Boolean isActive, Color colorActive, Boolean fill, Color fillColor, Color fillActiveColor){
		// The fill is painted before the outline so that the border stays visible on top. isActive
		// swaps both colors.
		if(fill){
			graph.setColor(fillColor);
			if(isActive){graph.setColor(fillActiveColor);}
			graph.fill(shape);
		}
		graph.setColor(color);
		if(isActive){graph.setColor(colorActive);}
		graph.draw(shape);
	}

	/**
	 * Draws the text to graphic component
	 * 
	 * @param graph graphic component
	 * @param text drawed text
	 * @param font text font
	 * @param color text color
	 * @param isActive is shape active(is clicked)
	 * @param colorActive color of text when shape is active
	 * @param x coordinates where the text will be drawed
	 * @param y y coordinates where the text will be drawed
	 */
	public void drawIt(Graphics2D graph,String text, Font font, Color color, Boolean isActive, Color colorActive, int x, int y){
		// The font and color stay set on graph after this returns.
		graph.setFont(font);
		graph.setColor(color);
		if(isActive){graph.setColor(colorActive);}
		graph.drawString(text,x,y);
	}
	
	/**
	 * Creates from string shape Area with specified font 
	 * 
	 * @param graph graphic component which calculates the font size for the string where is string drawed 
	 * @param string string which should be used for creating shape 
	 * @param font font of shape
	 * @return shape of string in given font
	 */
	public Area getAreaFromString(Graphics2D graph,String string, Font font){
		// The graph's font render context is used so that the outline matches how the text is
		// rendered on this graph. The outline sits on a baseline at y 0, so its bounds start at
		// negative y.
		GlyphVector gv = font.createGlyphVector(graph.getFontMetrics(font).getFontRenderContext(),string);
		Shape shape = gv.getOutline();
		return new Area(shape);

	}

	/**
	 * Moves the given shape by given coordinates
	 * 
	 * @param area area which will be moved
	 * @param x area will be translated by this x offset
	 * @param y area will be translated by this y offset
	 */
	public void moveAreaTo(Area area, int x, int y){
		AffineTransform transform = new AffineTransform();
		transform.translate(x,y);
		// The given area is changed in place, and nothing is returned.
		area.transform(transform);
	}	

	/**
	 * get dimensions of in string specified variable
	 * @param graph graphic component
	 * @param var specified variable which is shown on visualization
	 * @return width and height of the value including offsets
	 */
	public int[] getDimensions(Graphics2D graph,SimpleVariable var){
		int[] dim = new int[2];
		Area area = this.getAreaFromString(graph,var.getValue("string"),valueFont);

		Rectangle bounds = area.getBounds();

		// The text bounds are padded on both sides. A 40x15 outline gives 60x27.
		dim[0]= bounds.width+2*this.offsetWidth;
		dim[1]= bounds.height+2*this.offsetHeight;

		return dim;
	}

	
	public Area getMultipleValueDesignBorder(Graphics2D graph, Boolean isActive, int width, int height, int offsetX, int offsetY, int positionX){
		// Overloads like this one fill the missing positions with 1.
		return getMultipleValueDesignBorder(graph,isActive,width,height,offsetX,offsetY,positionX,1);
	}
	/** 
	 * Default creates shape area for border. 
	 * If the default vizualization doesn't fit on required the method can be overloaded in specific design
	 * 
	 * @param graph graphic component
	 * @param isActive is the shapes were clicked
	 * @param width width of holder
	 * @param height height of holder
	 * @return shape area for border
	 */
	public Area getMultipleValueDesignBorder(Graphics2D graph, Boolean isActive, int width, int height, int offsetX, int offsetY , int positionX, int positionY){

		// The base design contributes no shape, so the bounds stay empty.
		return new Area();
	}

	public Area getDesignBorder(Graphics2D graph, Boolean isActive,Boolean isHolder, int width, int height, int offsetX, int offsetY){
		return getDesignBorder(graph,isActive,isHolder, width, height, offsetX, offsetY,1,1);
	}
	public Area getDesignBorder(Graphics2D graph, Boolean isActive,Boolean isHolder, int width, int height, int offsetX, int offsetY,int positionX){
	return getDesignBorder(graph,isActive,isHolder, width, height, offsetX, offsetY,positionX,1);
	}
	/** 
	 * Default creates shape area for border. 
	 * If the default vizualization doesn't fit on required the method can be overloaded in specific design
	 * 
	 * @param graph graphic component
	 * @param isActive is the shapes were clicked
	 * @param width width of holder
	 * @param height height of holder
	 * @return shape area for border
	 */
	public Area getDesignBorder(Graphics2D graph, Boolean isActive,Boolean isHolder, int width, int height, int offsetX, int offsetY,int positionX,int positionY){

		return new Area();
	}
	public Area getDesignValueShape(Graphics2D graph, Boolean isActive, SimpleVariable var, int width, int height){
	return getDesignValueShape(graph,isActive, var,  width,height,1,1);
	}
	public Area getDesignValueShape(Graphics2D graph, Boolean isActive, SimpleVariable var, int width, int height, int positionX){
	return getDesignValueShape(graph,isActive, var,  width,height,positionX,1);
	}
	public Area getDesignValueShape(Graphics2D graph, Boolean isActive, SimpleVariable var, int width, int height, int positionX, int positionY){

		return new Area();
	}
	
	
	/** 
	 * Default creates shape area for name.
	 * 
	 * @param graph
	 * @param isActive
	 * @param name
	 * @param offsetX
	 * @param offsetY
	 * @return shape area for name
	 */
	public Area getDesignNameShape(Graphics2D graph, Boolean isActive, String name, int width, int height, int offsetX, int offsetY){
		return getDesignNameShape(graph,isActive, name, width, height, offsetX,offsetY,1,1);
	}
	public Area getDesignNameShape(Graphics2D graph, Boolean isActive, String name, int width, int height, int offsetX, int offsetY, int positionX){
	return getDesignNameShape(graph,isActive, name, width, height, offsetX,offsetY,positionX,1);
	}
	public Area getDesignNameShape(Graphics2D graph, Boolean isActive, String name, int width, int height, int offsetX, int offsetY, int positionX, int positionY){

		return new Area();
	}
	
}
