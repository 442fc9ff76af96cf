package com.ralnevik.footballclubguessbyplayers;

/**
 * The same quiz as Juego_Ingles, with the game screen's words in Spanish.
 */
public class Juego_Espanol extends Juego_Ingles {
	
	/**
	 * Overrides only the language code; the rest of the game comes from Juego_Ingles.
	 */
	@Override
	protected String idioma() {
		return "es";
	}
}
