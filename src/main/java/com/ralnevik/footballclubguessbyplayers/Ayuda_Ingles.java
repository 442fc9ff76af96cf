package com.ralnevik.footballclubguessbyplayers;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * JuegoTest reads this screen's text as the content view's first child, so it must stay a
 * TextView.
 */
public class Ayuda_Ingles extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen only shows how to play and handles no input; back returns to the game.
        setContentView(R.layout.ayuda_ingles);
    }

}
