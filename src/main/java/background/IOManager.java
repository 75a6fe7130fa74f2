package background;

import javax.swing.JTextArea;

/**
 *class IOManager is used for managing input and output.
 *It is a wrapper for three JTextAreas - input, output and error.
 *
 */
public class IOManager {
	
	public JTextArea input;
	public JTextArea output;
	public JTextArea error;
	/**
	 * Position in the normalized input text. It persists across calls and is rewound only by
	 * reset().
	 */
	public int inputIndex;
	
	/**
	 *Sets the areas that represents the IO of the program
	 * @param inArea input area
	 * @param outArea output area
	 * @param errArea error area
	 */
	public void setAreas(JTextArea inArea, JTextArea outArea, JTextArea errArea){
		this.input = inArea;
		this.output = outArea;
		this.error = errArea;
	}
	
	/**
	 *Clears the output and error areas and rewinds the input position,
	 *	so the program is ready for a fresh run.
	 */
	public void reset(){
		// setAreas must have run first, since the output and error areas are used directly.
		this.inputIndex = 0;
		this.output.setText("");
		this.error.setText("");
	}

	/**
	 *Returns the next white-space delimited value in the input.
	 * @return the next word in the input area
	 */
	public String getNextInput(){
		// Reads characters up to and including the next space, then trims it off. Example: for "12
		// 34" the first call returns "12" and leaves inputIndex at 3, the next returns "34", and
		// further calls return "".
		String result = "";
		String part = "";
		String text = this.input.getText().replace("\r", " ");
		text = text.replace("\n", " ");
		// Runs of spaces become one and the ends are trimmed, so blank lines and extra spaces
		// never yield an empty value.
		text = text.trim().replaceAll(" +", " ");
		
		while(this.inputIndex < text.length()){
			if(part.equals(" ")){
				break;
			}
			part = Character.toString(text.charAt(this.inputIndex));
			result += part;
			this.inputIndex++;
		}
		return result.trim();
	}
	
	/**
	 *Appends a given string of information to an output area
	 * @param s string to be added
	 */
	public void addOutput(String s){
		this.output.append(s);
	}
	
	/**
	 *Emits an error message into the error area
	 * @param s error message to be written
	 */
	public void addError(String s){
		this.error.append(s + "\r\n");
	}
	
}
