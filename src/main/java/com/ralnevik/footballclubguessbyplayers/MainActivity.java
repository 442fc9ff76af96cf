/*
 * Start screen of the game, run by onCreate. On first launch it seeds the "futbolguess"
 * preferences with 20 points and a done flag. It wires buttons that open Juego_Ingles,
 * Juego_Espanol or Juego_Portugues, or reset the stored "level" key. It gives each button a font
 * from assets and hides the system bars. onWindowFocusChanged reapplies that full-screen mode
 * whenever the window gets focus back.
 */
package com.ralnevik.footballclubguessbyplayers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {
    private MediaPlayer mediaPlayer;
    private Button BotonIngles;
    private Button BotonEspanol;
    private Button BotonReset;
    private Button BotonJogar;
    /**
     * SDK level of the device, set in onCreate and read in onWindowFocusChanged to decide whether
     * the immersive flags are reapplied.
     */
    private int currentApiVersion;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        currentApiVersion = Build.VERSION.SDK_INT;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SharedPreferences sh = getSharedPreferences("futbolguess", MODE_PRIVATE);
        // The flag defaults to 0 when the key is absent, so only a fresh or cleared preference
        // file enters the block. Once it is stored as 1, later launches skip it.
        int saberSumados = sh.getInt("saberSumados", 0);
        // First launch: grant the starting points once
        if (saberSumados==0){

                SharedPreferences.Editor editor = sh.edit();
                editor.putInt("saberSumados", 1);
                // Overwrites "puntos" with 20 instead of adding to it, so any earlier value in the
                // file is replaced.
                editor.putInt("puntos",20);

                // commit writes synchronously, so both keys are on disk before the toast appears.
                editor.commit();
                Toast.makeText(getApplicationContext(),"+20 Points!",Toast.LENGTH_SHORT).show();
        }


        BotonIngles = findViewById(R.id.BotonIngles);

        BotonIngles.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Juego_Ingles.class);

                startActivity(intent);


            }
        });




        BotonEspanol = findViewById(R.id.BotonEspanol);
        BotonEspanol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Juego_Espanol.class);

                startActivity(intent);
            }
        });

        BotonReset = findViewById(R.id.BotonReset);
        BotonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(getApplicationContext()
                        ,"Para reiniciar los niveles mantener presionado - For level reset, keep pushing the button"
                        ,Toast.LENGTH_LONG).show();
            }
        });
        // Returning true consumes the long press, so the short-click hint toast above does not
        // also fire after it.
        BotonReset.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SharedPreferences sh = getSharedPreferences("futbolguess", MODE_PRIVATE);
                SharedPreferences.Editor editor = sh.edit();

                // Only "level" is cleared; "puntos" and "saberSumados" keep their values, so
                // points survive a level reset.
                editor.putInt("level",0);
                editor.commit();

                Toast.makeText(getApplicationContext(), "Niveles Reiniciados - Levels reseted", Toast.LENGTH_SHORT).show();
                return true;
                }

        });


        BotonJogar = findViewById(R.id.BotonJogar);
        BotonJogar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Juego_Portugues.class);

                startActivity(intent);

            }

        });
        //FACTORY THE FONT
        Typeface Fuente = Typeface.createFromAsset(getAssets(), "fonts/fuente.otf");

        BotonEspanol.setTypeface(Fuente);
        BotonReset.setTypeface(Fuente);
        BotonIngles.setTypeface(Fuente);
        BotonJogar.setTypeface(Fuente);

        View decorView = getWindow().getDecorView();
        // Hides the status and navigation bars and lays content out behind them. IMMERSIVE_STICKY
        // lets a swipe show the bars briefly before they hide again.
        int uiOptions=View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);



    }



    /**
     * Reapplies the same flags from onCreate on every gain of focus, such as when returning from a
     * game screen. This happens only on KitKat or later, where IMMERSIVE_STICKY exists.
     */
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        if(currentApiVersion >= Build.VERSION_CODES.KITKAT && hasFocus){
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );

        }

    }
}
