/*
 * Supplies the Slovak wording for interface labels, keyed by the same strings English uses, with
 * one switch per lookup. Each switch returns the text for a known key. For an unknown key, every
 * method except getErrorText returns the key itself, and getErrorText returns a generic error
 * sentence. The question text holds HTML bold tags, and the correct-answer text keeps its
 * surrounding spaces so callers can concatenate it directly.
 */
package gui.text;

import gui.GUIText;

public class Slovak extends GUIText
{
	@Override
	public String getButtonDescription(String type) {
		switch (type)
		{
			case "start":
				return "Spustiť program";
			
			case "stop":
				return "Zastaviť program";
			
			case "save":
				return "Nahrať obrázok";
				
			case "saveAll":
				return "Nahrať screenshot";
				
			case "saveCode":
				return "Nahrať program so vstupom";
			
			case "process":
				return "Spracovať program";
			
			case "openText":
				return "Otvoriť súbor s programom";
				
			case "answer":
				return "Odpovedať";
				
			// As in English, key gridOn gives the label that switches the grid off, and gridOff
			// gives the one that switches it on.
			case "gridOn":
				return "Vypnúť pomocnú mriežku";
			
			case "gridOff":
				return "Zapnúť pomocnú mriežku";
		}
		
		return type;
	}

	@Override
	public String getBorderTitle(String type) {
		switch (type)
		{
			case "input":
				return "Vstup: ";
			
			case "output":
				return "Výstup: ";
			
			case "code":
				return "Program: ";
			
			case "highCode":
				return "Zvýraznený: ";
			
			case "currentCode":
				return "Aktuálny: ";
			
			case "error":
				return "Chyby: ";
			
			case "vizPanel":
				return "Vizualizácia: ";
		}
		
		return type;
	}

	/**
	 * Error codes are matched case-sensitively, and any code missing from this list gets the
	 * generic message in the default branch.
	 */
	@Override
	public String getErrorText(String type) {
		switch (type)
		{
			case "NotTranslated":
				return "Príkaz nebol rozpoznaný.";
			
			case "MissingInput":
				return "Chýba vstup.";
			
			case "UsedVarName":
				return "Premenná s týmto menom už existuje.";
			
			case "VarNotFound":
				return "Premenná nenájdená.";
			
			case "Initialized":
				return "Premenná nebola inicializovaná.";
			
			case "Index":
				return "Vstup mimo alokovanej pamäte.";
			
			default:
				return "Stala sa chyba.";
		}
	}

	@Override
	public String getQuestionText() {
		// The returned string includes HTML bold tags, which render as bold only where the text is
		// displayed as HTML.
		return "<b>Otázka: </b>";
	}

	@Override
	public String getCorrectAnswerText() {
		// The spaces at both ends are part of the value, so it can be placed between the question
		// result and the answer.
		return " Správna odpoveď bola ";
	}

	@Override
	public String getAnswerBoolean(boolean correct) {
		if (correct)
		{
			return "Správne!";
		}
		
		return "Zle!";
	}

	@Override
	public String getComboDescription(String type) {
		switch (type)
		{
			case "viz":
				return "Vizuálny jazyk: ";
				
			case "code":
				return "Jazyk programu: ";
				
			case "guiLang":
				return "Jazyk rozhrania: ";
				
			case "xBox":
				return "Šírka mriežky: ";
			
			case "yBox":
				return "Výška mriežky: ";
			
			case "mod":
				return "Exportný mód aplikácie: ";
		}
		
		return type;
	}

	@Override
	public String getTabName(String type) {
		switch (type)
		{
			case "code":
				return "Programovací mód";
				
			case "visual":
				return "Vizualizačný mód";
				
			case "mixed":
				return "Zmiešaný mód";
				
			case "settings":
				return "Nastavenia";
		}
		
		return type;
	}

	@Override
	public String translateComboItem(String item) {
		switch (item)
		{
			case "english":
				return "English";
			
			case "slovak":
				return "Slovak";
				
			case "pascal":
				return "Pascal";
				
			case "ctype":
				return "C type";
		}
		
		return item;
	}

}
