// Stand-in for Google's ads SDK, which no registry here serves: there is no ad network, so
// nothing ever loads and there is never an ad to show. Only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
