package background;

import background.expressions.LogicalTree;
import background.expressions.MathTree;
import background.expressions.StringProcess;

/**
 *The Expression Interpreter is a single class that is used for evaluating
 *	expressions and substituting values for variables.
 *It also initializes the boolean constants "true" and "false" as variables.
 *It does not process the expressions on its own - its only the initializing class.
 */
public class ExpressionInterpreter {

	public VariableManager variableManager;
	
	//Constructor
	public ExpressionInterpreter(VariableManager manager){
		this.variableManager = manager;
		this.initializeEI();
	}
	
	/**
	 * Adds "true" and "false" as hidden boolean variables marked initialized. Calling it again
	 * without VariableManager.reset() raises a used-name error, since both names stay registered.
	 */
	public void initializeEI(){
		variableManager.addVariable("false", "boolean", "false", false);
		variableManager.addVariable("true", "boolean", "true", false);
		
		variableManager.getVariableByName("true").initialized = true;
		variableManager.getVariableByName("false").initialized = true;
	}
	
	/**
	 *Returns a value of an integer expression in form of an integer.
	 * @param s a string containing the expression
	 * @return integer value
	 */
	public Integer interpretMath(String s){
		// A new tree is built and evaluated on every call, and nothing is kept between calls.
		MathTree mat = new MathTree(s, this.variableManager);
		return mat.getTreeValue();
	}
	
	/**
	 *Returns a value of a boolean expression in form of a boolean.
	 * @param s a string containing the expression
	 * @return boolean value
	 */
	public Boolean interpretLogic(String s){
		LogicalTree log = new LogicalTree(s, this.variableManager);
		return log.getTreeValue();
	}
	
	/**
	 *Returns a value of a string expression in form of an string.
	 * @param s a string containing the expression
	 * @return string value
	 */
	public String interpretString(String s){
		StringProcess process = new StringProcess(s, this.variableManager);
		return process.getStringValue();
	}
	
	/**
	 * Returns the tree without evaluating it.
	 */
	public MathTree getMath(String s){
		return new MathTree(s, this.variableManager);
	}
	
	public LogicalTree getLogic(String s){
		return new LogicalTree(s, this.variableManager);
	}
	
	public StringProcess getString(String s){
		return new StringProcess(s, this.variableManager);
	}

}
