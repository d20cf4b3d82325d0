/*
 * Shows a start screen with play, exit and more-apps buttons, a banner and an interstitial. Play
 * opens the selection activity and exit finishes this one. Each button, and the back key, tries to
 * show the current interstitial and then requests a fresh one through ads(). onCreate calls ads()
 * first, so the field is set before any handler reads it.
 */
package com.galterio.kids.subway.train.toy.mru;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class playScreen extends Activity implements View.OnClickListener
{
	ImageView play,exit,moreapps;
	InterstitialAd interstitial;

	 private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	 private AdView adView;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.playscreen);
		
		ads();
		
		initial();
		admobAds();
	
	}
	public void initial()
	{
		play=findViewById(R.id.playid);
		exit=findViewById(R.id.exitid);
		moreapps=findViewById(R.id.moreappsid);
		
		play.setOnClickListener(this);
		exit.setOnClickListener(this);
		moreapps.setOnClickListener(this);
		
	}
	
	public void admobAds()
	{
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		RelativeLayout layout1 = findViewById(R.id.admob);
		layout1.addView(adView);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	@Override
	public void onClick(View view) 
	{
		switch(view.getId())
		{
		// finish() only schedules the close, so the ad calls after it still run.
		case R.id.exitid:
			finish();
			displayInterstitial();
			ads();
			break;
		// More apps only shows an interstitial; no other screen is opened.
		case R.id.moreappsid:
			displayInterstitial();
			ads();
			break;
		case R.id.playid:
			// This activity stays on the back stack under selection.
			Intent i=new Intent(playScreen.this,selection.class);
			startActivity(i);
			
			displayInterstitial();
			ads();

			break;
		
			
		}
	}
	public void displayInterstitial() 
	{
		  if (interstitial.isLoaded()) 
		  {
		      interstitial.show();
		  }
		}
	public void ads()
	 { 

		  interstitial = new InterstitialAd(this);
		 interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
	     AdRequest interstitialRequest = new AdRequest.Builder().build();
	     interstitial.loadAd(interstitialRequest);
	 }
	
	/**
	 * Back is consumed by returning true, so this screen closes only through the exit button.
	 * Other keys use the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    boolean result = true;
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
		    displayInterstitial();
		    ads();
	    } else {
	        result = super.onKeyDown(keyCode, event);
	    }
	    return result;
	}
	
	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

}
