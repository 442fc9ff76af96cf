/*
 * Stand-in for appcompat-v7's AppCompatActivity. appcompat-v7 28.0.0 is served, but its lifecycle
 * dependencies (android.arch.lifecycle 1.1.1) are not, so the real class cannot load. The app uses
 * nothing of it beyond a plain Activity, under a platform theme.
 */
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the real class, adds nothing to Activity.
 */
public class AppCompatActivity extends Activity {
}
