/*
 * A one-dimensional container of SimpleVariable elements indexed from an offset posun, so callers
 * can use their own lower bound; getNth and updateNth subtract posun before reaching the backing
 * list, and updateNth copies values in through their string form.
 */
package background.systemVariables;

import background.VariableManager;

import java.util.ArrayList;

public class ArrayVariable
{
    private ArrayList<SimpleVariable> innerVariables;
    public String name;
    public Boolean vizualize;
    public int size;
    private String type;
    public int posun = 0;
    
    /**
     * Valid indices run from shift to length minus one: shift 1 and length 6 give size 5, so
     * getNth(1) reads list slot 0 and getNth(5) reads slot 4.
     */
    public ArrayVariable(int shift, int length, String elementType, VariableManager vm)
    {
        this.posun = shift;
        this.size = length - this.posun;
        this.type = elementType;
        this.innerVariables = new ArrayList<SimpleVariable>();
        // Each slot gets its own variable from the manager, holding the default for the element
        // type.
        for(int i = 1; i <= this.size; i++) this.innerVariables.add(vm.getNewVariableOfType(this.type, vm.getDefaultValueForType(this.type)));
    }
    
    public ArrayVariable(int length, String elementType, VariableManager vm)
    {
        this.size = length;
        this.type = elementType;
        this.innerVariables = new ArrayList<SimpleVariable>();
        for(int i = 1; i <= this.size; i++) this.innerVariables.add(vm.getNewVariableOfType(this.type, vm.getDefaultValueForType(this.type)));
    }
    
    public ArrayVariable(int length, String elementType)
    {
        this.size = length;
        this.type = elementType;
        this.innerVariables = new ArrayList<SimpleVariable>();
        for(int i = 1; i <= this.size; i++) this.innerVariables.add(new SimpleVariable());
    }
    
    public String getType()
    {
        return this.type;
    }
    
    public void setVizualize(Boolean visualize)
    {
        this.vizualize = visualize;
    }
    
    public SimpleVariable getNth(int i)
    {
        return this.innerVariables.get(i - posun);
    }
    
    public void updateNth(int i, SimpleVariable val)
    {
        // A value of another type is ignored without error; a matching one marks the slot
        // initialized and is passed as text to the slot's setValue(String).
        if(val.getType().equals(this.type)) {
            this.innerVariables.get(i - posun).initialized = true;
            this.innerVariables.get(i - posun).setValue(val.getValue("string"));
        }
    }
}
