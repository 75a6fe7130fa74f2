/*
 * Stores an int and reports the type "int"; text input is parsed, and getValue(String) gives the
 * decimal text used when containers copy values.
 */
package background.systemVariables;

public class IntegerVariable extends SimpleVariable {
    
    public int value;
    
    public IntegerVariable(int xValue)
    {
        setValue(xValue);
        setVizualize(false);
    }
    
    public IntegerVariable(int xValue, Boolean viz)
    {
        setValue(xValue);
        setVizualize(viz);
    }
    
    public IntegerVariable(String xValue)
    {
        // Integer.parseInt accepts a signed decimal such as "-12" and throws NumberFormatException
        // on anything else, including an empty string or surrounding spaces.
        setValue(Integer.parseInt(xValue));
        setVizualize(false);
    }
    
    public IntegerVariable(String xValue, Boolean viz)
    {
        setValue(Integer.parseInt(xValue));
        setVizualize(viz);
    }
    
    public void setValue(int xValue)
    {
        super.setValue();
        this.value = xValue;
    }
    
    public void setValue(String xValue)
    {
        setValue(Integer.parseInt(xValue));
    }
    
    public String getType()
    {
        return "int";
    }
    
    public int getValue(int xValue)
    {
        return this.value;
    }
    
    public String getValue(String format)
    {
        return Integer.toString(value);
    }
    
}
