/*
 * Checks the first screen's two effects on saved progress: the one-time grant of starting points,
 * and the level reset behind the Reset button.
 */
package com.ralnevik.footballclubguessbyplayers;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private SharedPreferences preferencias() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("futbolguess", Context.MODE_PRIVATE);
    }

    @Test
    public void primerArranqueDaLosPuntosUnaSolaVez() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(20, preferencias().getInt("puntos", 0));
        assertEquals(1, preferencias().getInt("saberSumados", 0));
        assertEquals("+20 Points!", ShadowToast.getTextOfLatestToast());

        // A second launch with 35 points stored must leave the 35 as it is and add no toast: the
        // grant is not repeated.
        preferencias().edit().putInt("puntos", 35).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(35, preferencias().getInt("puntos", 0));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void resetAvisaAlTocarYReiniciaAlMantener() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These values are set after the screen is built, so the first-launch grant cannot
        // overwrite them.
        preferencias().edit().putInt("level", 7).putInt("puntos", 55).commit();

        // A plain tap only shows the hint toast and must leave the level at 7.
        main.findViewById(R.id.BotonReset).performClick();
        assertEquals("Para reiniciar los niveles mantener presionado - For level reset, keep pushing the button",
                ShadowToast.getTextOfLatestToast());
        assertEquals(7, preferencias().getInt("level", -1));

        // A long press zeroes only the level; points and the grant flag stay, so a reset neither
        // gives back nor takes away points.
        main.findViewById(R.id.BotonReset).performLongClick();
        assertEquals("Niveles Reiniciados - Levels reseted", ShadowToast.getTextOfLatestToast());
        assertEquals(0, preferencias().getInt("level", -1));
        assertEquals(55, preferencias().getInt("puntos", 0));
        assertEquals(1, preferencias().getInt("saberSumados", 0));
    }
}
