/*
 * Stand-in for Play services ads' full-screen ad, which no registry here serves. An ad service is
 * not rebuilt: it keeps its unit id and whether a request was loaded, and show() only writes a log
 * line naming its unit when one was.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private boolean cargado;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        cargado = true;
    }

    /**
     * Only logs; the real ad opens a full-screen view.
     */
    public void show() {
        if (cargado) {
            Log.i("InterstitialAd", "show " + adUnitId);
        }
    }
}
