/*
 * A two-dimensional grid of SimpleVariable cells kept as a list of rows, where the first index
 * picks a row along Y and the second a column along X. Each axis has its own offset, subtracted in
 * getNth and updateNth, so callers can use their own lower bounds.
 */
package background.systemVariables;

import background.VariableManager;

import java.util.ArrayList;

public class TableVariable {
    
    private ArrayList<ArrayList<SimpleVariable>> innerVariables;
    public String name;
    public Boolean vizualize;
    public int sizeX;
    public int sizeY;
    private String type;
    public int posunX = 0;
    public int posunY = 0;
    
    /**
     * Each axis keeps indices from its shift to its length minus one: shiftX 1, lengthX 4, shiftY
     * 0, lengthY 2 give a 2-row, 3-column grid, and getNth(1, 3) reads row 1, column 2.
     */
    public TableVariable(int shiftX, int lengthX, int shiftY, int lengthY, String elementType, VariableManager vm)
    {
        this.posunX = shiftX;
        this.posunY = shiftY;
        this.sizeX = lengthX - this.posunX;
        this.sizeY = lengthY - this.posunY;
        this.type = elementType;
        this.innerVariables = new ArrayList<ArrayList<SimpleVariable>>();
        // All rows are created before any are filled, since the fill loop looks each row up with
        // get(i).
        for(int i = 0; i < this.sizeY; i++)
        {
            this.innerVariables.add(new ArrayList<SimpleVariable>());
        }
        for(int i = 0; i < this.sizeY; i++)
        {
            for(int j = 0; j < this.sizeX; j++)
            {
                // Each cell gets its own fresh variable from the manager, holding the default for
                // the element type.
                this.innerVariables.get(i).add(vm.getNewVariableOfType(this.type, vm.getDefaultValueForType(this.type)));
            }
        }
    }
    
    /**
     * Offsets stay at zero here, so both axes are indexed from zero.
     */
    public TableVariable(int lengthX, int lengthY, String elementType, VariableManager vm)
    {
        this.sizeX = lengthX;
        this.sizeY = lengthY;
        this.type = elementType;
        this.innerVariables = new ArrayList<ArrayList<SimpleVariable>>();
        for(int i = 0; i < this.sizeY; i++)
        {
            this.innerVariables.add(new ArrayList<SimpleVariable>());
        }
        for(int i = 0; i < this.sizeY; i++)
        {
            for(int j = 0; j < this.sizeX; j++)
            {
                this.innerVariables.get(i).add(vm.getNewVariableOfType(this.type, vm.getDefaultValueForType(this.type)));
            }
        }
    }
        
    public TableVariable(int lengthX, int lengthY, String elementType)
    {
        this.sizeX = lengthX;
        this.sizeY = lengthY;
        this.type = elementType;
        this.innerVariables = new ArrayList<ArrayList<SimpleVariable>>();
        for(int i = 1; i <= this.sizeY; i++)
        {
            this.innerVariables.add(new ArrayList<SimpleVariable>());
        }
        for(int i = 1; i <= this.sizeY; i++)
        {
            for(int j = 1; j <= this.sizeX; j++)
            {
                // rows are stored from index 0
                this.innerVariables.get(i - 1).add(new SimpleVariable());
            }
        }
    }
    
    public String getType()
    {
        return this.type;
    }
    
    public void setVizualize(Boolean visualize)
    {
        this.vizualize = visualize;
    }
    
    public SimpleVariable getNth(int i, int j)
    {
        return this.innerVariables.get(i - posunY).get(j - posunX);
    }
    
    public void updateNth(int i, int j, SimpleVariable val)
    {
        // A value of another type is skipped silently; otherwise the cell is marked initialized
        // and receives the value as text through its setValue(String).
        if(val.getType().equals(this.type)) {
            this.innerVariables.get(i - posunY).get(j - posunX).initialized = true;
            this.innerVariables.get(i - posunY).get(j - posunX).setValue(val.getValue("string"));
        }
    }
}
