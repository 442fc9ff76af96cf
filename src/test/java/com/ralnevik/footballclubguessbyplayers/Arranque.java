/*
 * Launches the entry screen inside Robolectric with native graphics, so drawing the window gives
 * real pixels that can be written out as a PNG.
 */
package com.ralnevik.footballclubguessbyplayers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): does the phone's part under Robolectric and no more. It finds the manifest's
 * MAIN/LAUNCHER activity through the package manager, starts it, and saves its screen as
 * target/pantalla.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arranque {

    @Test
    public void arrancar() throws Exception {
        Context telefono = RuntimeEnvironment.getApplication();
        // This returns null when the manifest declares no launcher entry, and the next line then
        // fails with a NullPointerException.
        Intent lanzar = telefono.getPackageManager().getLaunchIntentForPackage(telefono.getPackageName());
        Class<? extends Activity> clase =
                Class.forName(lanzar.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the activity through create, start and resume and makes it visible, so the
        // decor view is laid out; with zero width or height, createBitmap would throw.
        Activity actividad = Robolectric.buildActivity(clase, lanzar).setup().get();

        View pantalla = actividad.getWindow().getDecorView();
        Bitmap imagen = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
        pantalla.draw(new Canvas(imagen));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream cannot open.
        try (FileOutputStream salida = new FileOutputStream("target/pantalla.png")) {
            imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
        System.out.println("Started " + clase.getSimpleName() + "; its screen is in target/pantalla.png");
    }
}
