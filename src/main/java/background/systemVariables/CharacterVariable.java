/*
 * Stores a single char and reports the type "char", taking either a char or the first character of
 * a string.
 */
package background.systemVariables;

public class CharacterVariable extends SimpleVariable {
    
    private char value;
    
    public CharacterVariable(String xValue)
    {
        // Only the first character is kept, so "ab" stores 'a'; an empty string makes charAt throw
        // StringIndexOutOfBoundsException.
        setValue(xValue.charAt(0));
        setVizualize(false);
    }
    
    public CharacterVariable(String xValue, Boolean viz)
    {
        setValue(xValue.charAt(0));
        setVizualize(viz);
    }
    
    public CharacterVariable(char xValue)
    {
        setValue(xValue);
        setVizualize(false);
    }
    
    public CharacterVariable(char xValue, Boolean viz)
    {
        setValue(xValue);
        setVizualize(viz);
    }
    
    public void setValue(char xValue)
    {
        super.setValue();
        this.value = xValue;
    }
    
    public void setValue(String xValue)
    {
        setValue(xValue.charAt(0));
    }
    
    public String getType()
    {
        return "char";
    }
    
    public char getValue(char xValue)
    {
        return this.value;
    }
    
    /**
     * Gives the one-character text that containers read through getValue("string") when copying a
     * value into a slot.
     */
    public String getValue(String xValue)
    {
        return Character.toString(this.value);
    }
        
}
