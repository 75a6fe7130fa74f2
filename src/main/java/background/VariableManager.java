package background;

import background.expressions.MathTree;
import background.systemVariables.ArrayVariable;
import background.systemVariables.BooleanVariable;
import background.systemVariables.CharacterVariable;
import background.systemVariables.IntegerVariable;
import background.systemVariables.SimpleVariable;
import background.systemVariables.StringVariable;
import background.systemVariables.TableVariable;

import java.util.ArrayList;

/**
 * Holds all program variables, arrays and tables. All three share one name space through
 * usedNames, so an array cannot reuse a variable's name.
 */
public class VariableManager {
	
	public ArrayList<SimpleVariable> variables;
	public ArrayList<ArrayVariable> arrays;
	public ArrayList<TableVariable> tables;
	
	/**
	 * Elements currently highlighted. resetActives clears their flags and empties this list.
	 */
	public ArrayList<SimpleVariable> actives;
	
	public ArrayList<String> usedNames;
	
	public ErrorHandler errorHandler;
	
	public VariableManager(ErrorHandler handler){
		this.errorHandler = handler;
		this.reset();
	}
	
	public void reset(){
		this.variables = new ArrayList<SimpleVariable>();
		this.arrays = new ArrayList<ArrayVariable>();
		this.tables = new ArrayList<TableVariable>();
		
		this.actives = new ArrayList<SimpleVariable>();
		
		this.usedNames = new ArrayList<String>();
	}
	
	public void resetActives(){
		for(SimpleVariable var : this.actives){
			var.setInactive();
		}
		
		this.actives = new ArrayList<SimpleVariable>();
	}
	
	public void makeActive(SimpleVariable variable){
		variable.setActive();
		this.actives.add(variable);
	}
	
	public void addVariable(String name, int value){
		this.addVariable(name, new IntegerVariable(value));
	}
	
	public void addVariable(String name, String value){
		this.addVariable(name, new StringVariable(value, this));
	}
	
	public void addVariable(String name, Boolean value){
		this.addVariable(name, new BooleanVariable(value));
	}
	
	public void addVariable(String name, char value){
		this.addVariable(name, new CharacterVariable(value));
	}
	
	
	/**
	 *Adds a new variable to the global array of variables.
	 * @param name name of the new variable
	 * @param type type of the new variable
	 * @param value value that is to be assigned to the new variable
	 * @param vis whether the new variable is visualized
	 */
	public void addVariable(String name, String type, String value, Boolean vis){
		SimpleVariable newVar;
		// A null value takes the type's default, for example "0" for int.
		if (value == null) value = getDefaultValueForType(type);
		newVar = getNewVariableOfType(type, value);
		
		newVar.setVizualize(vis);
		this.addVariable(name, newVar);
	}
	
	public void addVariable(String name, String type, String value){
		if (value == null) value = getDefaultValueForType(type);
		this.addVariable(name, getNewVariableOfType(type, value));
	}
	
	/**
	 * A duplicate name reports an error, which also ends the run, and the variable is not added. A
	 * new variable starts active, so it is highlighted on the next visualized step.
	 */
	public void addVariable(String name, SimpleVariable var){
		if(this.usedNames.contains(name)){
			this.errorHandler.errorHappened("UsedVarName");
		} else {
			var.name = name;
			this.variables.add(var);
			this.usedNames.add(name);
			this.makeActive(var);
		}
	}
	
	/**
	 *Adds a new array to the global array of arrays
	 * @param name name of the new array
	 * @param size size of the new array
	 * @param type type of the elements in the new array
	 */
	public void addArray(String name, int size, String type){
		this.addArray(name, 0, size, type, false);
	}
	
	/**
	 *Adds a new array to the global array of arrays
	 * @param name name of the new array
	 * @param size size of the new array
	 * @param type type of the elements in the new array
	 * @param vis whether the new array is visualized
	 */
	public void addArray(String name, int size, String type, Boolean vis){
		this.addArray(name, 0, size, type, vis);
	}
	
	/**
	 * posun is the index of the first element, so valid indices run from posun to posun + size -
	 * 1. Example: posun 1 and size 5 allow 1 to 5. Unlike simple variables, new arrays and tables
	 * are not made active.
	 */
	public void addArray(String name, int posun, int size, String type, Boolean vis){
		ArrayVariable array;
		if(this.usedNames.contains(name)){
			this.errorHandler.errorHappened("UsedVarName");
		} else {
			array = new ArrayVariable(posun, size, type, this);
			array.name = name;
			array.vizualize = vis;
			this.arrays.add(array);
			this.usedNames.add(name);
		}
	}
	
	/**
	 *Adds a new table to the global array of tables
	 * @param name name of the new table
	 * @param size1 first size of the new table
	 * @param size2 second size of the new table
	 * @param type type of the elements in the new table
	 */
	public void addTable(String name, int size1, int size2, String type){
		this.addTable(name, 0, size1, 0, size2, type, false);
	}
	
	/**
	 *Adds a new table to the global array of tables
	 * @param name name of the new table
	 * @param size1 first size of the new table
	 * @param size2 second size of the new table
	 * @param type type of the elements in the new table
	 * @param vis whether the new table is visualized
	 */
	public void addTable(String name, int size1, int size2, String type, Boolean vis){
		this.addTable(name, 0, size1, 0, size2, type, vis);
	}
	
	public void addTable(String name, int posun1, int size1, int posun2, int size2, String type, Boolean vis){
		TableVariable table;
		if(this.usedNames.contains(name)){
			this.errorHandler.errorHappened("UsedVarName");
		} else {
			table = new TableVariable(posun1, size1, posun2, size2, type, this);
			table.name = name;
			table.vizualize = vis;
			this.tables.add(table);
			this.usedNames.add(name);
		}
	}
	
	/**
	 *Updates a value for an existing variable and marks it as initialized and active.
	 * @param name name of the variable to be changed
	 * @param newValue intended value in the form of String
	 */
	public void updateVariable(String name, String newValue){
		// The name goes through getVariableByName, so indexed forms such as "a[i]" work here too.
		SimpleVariable variable = this.getVariableByName(name);

		variable.setValue(newValue);
		variable.initialized = true;
		this.makeActive(variable);
	}
	
	public void updateArray(String name, ArrayVariable newArray){
		// The replacement goes to the end of the list, which changes the order in which arrays are
		// printed.
		this.arrays.remove(this.getArrayVariableByName(name));
		this.arrays.add(newArray);
	}
	
	public void updateTable(String name, TableVariable newTable){
		this.tables.remove(this.getTableVariableByName(name));
		this.tables.add(newTable);
	}
	
	public void updateArrayVariable(String name, int index, String newValue){
		ArrayVariable array = this.getArrayVariableByName(name);
		if(index < array.size + array.posun && index >= array.posun){
			// The element is replaced by a new variable object, and that new object is the one
			// made active.
			array.updateNth(index, getNewVariableOfType(array.getType(), newValue));
			this.makeActive(array.getNth(index));
		} else {
			this.errorHandler.errorHappened("Index");
		}
	}
	
	public void updateTableVariable(String name, int index, int index2, String newValue){
		TableVariable table = this.getTableVariableByName(name);
		// index2 is checked against the X range and index against the Y range. getNth and
		// updateNth take the Y index first.
		if(index2 < table.sizeX + table.posunX && index2 >= table.posunX){
			if(index < table.sizeY + table.posunY && index >= table.posunY){
				table.updateNth(index, index2, getNewVariableOfType(table.getType(), newValue));
				makeActive(table.getNth(index, index2));
			} else {
				this.errorHandler.errorHappened("Index");
			}
		} else {
			this.errorHandler.errorHappened("Index");
		}
	}
	
	/**
	 *Returns the list of all variables
	 * @return array of variables
	 */
	public ArrayList<SimpleVariable> getAllVariables() {
		// Returns the live list, while the getVizualized methods build a new list on each call.
		return this.variables;
	}
	
	public ArrayList<ArrayVariable> getAllArrays(){
		return this.arrays;
	}
	
	public ArrayList<TableVariable> getAllTables(){
		return this.tables;
	}
	
	/**
	 *Returns an array of those variables, that has 'vizualize' set to 'true'
	 * @return array of variables
	 */
	public ArrayList<SimpleVariable> getVizualizedVariables(){
		ArrayList<SimpleVariable> vars = new ArrayList<SimpleVariable>();
		
		for(SimpleVariable var : this.variables){
			if(var.vizualize){
				vars.add(var);
			}
		}
		return vars;
	}
	
	/**
	 *Returns an array of those variables, that are both vizualized and active
	 * @return array of variables
	 */
	public ArrayList<SimpleVariable> getActiveVisibleVariables(){
		ArrayList<SimpleVariable> vars = new ArrayList<SimpleVariable>();
		
		for(SimpleVariable var : this.variables){
			if(var.vizualize && var.isActive()){
				vars.add(var);
			}
		}
		return vars;
	}
	
	public ArrayList<ArrayVariable> getVizualizedArrays(){
		ArrayList<ArrayVariable> vars = new ArrayList<ArrayVariable>();
		
		for(ArrayVariable var : this.arrays){
			if(var.vizualize){
				vars.add(var);
			}
		}
		return vars;
	}
	
	public ArrayList<TableVariable> getVizualizedTables(){
		ArrayList<TableVariable> vars = new ArrayList<TableVariable>();
		
		for(TableVariable var : this.tables){
			if(var.vizualize){
				vars.add(var);
			}
		}
		return vars;
	}
	
	
	/**
	 *Generates a new instance of SimpleVariable, based on given type
	 * @param type a string value containing name of the requested type
	 * @param value value that is assigned to the new variable
	 * @return a new variable, specific class based on 'type', already containing given value
	 */
	public SimpleVariable getNewVariableOfType(String type, String value){
		SimpleVariable newVar = null;
		// Type names are matched case-insensitively. An unknown type yields null.
		switch (type.toLowerCase()){
			case "int":
			case "integer":
				newVar = new IntegerVariable(value);
				break;
			case "char":
				newVar = new CharacterVariable(value);
				break;
			case "boolean":
				newVar = new BooleanVariable(value);
				break;
			case "string":
				newVar = new StringVariable(value, this);
				break;
			
		}
		return newVar;
	}
	
	/**
	 *Returns a variable with name 'name'
	 * @param name name of the requested variable
	 * @return desired variable
	 */
	public SimpleVariable getVariableByName(String name){
		String[] arrayV;
		MathTree mt, mt2;
		StringVariable str;
		int index, index2;
		
		// Indexed names are split on both brackets. Example: "t[i][j]" gives ["t", "i", "", "j"],
		// where the empty entry comes from "][". The second index is therefore at position 3, and
		// length > 2 means two indices. "a[i]" gives ["a", "i"]. Index parts are math expressions,
		// so "a[i+1]" works.
		if(name.contains("[") && name.contains("]")){
			arrayV = name.split("[\\[\\]]");
			
			if(arrayV.length > 2){
				// Tables are searched first. The first index is checked against X and the second
				// against Y.
				for(TableVariable table : this.tables){
					if(table.name.equals(arrayV[0])){
						mt = new MathTree(arrayV[1], this);
						index = mt.getTreeValue();
						mt2 = new MathTree(arrayV[3], this);
						index2 = mt2.getTreeValue();
						if(index2 < table.sizeY + table.posunY && index2 >= table.posunY){
							if(index < table.sizeX + table.posunX && index >= table.posunX){
								return table.getNth(index2, index);
							}
						} 
						// After an error the method returns null, so callers receive null.
						this.errorHandler.errorHappened("Index");
						return null;
					}
				}
			}

			// With two indices and no matching table, a string array yields one character of the
			// selected string.
			for(ArrayVariable array : this.arrays){
				if(array.name.equals(arrayV[0])){
					mt = new MathTree(arrayV[1], this);
					index = mt.getTreeValue();
					if(index < array.size + array.posun && index >= array.posun){
						if(arrayV.length > 2){
							if(array.getType().equals("string")){
								mt2 = new MathTree(arrayV[3], this);
								index2 = mt2.getTreeValue();
								str = (StringVariable) array.getNth(index);
								if(index2 < str.getValue("string").length() && index2 >= 0){
									return str.getCharAt(index2);
								} 
								this.errorHandler.errorHappened("Index");
								return null;
							}
						}
						return array.getNth(index);
					} 
					this.errorHandler.errorHappened("Index");
					return null;
				}
			}
			
			// Only string variables can be indexed, and they yield one character. Any other match
			// falls through to VarNotFound.
			for(SimpleVariable var2 : this.variables){
				if(var2.name.equals(arrayV[0])){
					if(var2.getType().equals("string")){
						mt = new MathTree(arrayV[1], this);
						str = (StringVariable) var2;
						index = mt.getTreeValue();
						if(index < str.getValue("string").length() && index >= 0){
							return str.getCharAt(index);
						} 
						this.errorHandler.errorHappened("Index");
						return null;
					}
				}
			}
			
			this.errorHandler.errorHappened("VarNotFound");
			return null;
		}
		
		for(SimpleVariable var2: this.variables){
			if(var2.name.equals(name)){
				return var2;
			}
		}
		
		this.errorHandler.errorHappened("VarNotFound");
		return null;
	}
	
	public ArrayVariable getArrayVariableByName(String name){
		for(ArrayVariable var : this.arrays){
			if(var.name.equals(name)){
				return var;
			}
		}
		
		return null;
	}
	
	public TableVariable getTableVariableByName(String name){
		for(TableVariable table : this.tables){
			if(table.name.equals(name)){
				return table;
			}
		}
		
		return null;
	}
	
	//!TODO Double, float, long....
	public String getDefaultValueForType(String type){
		// Unknown types return null.
		switch(type.toLowerCase()){
		case "int":
		case "integer":
			return "0";
		case "char":
			return " ";
		case "string":
			return "";
		case "boolean":
			return "false";
		}
		
		return null;
	}
	
	/**
	 *Returns array of valid variable types.
	 * @return array of types.
	 */
	//!TODO other data types int, float, long...
	public static ArrayList<String> getVariableTypes(){
		ArrayList<String> result = new ArrayList<String>();
		
		String[] types = new String[]{"int", "integer","char","string","boolean"};

		for(int i = 0; i < types.length; i++){
			result.add(types[i]);
		}
		
		return result;
	}
	
	public void writeAllVariables(){
		for(SimpleVariable var : this.variables){
			this.writeVariable(var, true);
			System.out.print("   ");
		}
		System.out.println();
	}
	
	public void writeVisibleVariables(){
		for(SimpleVariable var : this.getVizualizedVariables()){
			this.writeVariable(var, true);
			System.out.print("   ");
		}
		System.out.println();
	}
	
	public void writeAllArrays(){
		for(ArrayVariable array : this.arrays){
			System.out.print(array.name + ": ");
			// Walks each array from posun, matching its valid index range.
			for(int i = array.posun; i < array.size + array.posun; i++){
				System.out.print("[" + i + "] -> ");
				this.writeVariable(array.getNth(i), false);
				System.out.print("   ");
			}
			System.out.println();
		}
	}
	
	public void writeAllTables(){
		for(TableVariable table : this.tables){
			System.out.print(table.name +": ");
			// X is the outer loop and Y the inner, and getNth takes (y, x).
			for(int i = table.posunX; i < table.sizeX + table.posunX; i++){
				for(int j = table.posunY; j < table.sizeY + table.posunY; j++){
					System.out.print("[" + i + "," + j + "] -> ");
					this.writeVariable(table.getNth(j, i), false);
					System.out.print("   ");
				}
				System.out.println();
			}
			System.out.println();
		}
	}
	
	/**
	 * A "*" marks a visualized variable, only when the name is shown, and a "!" marks an
	 * uninitialized one.
	 */
	private void writeVariable(SimpleVariable variable, Boolean showName){
		if(showName){
			if(variable.vizualize) System.out.print("*");
		}
		if(!variable.initialized) System.out.print("!");
		if(showName) System.out.print(variable.name + " = ");
		switch(variable.getType()){
			case "int": System.out.print(variable.getValue(1)); break;
			case "char": System.out.print("'" + variable.getValue('c') + "'"); break;
			case "string": System.out.print("\"" + variable.getValue("string") + "\""); break;
			case "boolean": System.out.print(variable.getValue(true)); break;
			case "": System.out.print(""); break;
		}
	}
	
}
