/*
 * Base type for interpreter values: each getValue and setValue overload is a default that
 * subclasses override for their own type, and the argument of getValue is never read and only
 * selects the return type.
 */
package background.systemVariables;

public class SimpleVariable
{
    public String name;
    public Boolean vizualize;
    private Boolean active = false;

    /**
     * Set to true by ArrayVariable and TableVariable when a value of matching type is written
     * through updateNth.
     */
    public Boolean initialized = false;
    
    public String getType()
    {
        return "";
    }

    public void setValue() {}
    
    public void setVizualize(Boolean visualize)
    {
        this.vizualize = visualize;
    }
    
    public String getValue(String format)
    {
        return null;
    }
    
    public Boolean getValue(Boolean format)
    {
        return null;
    }
    
    public char getValue(char format)
    {
        return ' ';
    }
    
    public int getValue(int format)
    {
        return 0;
    }
    
    public void setValue(String which) {}
    
    public void setValue(Boolean value) {}
    
    public void setValue(char value) {}
    
    public void setValue(int value) {}

    public void setInactive()
    {
        active = false;
    }

    public void setActive()
    {
        active = true;
    }

    public Boolean isActive()
    {
        return active;
    }
}
