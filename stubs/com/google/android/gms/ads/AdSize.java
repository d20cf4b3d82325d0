// Stand-in for Google's ads SDK, which no registry here serves. Only the member this app calls.
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
