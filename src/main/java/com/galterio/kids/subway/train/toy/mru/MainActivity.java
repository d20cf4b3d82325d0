/*
 * Runs the train play screen: a background picked from six drawables, a start button that plays a
 * train clip and a horn button that plays a horn, each with a short vibration. onCreate copies the
 * static selection.counter into count, requests an interstitial and a banner, and creates twelve
 * MediaPlayer objects. onClick keeps its own step value from 1 to 6, which the next and back
 * buttons rotate, and both sound buttons play one clip chosen by count and another chosen by step.
 * Interstitials are shown at fixed step changes and on the back key, each followed by ads() to
 * request the next one. onDestroy releases all players and the banner.
 */
package com.galterio.kids.subway.train.toy.mru;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity implements View.OnClickListener
{
	/**
	 * Train clips indexed by step, trainone for step 1 up to trainsix for step 6; the start button
	 * replaces the one it plays, and next/back stop the one for the step being left.
	 */
	MediaPlayer trainone,traintwo,trainthree,trainfour,trainfive,trainsix;
	/**
	 * Horn clips, one per step 1 to 6; each horn tap replaces the matching one with a fresh
	 * player.
	 */
	MediaPlayer hornsoundone,hornsoundtwo,hornsoundthree,hornsoundfour,hornsoundfive,hornsoundsix;
	RelativeLayout rlayout;
	ImageView next,back,start,horn;
	/**
	 * Replaced by a new instance on every ads() call; displayInterstitial reads whichever instance
	 * is current, so ads() has to run before the first display.
	 */
	InterstitialAd interstitial;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private AdView adView;
	/**
	 * Current scene, kept between 1 and 6 by the next/back rotation. It starts at 1 whatever count
	 * picked, so the first next tap shows drawable two, and start plays the step-1 clip as well as
	 * the count clip.
	 */
	int step=1;
	boolean check=true;
	/**
	 * Copy of selection.counter taken once in onCreate. Values 1 to 5 choose a background and an
	 * extra clip; any other value keeps the layout's own background and adds no extra clip.
	 */
	public  int count;
	ImageView exitButton;
	int number=0;

	
  @Override
  
protected void onCreate(Bundle savedInstanceState) {
	  	super.onCreate(savedInstanceState);
	  	setContentView(R.layout.activity_main);
        // ads() runs first so interstitial is non-null by the time any click or key handler calls
        // displayInterstitial.
        ads();
        // initialize() must come before the background switch below, which writes to rlayout.
        initialize();
        admobeAds();
        intitializeSound();
         count=selection.counter;
       
        // Example: count 3 shows drawable three, yet step is still 1, so a later next tap jumps to
        // drawable two.
        if(count==1)
        {
        	   rlayout.setBackgroundResource(R.drawable.one);
        }
        else if(count==2)
        {
     	   rlayout.setBackgroundResource(R.drawable.two);
        }
        else if(count==3)
        {
     	   rlayout.setBackgroundResource(R.drawable.three);
        }
        else if(count==4)
        {
     	   rlayout.setBackgroundResource(R.drawable.four);
        }
        else if(count==5)
        {
     	   rlayout.setBackgroundResource(R.drawable.five);
        }
        exitButton=findViewById(R.id.exitidiiii);
        exitButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// finish() only schedules the close, so the ad calls after it still run on this
				// activity.
				finish();
				displayInterstitial();
				ads();
				
			}
		});
  }
  
  /**
   * MediaPlayer.create returns a prepared player, or null if the clip can't be loaded; a null
   * makes the later stop() or start() throw, and the empty catch blocks swallow that.
   */
  public void intitializeSound()
  {
	  trainone=MediaPlayer.create(MainActivity.this, R.raw.trainsoundone);
      traintwo=MediaPlayer.create(MainActivity.this, R.raw.trainsoundtwo);
      trainthree=MediaPlayer.create(MainActivity.this, R.raw.trainsoundthree);
      trainfour=MediaPlayer.create(MainActivity.this, R.raw.trainsoundfour);
      trainfive=MediaPlayer.create(MainActivity.this, R.raw.trainsoundfive);
      trainsix=MediaPlayer.create(MainActivity.this, R.raw.trainsoundsix);
      
      hornsoundone=MediaPlayer.create(MainActivity.this, R.raw.horntrainone);
      hornsoundtwo=MediaPlayer.create(MainActivity.this, R.raw.horntraintwo);
      hornsoundthree=MediaPlayer.create(MainActivity.this, R.raw.horntrainthree);
      hornsoundfour=MediaPlayer.create(MainActivity.this, R.raw.horntrainfour);
      hornsoundfive=MediaPlayer.create(MainActivity.this, R.raw.horntrainfive);
      hornsoundsix=MediaPlayer.create(MainActivity.this, R.raw.horntrainsix);
  }

  /**
   * Builds the banner in code and adds it to the admob container; onDestroy destroys it.
   */
  public void admobeAds()
  {
  	adView = new AdView(this);
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId(AD_UNIT_ID);
	    RelativeLayout layout1 = findViewById(R.id.admob);
	    	layout1.addView(adView);
	    	AdRequest adRequest = new AdRequest.Builder().build();
	    	adView.loadAd(adRequest);
  }
  /**
   * The horn ImageView is looked up by the id exitid, so horns are played by the R.id.exitid case
   * in onClick. The separate exit button uses a different id.
   */
  public void initialize()
  {
	  next=findViewById(R.id.nextId);
	  back=findViewById(R.id.backId);
	  start=findViewById(R.id.staringId);
	  horn=findViewById(R.id.exitid);
	  
	  
	  rlayout=findViewById(R.id.bgId);
	  
	  next.setOnClickListener(this);
	  back.setOnClickListener(this);
	  start.setOnClickListener(this);
	  horn.setOnClickListener(this);
	  
  }
  

  
  /**
   * Shows the interstitial only if its load has finished; otherwise nothing happens, and the
   * caller's following ads() call drops that instance for a new request.
   */
  public void displayInterstitial() 
  {
	  if (interstitial.isLoaded()) 
	  {
		  interstitial.show();
	  }
	}
  
  /**
   * Each call creates a new InterstitialAd and starts loading it. Loading is asynchronous, so
   * isLoaded stays false until the request completes.
   */
  public void ads()
 { 

	  interstitial = new InterstitialAd(this);
	 interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
     AdRequest interstitialRequest = new AdRequest.Builder().build();
     interstitial.loadAd(interstitialRequest);
 }

	@Override
	public void onClick(View view) 
	{
		// Every branch wraps its player calls in try/catch with empty handlers, so a null player
		// or one in the wrong state fails silently instead of crashing.
		switch(view.getId())
		{
		case R.id.nextId:
			
				// Forward rotation 1→2→…→6→1. Background and step change before stop(), so a
				// throwing stop() still advances the scene.
				switch (step) {
				case 1:
					
					try
					{
						rlayout.setBackgroundResource(R.drawable.two);
						step=2;
						
						
						// Stops only the train clip of the step being left; horns and other steps'
						// clips keep playing.
						trainone.stop();
						
						
					}catch(Exception e)
					{
						
					}
					break;
				case 2:
					try
					{
						rlayout.setBackgroundResource(R.drawable.three);
						step=3;
						
						traintwo.stop();
					
						// Leaving step 2, and step 5 below, shows an interstitial; if stop() above
						// threw, this call is skipped.
						displayInterstitial();
						ads();
						

					}catch(Exception e)
					{
						
					}
					break;
				case 3:
					try
					{
						rlayout.setBackgroundResource(R.drawable.four);
						step=4;
						
						trainthree.stop();
		
					}catch(Exception e)
					{
						
					}
					break;
				case 4:
					try
					{
						rlayout.setBackgroundResource(R.drawable.five);
						step=5;
						
						trainfour.stop();
			
					}catch(Exception e)
					{
						
					}
					break;
				case 5:
					try
					{
						rlayout.setBackgroundResource(R.drawable.six);
						step=6;
					
						trainfive.stop();	
						
						displayInterstitial();
						ads();
			
					}catch(Exception e)
					{
						
					}
					break;
					case 6:
						try
						{
							rlayout.setBackgroundResource(R.drawable.one);
							step=1;
			
							trainsix.stop();
						}catch(Exception e)
						{
							
						}
						break;
				
				}
	
			break;
			
		case R.id.backId:
			// Backward steps go 6→5→4→3→2→1→6.
			switch (step) {
			case 1:
				
				try
				{
					rlayout.setBackgroundResource(R.drawable.six);
					step=6;

					trainone.stop();
					
				}catch(Exception e)
				{

				}

				break;	
			case 2:
				try
				{
					rlayout.setBackgroundResource(R.drawable.one);
					step=1;
		
					traintwo.stop();

				}catch(Exception e)
				{
					
				}
				break;
			case 3:
				try
				{
					rlayout.setBackgroundResource(R.drawable.two);
					step=2;
					
					trainthree.stop();

				}catch(Exception e)
				{
					
				}
				break;
			case 4:
				try
				{
					rlayout.setBackgroundResource(R.drawable.three);
					step=3;

					trainfour.stop();

					// On the backward path only the 4→3 move shows an interstitial.
					displayInterstitial();
					ads();
					
				}catch(Exception e)
				{
					
				}
				break;
			case 5:
				try
				{
					rlayout.setBackgroundResource(R.drawable.four);
					step=4;

					trainfive.stop();

				}catch(Exception e)
				{

				}
				break;
				case 6:
					try
					{
						rlayout.setBackgroundResource(R.drawable.five);
						step=5;

						trainsix.stop();

					}catch(Exception e)
					{

					}
					break;
			
			}

		break;
		case R.id.exitid:

			// The first clip comes from count; the switch on step below plays a second, so one tap
			// can start two horns and vibrate twice. Example: count 2 and step 1 start
			// horntraintwo and then horntrainone, while count 1 and step 1 recreate hornsoundone
			// twice, so only one plays.
			if(count==1)
			{
				try {
					  // Each tap releases the old player and creates a new one, so the horn always
					  // plays from its beginning.
					  if (hornsoundone != null) hornsoundone.release();
					  hornsoundone = MediaPlayer.create(MainActivity.this,R.raw.horntrainone);
                      hornsoundone.start();
                      vibrate();
				} catch (Exception e) {
				}
			}
			else if(count==2)
			{
				try {
					if (hornsoundtwo != null) hornsoundtwo.release();
					hornsoundtwo = MediaPlayer.create(MainActivity.this,R.raw.horntraintwo);
					hornsoundtwo.start();
					vibrate();
				} catch (Exception e) {
				}
			}
			else if(count==3)
			{
				try {
					if (hornsoundthree != null) hornsoundthree.release();
					hornsoundthree = MediaPlayer.create(MainActivity.this,R.raw.horntrainthree);
					hornsoundthree.start();
					vibrate();
				} catch (Exception e) {
				}
			}
			else if(count==4)
			{
				try {
					if (hornsoundfour != null) hornsoundfour.release();
					hornsoundfour = MediaPlayer.create(MainActivity.this,R.raw.horntrainfour);
					hornsoundfour.start();
					vibrate();
				} catch (Exception e) {
				}
			}
			else if(count==5)
			{
				try {
					if (hornsoundfive != null) hornsoundfive.release();
					hornsoundfive= MediaPlayer.create(MainActivity.this,R.raw.horntrainfive);
					hornsoundfive.start();
					vibrate();
				} catch (Exception e) {
				}
			}
			
			switch (step) {
			case 1:
				try {
					if (hornsoundone != null) hornsoundone.release();
					hornsoundone = MediaPlayer.create(MainActivity.this,R.raw.horntrainone);
                      hornsoundone.start();
                      vibrate();
				} catch (Exception e) {
				}
				break;
			case 2:
				try {
					if (hornsoundtwo != null) hornsoundtwo.release();
					hornsoundtwo = MediaPlayer.create(MainActivity.this,R.raw.horntraintwo);
					hornsoundtwo.start();
					vibrate();
				} catch (Exception e) {
				}
				break;
			case 3:
				try {
					if (hornsoundthree != null) hornsoundthree.release();
					hornsoundthree = MediaPlayer.create(MainActivity.this,R.raw.horntrainthree);
					hornsoundthree.start();
					vibrate();
				} catch (Exception e) {
				}
				break;
			case 4:
				try {
					if (hornsoundfour != null) hornsoundfour.release();
					hornsoundfour = MediaPlayer.create(MainActivity.this,R.raw.horntrainfour);
					hornsoundfour.start();
					vibrate();
					// Only the step-4 horn is followed by an interstitial.
					displayInterstitial();
					ads();
				} catch (Exception e) {
				}
				break;
			case 5:
				try {
					if (hornsoundfive != null) hornsoundfive.release();
					hornsoundfive= MediaPlayer.create(MainActivity.this,R.raw.horntrainfive);
					hornsoundfive.start();
					vibrate();
				} catch (Exception e) {
				}
				break;
			case 6:
				try {
					if (hornsoundsix != null) hornsoundsix.release();
					hornsoundsix = MediaPlayer.create(MainActivity.this,R.raw.horntrainsix);
					hornsoundsix.start();
					vibrate();
				} catch (Exception e) {
				}
				break;
			
			
			
			}
			
		
			
			break;
		case R.id.staringId:

			// Uses the same two-clip pattern as the horn branch, with train clips. A stopped
			// MediaPlayer can't start again without being prepared, so creating a new player here
			// lets start work after next/back called stop().
			if(count==1)
			{
				try {
					  if (trainone != null) trainone.release();
					  trainone = MediaPlayer.create(MainActivity.this,R.raw.trainsoundone);
                      trainone.start();
                      vibrate();
				} catch (Exception e) {
				}
			}
			else if(count==2)
			{
				try {
					  if (traintwo != null) traintwo.release();
					  traintwo = MediaPlayer.create(MainActivity.this,R.raw.trainsoundtwo);
					  traintwo.start();
                      vibrate();
				} catch (Exception e) {
				}
			}
			else if(count==3)
			{
				try {
					  if (trainthree != null) trainthree.release();
					  trainthree = MediaPlayer.create(MainActivity.this,R.raw.trainsoundthree);
					  trainthree.start();
                      vibrate();
				} catch (Exception e) {
				}
			}
			else if(count==4)
			{
				try {
					  if (trainfour != null) trainfour.release();
					  trainfour= MediaPlayer.create(MainActivity.this,R.raw.trainsoundfour);
					  trainfour.start();
                      vibrate();
				} catch (Exception e) {
				}
			}
			else if(count==5)
			{
				try {
					  if (trainfive != null) trainfive.release();
					  trainfive = MediaPlayer.create(MainActivity.this,R.raw.trainsoundfive);
					  trainfive.start();
                      vibrate();
				} catch (Exception e) {
				}
			}
			
			switch (step) {
			case 1:
				try {
					if (trainone != null) trainone.release();
					trainone = MediaPlayer.create(MainActivity.this,R.raw.trainsoundone);
					  trainone.start();
                    vibrate();
				} catch (Exception e) {
				}
				break;
			case 2:
			
				try {
					
					if (traintwo != null) traintwo.release();
					traintwo = MediaPlayer.create(MainActivity.this,R.raw.trainsoundtwo);
					traintwo.start();
                    vibrate();
				} catch (Exception e) {
					
				}
	
				break;
			case 3:
				try {
					
										if (trainthree != null) trainthree.release();
										trainthree = MediaPlayer.create(MainActivity.this,R.raw.trainsoundthree);
										trainthree.start();
				                      vibrate();
				                      // Starting the step-3 train also shows an interstitial.
				                      displayInterstitial();
										ads();
				} catch (Exception e) {
					
				}
		
				break;
			case 4:
				try {
					 if (trainfour != null) trainfour.release();
					 trainfour= MediaPlayer.create(MainActivity.this,R.raw.trainsoundfour);
					 trainfour.start();
                         vibrate();
				} catch (Exception e) {
					
				}
				break;
			case 5:
				try {
					if (trainfive != null) trainfive.release();
					trainfive = MediaPlayer.create(MainActivity.this,R.raw.trainsoundfive);
					trainfive.start();
                    vibrate();
				} catch (Exception e) {
					
				}
				break;
				case 6:
					try {
						if (trainsix != null) trainsix.release();
						trainsix = MediaPlayer.create(MainActivity.this,R.raw.trainsoundsix);
						trainsix.start();
                        vibrate();
					} catch (Exception e) {
						
					}
					break;
					
			}	
			
			
			break;

		}
		
	}
	
	/**
	 * Asks for the system vibrator on each call and vibrates for 100 ms.
	 */
	public void vibrate() {
		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(100);
	}
	
	/**
	 * Returning true for BACK consumes the key, so back only shows an ad and requests another, and
	 * the activity stays open. Other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    boolean result = true;
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	try {
			    displayInterstitial();
			    ads();
	    	} catch (Exception e) {
	    	}
	    } else {
		    result = super.onKeyDown(keyCode, event);
	    }
	    
	    return result;

	}

	@Override
	protected void onDestroy() {
		// Releases each player still held; a field is null only if create failed, which is why the
		// check is needed.
		for (MediaPlayer player : new MediaPlayer[] {trainone, traintwo, trainthree, trainfour,
				trainfive, trainsix, hornsoundone, hornsoundtwo, hornsoundthree, hornsoundfour,
				hornsoundfive, hornsoundsix}) {
			if (player != null) player.release();
		}
		adView.destroy();
		super.onDestroy();
	}
  
}
