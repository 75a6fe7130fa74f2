package visualization;

import background.systemVariables.ArrayVariable;
import background.systemVariables.SimpleVariable;
import background.systemVariables.TableVariable;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

import visualization.components.MultipleValueComponent;
import visualization.components.SimpleValueComponent;
import visualization.components.TableComponent;
import visualization.components.TurnedMultipleValueComponent;

/**
 * The main area were the visualization happens
 * + "background management"
 */
public class VisualPanel extends JPanel {
	private static final long serialVersionUID = 6590843126022881438L;

	/**
	 * A list of all components that are currently visible
	 */
	private ArrayList<VisualComponent> components;
	
	/**
	 * The graphics of this panel
	 * set during draw/paint
	 */
	private Graphics2D graphics;
	
	/**
	 * A table representing the grid boxes to remember which ones are taken
	 */
	public boolean[][] tableOfViz;
	/**
	 * indicates whether the table of visualizations has been initialized
	 */
	public boolean tableIsSet=false;
	/**
	 * Whether grid boxes should be visible
	 */
	public Boolean showGrid=true;
	
	//defaults
	public String defaultSimpleComponentType="simple";
	public String defaultArrayComponentType="multiple";
	public String defaultTableComponentType="table";
	public String defaultDesignType="default";
	public String defaultColorScheme="";
	public int defaultMultiplicator=1;
	/**
	 * The height of a box in the grid,
	 * should ideally share a multiple relationship with the component heights
	 */
	public int yBoxSize=70;
	/**
	 * The width of a box in the grid,
	 * should ideally share a multiple relationship with the component widths
	 */
	public int xBoxSize=70;
	
	/**
	 * The amount of boxes that possibly fit on the x-dimension
	 */
	private int xSizeInBoxes;
	/**
	 * The amount of boxes that possibly fit on the y-dimension
	 */
	private int ySizeInBoxes;
	
	/**
	 * A simple constructor that just sets the graphics and resets the state
	 */
	public VisualPanel(){
		// Swing returns null from getGraphics before the panel is displayable, so graphics usually
		// stays null until paintComponent replaces it.
		graphics=(Graphics2D)this.getGraphics();
		reset();
	}
	
	/**
	 * Resets the state of the visualization, removes all components,
	 * sets defaults
	 */
	public void reset(){
		// A fresh list and a cleared tableIsSet make the next paint or added component rebuild the
		// grid table from the current panel size.
		this.components=new ArrayList<VisualComponent>();
		tableIsSet=false;
		resetDefaults();
	}
	
	/**
	 * Refreshes the panel
	 */
	public void refresh(){
		this.revalidate();
		this.repaint();
	}
	
	/**
	 * Resets defaults
	 */
	public void resetDefaults(){
		defaultSimpleComponentType="simple";
		defaultArrayComponentType="multiple";
		defaultTableComponentType="table";
		defaultDesignType="default";
		defaultColorScheme="";
		defaultMultiplicator=1;
	}
	
	/**
	 * Sets the defaults according to the pairs in the hashmap
	 * @param params
	 */
	public void setDefaults(HashMap<String,String> params){
		// Only keys present overwrite a default; absent ones keep their value. These keys differ
		// from the per-component keys read in addVisualComponent.
		if (params.containsKey("varVisTech")){
			defaultSimpleComponentType=params.get("varVisTech");
		}
		if (params.containsKey("arrayVisTech")){
			defaultArrayComponentType=params.get("arrayVisTech");
		}
		if (params.containsKey("duoArrayVisTech")){
			defaultTableComponentType=params.get("duoArrayVisTech");
		}
		if (params.containsKey("design")){
			defaultDesignType=params.get("design");
		}
		if (params.containsKey("color")){
			defaultColorScheme=params.get("color");
		}
		if (params.containsKey("multiplicator")){
			// Throws NumberFormatException if the value is not an integer.
			defaultMultiplicator=Integer.parseInt(params.get("multiplicator"));
		}
	}
	
	/**
	 * Initializes the table of visualizations with the box system and
	 * maps all fields to "false"
	 */
	public void setTableOfViz(){
		// Integer division: a 500 px wide panel with 70 px boxes gives 7 columns.
		xSizeInBoxes=this.getWidth()/xBoxSize;
		ySizeInBoxes=this.getHeight()/yBoxSize;
		
		// First index is the column, second the row; the +1 lets indices run from 1 to the count
		// inclusive.
		tableOfViz=new boolean[xSizeInBoxes+1][ySizeInBoxes+1];
		for (int j=1;j<=ySizeInBoxes;j++){
			for (int i=1;i<=xSizeInBoxes;i++){
				tableOfViz[i][j]=false;
			}
		}
		tableIsSet=true;
	}

	/**
	 * Draws the grid on the panel
	 */
	public void drawGrid(){
		graphics.setColor(new Color(240,240,240));
		for (int j=1;j<=Math.floor(this.getHeight()/yBoxSize);j++){
			graphics.drawLine(10, j*yBoxSize, this.getWidth()-10, j*yBoxSize);
		}
		for (int i=1;i<=Math.floor(this.getWidth()/xBoxSize);i++){
			graphics.drawLine(i*xBoxSize, 10, i*xBoxSize, this.getHeight()-10);
		}
		graphics.setColor(Color.BLACK);
	}
	
	/**
	 * Draws the grid numbers onto the panel
	 */
	public void drawNumbers(){
		graphics.setColor(new Color(240,240,240));
		graphics.setFont(new Font("Arial",Font.BOLD,17));
		for (int i=1;i<Math.floor(this.getWidth()/xBoxSize);i++){
			// Centers the label in column i, moving it 5 px further left per ten: with 70 px
			// boxes, i=3 gives 3.5*70-5 = 240 and i=12 gives 12.5*70-5-5 = 865.
			graphics.drawString(Integer.toString(i),Math.round((i+0.5)*xBoxSize-5-5*Math.floor(i/10)), 10+Math.round(yBoxSize/2));
		}
		// Row labels stop two short of the number of rows that fit, column labels one short.
		for (int j=1;j<Math.floor(this.getHeight()/yBoxSize)-1;j++){
			graphics.drawString(Integer.toString(j), 0+Math.round(xBoxSize/2), Math.round((j+0.5)*yBoxSize));
		}
		for (int i=1;i<Math.floor(this.getWidth()/xBoxSize);i++){
			graphics.drawString(Integer.toString(i),Math.round((i+0.5)*xBoxSize-5-5*Math.floor(i/10)), this.getHeight()-0-Math.round(yBoxSize/2));
		}
		for (int j=1;j<Math.floor(this.getHeight()/yBoxSize)-1;j++){
			graphics.drawString(Integer.toString(j), this.getWidth()-10-Math.round(xBoxSize/2), Math.round((j+0.5)*yBoxSize));
		}
		graphics.setColor(Color.BLACK);
	}
	
	/**
	 * Main visualization method
	 */
	public void paintComponent(Graphics g){
        super.paintComponent(g);
		graphics=(Graphics2D)g;
		// Built lazily here because width and height are only known once the panel is laid out.
		if (!tableIsSet) setTableOfViz();
		// The grid is drawn before the components so they paint over it.
		if (showGrid){
			drawGrid();
			drawNumbers();
		}
		for (VisualComponent vc:components){
			vc.draw(graphics);
		}
	}
	
	/**
	 * Adds a visual component to the panel
	 * @param var the simple memory variable
	 * @param array the array memory variable
	 * @param table the table memory variable
	 * @param params the command parameters
	 */
	public void addVisualComponent(SimpleVariable var, ArrayVariable array, TableVariable table, HashMap<String,String> params){
		// Built here too, so components added before the next paint see each other.
		if (!tableIsSet) setTableOfViz();
		String type = "";
		String design = "";
		String color = "";
		int multi = defaultMultiplicator;
		if (params.keySet().contains("type")){
			type = params.get("type");
		}
		if (params.keySet().contains("design")){
			design = params.get("design");
		}
		if (params.keySet().contains("color")){
			color = params.get("color");
		}
		if (params.keySet().contains("multiplicator")){
			multi = Integer.parseInt(params.get("multiplicator"));
		}
		
		VisualComponent vc;
		String varT;
		
		// Precedence is var, then table, then array; when var and table are null, array must not
		// be null.
		if (var!=null){ 
			vc = createVisualComponent(var,type);
			varT=var.getType();
		}
		else if (table!=null){ 
			vc = createVisualComponent(table,type);
			varT=table.getType();
		}
		else {
			vc = createVisualComponent(array,type);
			varT=array.getType();
		}
		
		// Must run before placement, since widthInBoxes and heightInBoxes read the size that
		// initSize sets.
		postprocessVisualComponent(vc,design,multi,varT,color);
		
		// Explicit x and y are grid indices scaled to pixels and are used without checking for
		// taken boxes.
		if (params.keySet().contains("x") && params.keySet().contains("y")){
			vc.moveTo(Integer.parseInt(params.get("x"))*xBoxSize, Integer.parseInt(params.get("y"))*yBoxSize);
			if (vc!=null) components.add(vc);
			addToTableOfViz(vc,Integer.parseInt(params.get("x")),Integer.parseInt(params.get("y")));
		}
		else {
			int[] coordinates = getNextEmptySpace(widthInBoxes(vc),heightInBoxes(vc));
			vc.moveTo(coordinates[0]*xBoxSize, coordinates[1]*yBoxSize);
			if (vc!=null) components.add(vc);
			addToTableOfViz(vc,coordinates[0],coordinates[1]);
		}
	}
	
	/**
	 * Registers a visual component into the grid table
	 * @param vc the visual component to add
	 * @param x the x coordinate where to add it
	 * @param y the y coordinate where to add it
	 */
	public void addToTableOfViz(VisualComponent vc, int x, int y){
		// Bounds are inclusive, so one box beyond the component is also marked: a 140 px wide
		// component with 70 px boxes marks columns x to x+2. Boxes past the table are not marked.
		for (int j=y;j<=y+heightInBoxes(vc) && j<tableOfViz[0].length;j++){
			for (int i=x;i<=x+widthInBoxes(vc) && i<tableOfViz.length;i++){
				tableOfViz[i][j]=true;
			}
		}
	}
	
	/**
	 * Computes the amount of boxes the visual component takes up horizontally
	 * @param vc the visual component
	 * @return the amount of boxes it takes up
	 */
	public double widthInBoxes(VisualComponent vc){
		return Math.ceil(vc.width/xBoxSize);
	}
	/**
	 * Computes the amount of boxes the visual component takes up vertically
	 * @param vc the visual component
	 * @return the amount of boxes it takes up
	 */
	public double heightInBoxes(VisualComponent vc){
		return Math.ceil(vc.height/yBoxSize);
	}
	
	/**
	 * Creates a visual component
	 * @param variable the variable / array / table
	 * @param type the visualization technique to be used
	 * @return the created visual component
	 */
	public VisualComponent createVisualComponent(SimpleVariable variable, String type){
		VisualComponent vc = null;
		// Unknown or empty types fall back to defaultSimpleComponentType, and an unknown default
		// to "simple".
		switch (type){
			case "simple":
				vc = new SimpleValueComponent(variable);
				break;
			default:
				vc = createVisualComponent(variable,type.equals(defaultSimpleComponentType) ? "simple" : defaultSimpleComponentType);
		} 
		return vc;
	}
	
	/**
	 * Creates a visual component
	 * @param variable the variable / array / table
	 * @param type the visualization technique to be used
	 * @return the created visual component
	 */
	public VisualComponent createVisualComponent(TableVariable variable, String type){
		VisualComponent vc = null;
		// Unknown or empty types fall back to defaultTableComponentType, and an unknown default to
		// "table".
		switch (type){
			case "table":
				vc = new TableComponent(variable);
				break;
			default:
				vc = createVisualComponent(variable,type.equals(defaultTableComponentType) ? "table" : defaultTableComponentType);
		}
		
		return vc;
	}
	
	/**
	 * Creates a visual component
	 * @param variable the variable / array / table
	 * @param type the visualization technique to be used
	 * @return the created visual component
	 */
	public VisualComponent createVisualComponent(ArrayVariable variable, String type){
		VisualComponent vc = null;
		// Unknown or empty types fall back to defaultArrayComponentType, and an unknown default to
		// "multiple".
		switch (type){
			case "multiple":
				vc = new MultipleValueComponent(variable);
				break;
			case "turned":
				vc = new TurnedMultipleValueComponent(variable);
				break;
			default:
				vc = createVisualComponent(variable,type.equals(defaultArrayComponentType) ? "multiple" : defaultArrayComponentType);
		}
		
		return vc;
	}
	
	/**
	 * Sets the parameters of a visual component
	 * @param vc the visual component
	 * @param designString the design as a string
	 * @param multiplicator a value representing the size
	 * @param varType the variable type
	 * @param color the color scheme used
	 */
	public void postprocessVisualComponent(VisualComponent vc,String designString,int multiplicator,String varType, String color){
		String c = defaultColorScheme;
		// An empty color or design falls back to the panel defaults.
		if (!color.isEmpty()) c=color;
		
		if (!designString.isEmpty()){
			vc.setDesign(designString,c);
		}
		else {
			vc.setDesign(defaultDesignType,c);
		}
		
		// Values of zero or below leave the component's own multiplicator, except for string
		// variables, which get 3.
		if (multiplicator>0){
			vc.setMultiplicator(multiplicator);
		}
		else {
			if (varType.equals("string")){
				vc.setMultiplicator(3);
			}
		}
		
		// Runs last because the size depends on design and multiplicator; graphics here is
		// whatever the last paint stored, possibly null.
		vc.initSize(graphics);
	}
	
	/**
	 * Exports the visualization in an image file
	 * @param picType the type of the image as a file extension (png, jpg, ...)
	 * @param defFileName the suggested default file name
	 */
	public void export(String picType, String defFileName){
		JFileChooser fileChooser = new JFileChooser();
		File defaultFile = new File(defFileName);
		fileChooser.setSelectedFile(defaultFile);
		File file;
		// Cancelling the dialog writes nothing.
		if (fileChooser.showSaveDialog(this)==JFileChooser.APPROVE_OPTION) {
            file = fileChooser.getSelectedFile();
        } else {
            return;
        }
		
		Dimension size = this.getSize();
		BufferedImage image= (BufferedImage) this.createImage(size.width, size.height);
		Graphics g=image.getGraphics();
		// paintComponent also stores g in the graphics field, so until the next repaint that field
		// refers to this disposed image graphics.
		this.paintComponent(g);
		g.dispose();
		try{
			// For a picType with no ImageIO writer, write returns false and no file is produced.
			ImageIO.write(image, picType, file);
		}
		catch(IOException e){
			e.printStackTrace();
		}
	}

	/**
	 * Returns the next empty space within the drawing panel of the given height and width
	 * @param widthIB the width to be free
	 * @param heightIB the height to be free
	 * @return the coordinates (on the grid) of this space
	 */
	public int[] getNextEmptySpace(double widthIB, double heightIB){
		int[] coordinates = new int[2];
		coordinates[0]=0;
		coordinates[1]=0;
		// Scans row by row, left to right, and returns the first fit; the last row and column are
		// never used. If nothing fits, {0,0} is returned and the component lands at the grid
		// corner.
		for (int j=1;j<=ySizeInBoxes-1;j++){
			for (int i=1;i<=xSizeInBoxes-1;i++){
				if (!tableOfViz[i][j]){
					Boolean found = true;
					// Uses the same inclusive extent as addToTableOfViz: with 7 columns and a
					// width of 2 boxes, i can only go up to 4.
					if ((j+heightIB>ySizeInBoxes-1)||(i+widthIB>xSizeInBoxes-1)){
						found=false;
					}
					else {
						for (int b=j;b<=j+heightIB;b++){
							for (int a=i;a<=i+widthIB;a++){
								if (tableOfViz[a][b]){
									found=false;
									break;
								}
							}
							if (!found) break;
						}
					}
					if (found){
						coordinates[0]=i;
						coordinates[1]=j;
						return coordinates;
					}
				}
			}
		}
		
		return coordinates;
	}
}
