/*
 * Full-screen activity that reacts to each touch by placing a gun-glass image near the touch
 * point, playing shoot and reload sounds, and vibrating briefly. onCreate first adds an ad banner
 * to the layout, then stretches the relative layout to the display size and attaches the touch
 * listener that does this work.
 */
package com.valroren.phone;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MainActivity extends Activity implements OnTouchListener{
	
	TableLayout tableLayout;
	RelativeLayout relative;
	LinearLayout layout;
	AdView adView;
	
    final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// Runs after setContentView because loadAd looks up lytMain in the inflated layout.
		loadAd();
		
		int windowwidth=getWindowManager().getDefaultDisplay().getWidth();
		int windowheight=getWindowManager().getDefaultDisplay().getHeight();

	    relative = findViewById(R.id.relative);
	    ViewGroup.LayoutParams params = relative.getLayoutParams();
	    params.height = windowheight;
	    params.width = windowwidth;
	    relative.setLayoutParams(params);
	    relative.setOnTouchListener(new OnTouchListener(){
	    	public boolean onTouch(View v, MotionEvent event) {
	    		ImageView disparo = new ImageView(getBaseContext());
	    		disparo.setImageResource(R.drawable.gunglass);
	    		// The fixed offsets move the image's top-left corner up and left of the finger, so
	    		// a touch at (500, 600) places the image at (196, 270).
	    		disparo.setX(event.getX() - 304);
	    		disparo.setY(event.getY() - 330);
	    		relative.addView(disparo);
	    		
	    		MediaPlayer shoot = MediaPlayer.create(getBaseContext(),R.raw.shoot);
	    		// Each player releases itself when playback completes, so every touch creates and
	    		// frees its own pair of players.
	    		shoot.setOnCompletionListener(MediaPlayer::release);
	    		shoot.start();
	    		
	    		// Started right after shoot, so both sounds overlap rather than play in sequence.
	    		MediaPlayer reload = MediaPlayer.create(getBaseContext(),R.raw.reload);
	    		reload.setOnCompletionListener(MediaPlayer::release);
	    		reload.start();
	    		
	    		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	    		vibrator.vibrate(10);
	    		// Returning false leaves the event unconsumed, so the view's own touch handling
	    		// still runs.
	    		return false;
	    	}
	    });
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
	
    private void loadAd(){

    	// ADMOB ad
	    adView = new AdView(MainActivity.this,  AdSize.BANNER, AD_UNIT_ID);

        layout = findViewById(R.id.lytMain);
        adView.bringToFront();
        layout.bringToFront();
        // The bringToFront calls before and after adding raise the banner and its layout above
        // their siblings in drawing order.
        layout.addView(adView);
        adView.loadAd(new AdRequest());
	    adView.bringToFront();
	    layout.bringToFront();
	}
}
