/*
 * Stand-in for Play services ads' banner, which no registry here serves. An ad service is not
 * rebuilt: it is a plain View that a layout can hold, showing only its background.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty: the real banner loads an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
