/*
 * Holds a boolean and reports the type "boolean", taking either a Boolean or its text form.
 */
package background.systemVariables;

public class BooleanVariable extends SimpleVariable{
    
    public Boolean value;
  
    public BooleanVariable(Boolean xValue)
    {
        setValue(xValue);
        setVizualize(false);
    }
    
    public BooleanVariable(Boolean xValue, Boolean viz)
    {
        setValue(xValue);
        setVizualize(viz);
    }
    
    public BooleanVariable(String which)
    {
        // Matching is exact and case-sensitive: only "true" yields true, so "True" or "yes" become
        // false.
        if(which.equals("true")) setValue(true);
        else setValue(false);
        setVizualize(false);
    }
    
    public BooleanVariable(String which, Boolean viz)
    {
        if(which.equals("true")) setValue(true);
        else setValue(false);
        setVizualize(viz);
    }
    
    public void setValue(Boolean xValue)
    {
        super.setValue();
        this.value = xValue;
    }
    
    public void setValue(String which)
    {
        if(which.equals("true")) setValue(true);
        else setValue(false);
    }
    
    public String getType()
    {
        return "boolean";
    }
    
    /**
     * The flag is never read; passing a Boolean only picks this overload over the String one,
     * which returns "true" or "false".
     */
    public Boolean getValue(Boolean flag)
    {
        return this.value;
    }
    
    public String getValue(String flag)
    {
        return Boolean.toString(value);
    }
    
}
