package com.google.android.gms.ads;

/** Stand-in for the interstitial ad: there is no ad network here, so it counts the times it is shown. */
public class InterstitialAd {
	public int shown;

	public void show() {
		shown++;
	}
}
