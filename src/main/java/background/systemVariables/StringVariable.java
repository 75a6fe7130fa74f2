/*
 * Keeps a string together with a char ArrayVariable mirror that setValue rebuilds on every change,
 * so getCharAt returns per-character variables indexed from zero.
 */
package background.systemVariables;

import background.VariableManager;

public class StringVariable extends SimpleVariable {
    
    private String value;
    private ArrayVariable arrayRepresentation;
    private VariableManager vm;
    
    public StringVariable(String xValue, VariableManager p_vm)
    {
        // The manager must be assigned before setValue, because makeArray passes it to
        // ArrayVariable to create the char slots.
        this.vm = p_vm;
        setValue(xValue);
        setVizualize(false);
    }
    
    public StringVariable(String xValue, Boolean viz, VariableManager p_vm)
    {
        this.vm = p_vm;
        setValue(xValue);
        setVizualize(viz);
    }
    
    private void makeArray()
    {
        arrayRepresentation = new ArrayVariable(value.length(), "char", vm);
        // The mirror copies whatever name is set at this moment; during construction that field
        // has not been assigned yet.
        arrayRepresentation.name = this.name;
        for(int i = 0; i < value.length(); i++) {
            CharacterVariable var = new CharacterVariable(value.charAt(i));
            arrayRepresentation.updateNth(i, var);
        }
    }
    
    /**
     * With no offset on the mirror, "abc" gives the variable holding 'b' for i = 1.
     */
    public SimpleVariable getCharAt(int i)
    {
        return arrayRepresentation.getNth(i);
    }
    
    public void setValue(String xValue)
    {
        this.value = xValue;
        makeArray();
    }
    
    public String getType()
    {
        return "string";
    }
    
    public String getValue(String xValue)
    {
        return this.value;
    }
    
}
