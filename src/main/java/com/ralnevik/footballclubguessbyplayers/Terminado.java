/*
 * End screen that only inflates the terminado_ingles layout and has no logic of its own.
 */
package com.ralnevik.footballclubguessbyplayers;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Terminado extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terminado_ingles);
    }

}
