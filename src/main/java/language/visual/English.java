/*
 * Supplies the English spelling of the visual commands for SimpleVizLanguage. A semicolon ends
 * each statement, each command word maps to an internal name, and two parameter words are added to
 * the inherited parameter dictionary.
 */
package language.visual;

import background.CommandManager;

import language.CodeLanguage;

public class English extends SimpleVizLanguage {

	public English(CommandManager com, CodeLanguage codeLang) {
		super(com, codeLang);
	}
	
	@Override
	public String getEOLRegex() {
		return ";";
	}

	@Override
	public void createDictionary() {
		// The second argument is the internal name that recognizeData passes to getReverse, so it
		// must stay as written even where the spelling is not English.
		addToDictionary("vizVar", "premenna");
		addToDictionary("vizFor", "for");
		addToDictionary("vizOperation", "operacia");
		addToDictionary("vizRepeat", "repeat");
		addToDictionary("vizWhile", "while");
		addToDictionary("vizIf", "if");
		addToDictionary("vizPause", "pause");
		addToDictionary("vizImage", "image");
		addToDictionary("vizRead", "vstup");
		addToDictionary("vizWrite", "vystup");
		addToDictionary("vizQuestion", "question");
		addToDictionary("vizGlobal", "nastavenia");
		
	}
	@Override
	public void createParamDictionary(){
		// The inherited entries are created first, so a put here with an existing key replaces
		// that entry.
		super.createParamDictionary();
		paramDictionary.put("mult", "multiplicator");
		paramDictionary.put("visual", "type");
	}
	
	
	
}
