/*
 * Lets the child pick one of four scenes, stores the choice as 1 to 4 in the static counter and
 * starts MainActivity, which reads counter in its onCreate. Also shows a banner and interstitial
 * ads. After each display attempt, loadInter() replaces the interstitial with a new one that is
 * still loading.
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

public class selection extends Activity implements View.OnClickListener
{
	ImageView img1,img2,img3,img4,exit;
	 private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private AdView adView;
	  /**
	   * Passes the choice to MainActivity instead of an Intent extra. It stays 0 until a picture
	   * is tapped and keeps its last value while the process lives.
	   */
	  public static int counter;
	  InterstitialAd interstitial;
  @Override
protected void onCreate(Bundle savedInstanceState) 
  {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.select);

	admobFunction();
	loadInter();
	// Runs right after loadInter() sent its request, so it shows an ad only if that load has
	// already finished.
	displayInterstitial();
	img1=findViewById(R.id.img1id);
	img2=findViewById(R.id.img2id);
	img3=findViewById(R.id.img3id);
	img4=findViewById(R.id.img4id);
	exit=findViewById(R.id.exitid);

	img1.setOnClickListener(this);
	img2.setOnClickListener(this);
	img3.setOnClickListener(this);
	img4.setOnClickListener(this);
	exit.setOnClickListener(this);
  }
  
  
	public void admobFunction()
	 { 
		 adView = new AdView(this);
		    adView.setAdSize(AdSize.BANNER);
		    adView.setAdUnitId(AD_UNIT_ID);
		    RelativeLayout layout1 = findViewById(R.id.admob);
		    	layout1.addView(adView);
		    	AdRequest adRequest = new AdRequest.Builder().build();
		    	adView.loadAd(adRequest);	
	 }
	 public void displayInterstitial()
	 {
	    if (interstitial.isLoaded()) 
	    {
	        interstitial.show();
	    }
	  }
	 public void loadInter()
	 {
		 interstitial = new InterstitialAd(this);
		 interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");		
		 AdRequest interstitialRequest = new AdRequest.Builder().build();
		 interstitial.loadAd(interstitialRequest);
	 }

	@Override
	public void onClick(View view) 
	{
		switch(view.getId())
		{
		case R.id.exitid:
			finish();
			displayInterstitial();
			loadInter();
			break;
		case R.id.img1id:
			counter=1;
			Intent i1=new Intent(this,MainActivity.class);
			startActivity(i1);

			break;
		case R.id.img2id:
			// counter is set after startActivity here. This still works because MainActivity's
			// onCreate runs only after this handler returns on the main thread.
			Intent i2=new Intent(this,MainActivity.class);
			startActivity(i2);
			counter=2;
			break;
		case R.id.img3id:
			counter=3;
			Intent i3=new Intent(this,MainActivity.class);
			startActivity(i3);
			break;
		case R.id.img4id:
			counter=4;

			Intent i4=new Intent(this,MainActivity.class);
			startActivity(i4);
			break;
			
		}
		
	}
	
	/**
	 * Back is consumed by returning true, so it only shows an ad and requests another, and the
	 * screen stays open.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    boolean result = true;
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
		    displayInterstitial();
		    loadInter();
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
