/*
 * Drives the quiz through its real screens under Robolectric. Each test taps a button on the first
 * screen and builds the activity that the tap asked to start. It then taps tiles, Space and
 * Delete, and reads both the screen's texts and the preferences file that holds points, level and
 * the ad counter. Robolectric gives each test a fresh application, so preferences start empty and
 * the first screen's launch grants the starting 20 points. A level advances only after a delayed
 * step, which the tests release by idling the main looper for two seconds.
 */
package com.ralnevik.footballclubguessbyplayers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class JuegoTest {

    /**
     * The immersive flags that both screens are expected to set on the decor view whenever they
     * regain window focus.
     */
    private static final int PANTALLA_COMPLETA = View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    private MainActivity main;

    @Before
    public void telefono() {
        // The host's part: Robolectric's MediaPlayer is told about the app's sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Building the first screen here stores the 20 starting points, so each game opened
        // afterwards shows "Points: 20".
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a button of the first screen and starts the activity that it asks for. */
    private ActivityController<? extends Activity> abrir(int boton) throws Exception {
        main.findViewById(boton).performClick();
        return siguiente(main);
    }

    private static ActivityController<? extends Activity> siguiente(Activity desde) throws Exception {
        // Each call removes the intent from Robolectric's queue of started activities; when none
        // is queued it returns null and the lookup below fails.
        Intent intent = shadowOf(desde).getNextStartedActivity();
        Class<? extends Activity> clase = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() carries the activity through create, start and resume, so the level's clues and
        // tiles are on screen when the controller is returned.
        return Robolectric.buildActivity(clase, intent).setup();
    }

    private static String texto(Activity juego, int id) {
        return ((TextView) juego.findViewById(id)).getText().toString();
    }

    private static List<TextView> fichasVisibles(Activity juego) {
        List<TextView> fichas = new ArrayList<TextView>();
        // Tiles are found by resource name, b1 to b14; a tapped tile leaves the visible set, so
        // the count shows how many are still free.
        for (int i = 1; i <= 14; i++) {
            TextView ficha = juego.findViewById(juego.getResources().getIdentifier("b" + i, "id", juego.getPackageName()));
            if (ficha.getVisibility() == View.VISIBLE) {
                fichas.add(ficha);
            }
        }
        return fichas;
    }

    /** Taps the tiles (and Space) that spell the word. */
    private static void escribir(Activity juego, String palabra) {
        for (char letra : palabra.toCharArray()) {
            if (letra == ' ') {
                juego.findViewById(R.id.bespacio).performClick();
                continue;
            }
            // This taps the first free tile with the wanted letter; a letter with no free tile is
            // skipped without failing, so callers check the answer text where that matters.
            for (TextView ficha : fichasVisibles(juego)) {
                if (ficha.getText().toString().equals(String.valueOf(letra))) {
                    ficha.performClick();
                    break;
                }
            }
        }
    }

    /**
     * This is the same file the app keeps its progress in, so tests can preset values before a
     * screen opens and assert on what was stored.
     */
    private static SharedPreferences preferencias() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("futbolguess", Context.MODE_PRIVATE);
    }

    @Test
    public void botonInglesAbreElNivelCero() throws Exception {
        Activity juego = abrir(R.id.BotonIngles).get();
        assertTrue(juego instanceof Juego_Ingles);
        assertEquals("Lionel Messi", texto(juego, R.id.pista1));
        assertEquals("Luiz Suarez", texto(juego, R.id.pista2));
        assertEquals("Carles Puyol", texto(juego, R.id.pista3));
        assertEquals("Thierry Henry", texto(juego, R.id.pista4));
        assertEquals("Level: 0", texto(juego, R.id.textoLevel));
        assertEquals("Points: 20", texto(juego, R.id.TextoPuntos));

        List<String> letras = new ArrayList<String>();
        for (TextView ficha : fichasVisibles(juego)) {
            letras.add(ficha.getText().toString());
        }
        // All 14 tiles are free at the start, and each of the club's nine letters must be found
        // among them.
        assertEquals(14, letras.size());
        for (char letra : "barcelona".toCharArray()) {
            assertTrue(letras + " lacks " + letra, letras.remove(String.valueOf(letra)));
        }
    }

    @Test
    public void acertarSumaPuntosYPasaDeNivel() throws Exception {
        Activity juego = abrir(R.id.BotonIngles).get();
        escribir(juego, "barcelona");
        // The saved values change at the last correct tap, before any delay runs: 20 + 5 = 25
        // points, and level 0 becomes 1.
        assertEquals(25, preferencias().getInt("puntos", 0));
        assertEquals(1, preferencias().getInt("level", 0));
        // A tile tapped while the next level is on its way is not undone on that level.
        fichasVisibles(juego).get(0).performClick();

        // This releases the delayed switch to the next level. Afterwards the answer is empty, all
        // 14 tiles are free, and Delete has nothing to undo, which shows the stray tap was
        // dropped.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("Points: 25", texto(juego, R.id.TextoPuntos));
        assertEquals("David Luiz", texto(juego, R.id.pista1));
        assertEquals("Level: 1", texto(juego, R.id.textoLevel));
        assertEquals("", texto(juego, R.id.textoRespuesta));
        assertEquals(14, fichasVisibles(juego).size());
        juego.findViewById(R.id.bborrar).performClick();
        assertEquals("", texto(juego, R.id.textoRespuesta));
        assertEquals(14, fichasVisibles(juego).size());
    }

    @Test
    public void palabraEquivocadaNoGanaNada() throws Exception {
        Activity juego = abrir(R.id.BotonIngles).get();
        // The same nine letters in reverse order fill the answer but match nothing, so after the
        // delay the points, level and clue stay as they were.
        escribir(juego, "anolecrab");
        assertEquals("anolecrab", texto(juego, R.id.textoRespuesta));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("Points: 20", texto(juego, R.id.TextoPuntos));
        assertEquals(0, preferencias().getInt("level", 0));
        assertEquals("Lionel Messi", texto(juego, R.id.pista1));
    }

    @Test
    public void espacioYBorrar() throws Exception {
        Activity juego = abrir(R.id.BotonIngles).get();
        View borrar = juego.findViewById(R.id.bborrar);
        // The leading Space on an empty answer adds nothing, which leaves "b a" and 12 free tiles.
        // Each Delete removes the last character and frees a tile only when that character came
        // from one: removing "a" gives 13, the space keeps 13, "b" gives 14, and a Delete on the
        // empty answer changes nothing.
        escribir(juego, " b a");
        assertEquals("b a", texto(juego, R.id.textoRespuesta));
        assertEquals(12, fichasVisibles(juego).size());

        borrar.performClick();
        assertEquals("b ", texto(juego, R.id.textoRespuesta));
        assertEquals(13, fichasVisibles(juego).size());
        borrar.performClick();
        assertEquals("b", texto(juego, R.id.textoRespuesta));
        assertEquals(13, fichasVisibles(juego).size());
        borrar.performClick();
        assertEquals("", texto(juego, R.id.textoRespuesta));
        assertEquals(14, fichasVisibles(juego).size());
        borrar.performClick();
        assertEquals("", texto(juego, R.id.textoRespuesta));
    }

    @Test
    public void progresoSobreviveAlReinicio() throws Exception {
        escribir(abrir(R.id.BotonIngles).get(), "barcelona");

        // A second game screen, built straight from its class without the first screen, must read
        // level 1 and 25 points back from preferences.
        Activity otro = Robolectric.buildActivity(Juego_Ingles.class).setup().get();
        assertEquals("Level: 1", texto(otro, R.id.textoLevel));
        assertEquals("Points: 25", texto(otro, R.id.TextoPuntos));
        assertEquals("David Luiz", texto(otro, R.id.pista1));
    }

    @Test
    public void elToque75MuestraElAnuncio() throws Exception {
        // The counter counts tile taps. The first tap turns 73 into 74 with no ad, and the next
        // tap, which would reach 75, shows the full-screen ad and stores 0.
        preferencias().edit().putInt("publi", 73).commit();
        Activity juego = abrir(R.id.BotonIngles).get();

        fichasVisibles(juego).get(0).performClick();
        assertEquals(74, preferencias().getInt("publi", 0));
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

        fichasVisibles(juego).get(0).performClick();
        assertEquals(0, preferencias().getInt("publi", -1));
        assertEquals("show ca-app-pub-0000000000000000/0000000000", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
    }

    @Test
    public void trasElUltimoNivelAbreTerminado() throws Exception {
        // Level 47 is answered by "olympiacos"; winning it leads, after the delay, to the finished
        // screen and closes the game screen.
        preferencias().edit().putInt("level", 47).commit();
        Activity juego = abrir(R.id.BotonIngles).get();
        escribir(juego, "olympiacos");
        fichasVisibles(juego).get(0).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertTrue(siguiente(juego).get() instanceof Terminado);
        assertTrue(juego.isFinishing());
    }

    @Test
    public void juegoTerminadoAbiertoDeNuevoVaATerminado() throws Exception {
        // A saved level of 48 sends the game straight to the finished screen during setup, without
        // any tap.
        preferencias().edit().putInt("level", 48).commit();
        Activity juego = abrir(R.id.BotonIngles).get();

        assertTrue(siguiente(juego).get() instanceof Terminado);
        assertTrue(juego.isFinishing());
    }

    @Test
    public void ayudaSeAbreYVuelveAlJuego() throws Exception {
        ActivityController<? extends Activity> controlador = abrir(R.id.BotonIngles);
        Activity juego = controlador.get();
        juego.findViewById(R.id.BotonAyuda).performClick();
        // Pausing and stopping the game mirrors it going behind the help screen; restart and
        // resume later bring it back to the front.
        controlador.pause().stop();

        Activity ayuda = siguiente(juego).get();
        assertTrue(ayuda instanceof Ayuda_Ingles);
        String explicacion = ((TextView) ((android.view.ViewGroup) ayuda.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        assertTrue(explicacion, explicacion.contains("Each club guessed gives 5 points."));

        ayuda.onBackPressed();
        assertTrue(ayuda.isFinishing());
        // Once the help screen closes, the game must come back on the same level and points, not
        // reset.
        controlador.restart().resume();
        assertEquals("Lionel Messi", texto(juego, R.id.pista1));
        assertEquals("Level: 0", texto(juego, R.id.textoLevel));
        assertEquals("Points: 20", texto(juego, R.id.TextoPuntos));
    }

    @Test
    public void botonEspanolAbreElJuegoEnEspanol() throws Exception {
        Activity juego = abrir(R.id.BotonEspanol).get();
        assertTrue(juego instanceof Juego_Espanol);
        // Only the labels change with the language; the clues and the answer stay the same, as the
        // win below shows.
        assertEquals("Puntos: 20", texto(juego, R.id.TextoPuntos));
        assertEquals("Nivel: 0", texto(juego, R.id.textoLevel));
        assertEquals("Espacio", texto(juego, R.id.bespacio));
        assertEquals("Lionel Messi", texto(juego, R.id.pista1));

        escribir(juego, "barcelona");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("Puntos: 25", texto(juego, R.id.TextoPuntos));
        assertEquals("Nivel: 1", texto(juego, R.id.textoLevel));
        assertEquals("David Luiz", texto(juego, R.id.pista1));
    }

    @Test
    public void botonJogarAbreElJuegoEnPortugues() throws Exception {
        Activity juego = abrir(R.id.BotonJogar).get();
        assertTrue(juego instanceof Juego_Portugues);
        assertEquals("Pontos: 20", texto(juego, R.id.TextoPuntos));
        assertEquals("N\u00edvel: 0", texto(juego, R.id.textoLevel));
        assertEquals("Apagar", texto(juego, R.id.bborrar));
        assertEquals("Lionel Messi", texto(juego, R.id.pista1));
    }

    @Test
    @Config(qualifiers = "es")
    public void juegoInglesSigueEnInglesEnUnTelefonoEnEspanol() throws Exception {
        // The device locale is Spanish here, yet the English game must keep English labels, so the
        // words follow the game's own language and not the phone's.
        Activity juego = abrir(R.id.BotonIngles).get();
        assertEquals("Points: 20", texto(juego, R.id.TextoPuntos));
        assertEquals("Level: 0", texto(juego, R.id.textoLevel));
        assertEquals("Help", texto(juego, R.id.BotonAyuda));
    }

    @Test
    public void ambasPantallasVuelvenAPantallaCompletaConElFoco() throws Exception {
        View decorMain = main.getWindow().getDecorView();
        assertEquals(PANTALLA_COMPLETA, decorMain.getSystemUiVisibility());

        ActivityController<? extends Activity> juego = abrir(R.id.BotonIngles);
        for (Activity pantalla : new Activity[] {main, juego.get()}) {
            View decor = pantalla.getWindow().getDecorView();
            // Clearing the flags and then losing focus must leave them cleared; only regaining
            // focus restores the full set.
            decor.setSystemUiVisibility(0);
            pantalla.onWindowFocusChanged(false);
            assertEquals(0, decor.getSystemUiVisibility());
            pantalla.onWindowFocusChanged(true);
            assertEquals(PANTALLA_COMPLETA, decor.getSystemUiVisibility());
        }
    }
}
