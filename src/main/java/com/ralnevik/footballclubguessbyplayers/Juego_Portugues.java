package com.ralnevik.footballclubguessbyplayers;

/**
 * The same quiz as Juego_Ingles, with the game screen's words in Portuguese.
 */
public class Juego_Portugues extends Juego_Ingles {
	
	/**
	 * Overrides only the language code; the rest of the game comes from Juego_Ingles.
	 */
	@Override
	protected String idioma() {
		return "pt";
	}
}
