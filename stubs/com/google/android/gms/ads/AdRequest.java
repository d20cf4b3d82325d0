// Stand-in for Google's ads SDK, which no registry here serves: there is no ad network, so a
// request carries nothing. Only the members this app calls.
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
