package gui;

import gui.text.English;
import gui.text.Slovak;

/**
 * Every lookup returns an empty string here, and subclasses supply the actual language text. A
 * component built against a plain GUIText shows blank captions and tooltips.
 */
public class GUIText {
	
	/**
	 * returns part of the description of the specified button
	 * @param name - name of the button
	 * @return - description of the button
	 */
	public String getButtonDescription(String name) { return ""; }
	
	/**
	 * returns the title of the requested border
	 * @param type - name of the border
	 * @return - title of the border
	 */
	public String getBorderTitle(String type) { return ""; }
	
	/**
	 * returns the caption of the correct answer field of quiz algorithms
	 * @return - caption of the correct answer
	 */
	public String getCorrectAnswerText() { return ""; }
		
	/**
	 * returns, whether the parameter value is true or false in user interface language
	 * @param value - value to be converted to string expression
	 * @return - string expression of a boolean value
	 */
	public String getAnswerBoolean(boolean value) { return ""; }
	
	/**
	 * returns the description associated with the given keyword
	 * @param name - key of the description
	 * @return - description
	 */
	public String getComboDescription(String name) { return ""; }
	
	/**
	 * returns the beginning caption of the question field in quiz algorithms
	 * @return - caption of the question field
	 */
	public String getQuestionText() { return ""; }
	
	/**
	 * returns the error caused by inputting invalid data into the specified quiz field in quiz algorithms
	 * @param name - keyword
	 * @return - error cause
	 */
	public String getErrorText(String name) { return ""; }

	/**
	 * returns the name of the specified tab
	 * @param name - keyword
	 * @return - name of the desired tab
	 */
	public String getTabName(String name) { return ""; }
	
	/**
	 * returns the name of the combo item specified by the keyword
	 * @param name - keyword
	 * @return - name of the combo item
	 */
	public String translateComboItem(String name) { return ""; }
	
	/**
	 * Retrieves GUIText object determined by set keyword, used to initialize the object for language selection purposes.
	 * @param valuesLabel - keyword
	 * @return - GUIText object
	 */
	public static GUIText getGUITxtByName(String valuesLabel) {
		// An unrecognised keyword falls back to Slovak, while GUIFactory starts with English. A
		// null keyword throws NullPointerException from the string switch.
		switch (valuesLabel){
			case "Sloven\u010dina": return new Slovak();
			case "Angli\u010dtina": return new English();
			default: return new Slovak();
		}
	}
	
	
	
}
