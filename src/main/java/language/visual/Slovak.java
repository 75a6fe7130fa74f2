/*
 * Supplies the Slovak spelling of the visual commands for SimpleVizLanguage. A semicolon ends each
 * statement, Slovak command words map to the same internal names, and four parameter words are
 * added to the inherited dictionary.
 */
package language.visual;

import background.CommandManager;

import language.CodeLanguage;

public class Slovak extends SimpleVizLanguage {

	public Slovak(CommandManager com, CodeLanguage codeLang) {
		super(com, codeLang);
	}
	
	@Override
	public String getEOLRegex() {
		return ";";
	}

	@Override
	public void createDictionary() {
		// Only the first arguments are language-specific. The second ones must match the names
		// recognizeData passes to getReverse.
		addToDictionary("vizPremenna", "premenna");
		addToDictionary("vizFor", "for");
		addToDictionary("vizOperacia", "operacia");
		addToDictionary("vizRepeat", "repeat");
		addToDictionary("vizWhile", "while");
		addToDictionary("vizIf", "if");
		addToDictionary("vizPauza", "pause");
		addToDictionary("vizObrazok", "image");
		addToDictionary("vizVstup", "vstup");
		addToDictionary("vizVystup", "vystup");
		addToDictionary("vizOtazka", "question");
		addToDictionary("vizNastavenia", "nastavenia");
		
	}
	@Override
	public void createParamDictionary(){
		// Calling super first lets these puts override any inherited entry with the same key.
		super.createParamDictionary();
		paramDictionary.put("dizajn", "design");
		paramDictionary.put("mult", "multiplicator");
		paramDictionary.put("typ", "type");
		paramDictionary.put("farba", "color");

	}
	
	
	
}
