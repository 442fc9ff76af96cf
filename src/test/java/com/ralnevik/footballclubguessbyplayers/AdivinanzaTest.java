/*
 * Checks that a puzzle's tiles are built from the club's letters, any extra useful letters and
 * random filler letters, and that their order changes from one call to the next.
 */
package com.ralnevik.footballclubguessbyplayers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class AdivinanzaTest {

    @Test
    public void opcionesSonLasLetrasLosUtilesYRellenoBarajados() {
        // "real madrid" gives ten letters, since its space is no tile; the added "x" makes eleven,
        // so 14 tiles leave three filler letters from the Spanish alphabet.
        Adivinanza adivinanza = new Adivinanza("real madrid", "Isco", "Casillas", "Sergio Ramos", "Cristiano Ronaldo", "España");
        adivinanza.addUtiles("x");
        String alfabeto = "abcdefghijklmn\u00f1opqrstuvwxyz";

        // A Vector equals any list with the same items in the same order, so calls that return the
        // same order collapse into one entry of this set.
        Set<List<String>> ordenes = new HashSet<List<String>>();
        for (int vez = 0; vez < 10; vez++) {
            Vector<String> opciones = adivinanza.getOpciones();
            assertEquals(14, opciones.size());
            ordenes.add(opciones);

            List<String> resto = new ArrayList<String>(opciones);
            for (char letra : "realmadridx".toCharArray()) {
                assertTrue(opciones + " lacks " + letra, resto.remove(String.valueOf(letra)));
            }
            assertEquals(3, resto.size());
            for (String relleno : resto) {
                assertTrue(relleno, relleno.length() == 1 && alfabeto.contains(relleno));
            }
        }
        assertTrue("the tiles are shuffled", ordenes.size() > 1);
    }
}
