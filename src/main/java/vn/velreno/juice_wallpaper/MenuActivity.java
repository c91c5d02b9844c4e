/*
 * A full-screen menu screen with five buttons that all share one click handler. onCreate picks
 * store and site links from the market field, then binds the buttons. onClick opens the
 * live-wallpaper picker, a store page, an email or share chooser, or closes the screen, depending
 * on which button was pressed.
 */
package vn.velreno.juice_wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

public class MenuActivity extends Activity implements View.OnClickListener{

	Button proButton, rateButton, panButton;		
	Button setButton, appsButton, myAdsButton, exitButton, shareButton;
	Button contactButton;
	LinearLayout layout;	
	Intent intent;
	String thesunPage, marketLink, siteLink, myAdAppName, myAppName;
	String market = "Google";
	//Основной метод
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	Window window = getWindow();
    	// Window features must be requested before setContentView, which runs in the branch below.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);				
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
				window.setFormat(PixelFormat.RGBA_8888);				
				
		if(market == "Google")
		{			
			setContentView(R.layout.menu);//Создание окна с лейаутом из фалла "menu.xml"
			layout = (LinearLayout)findViewById(R.layout.menu);
			thesunPage = "market://search?q=pub:ExampleStudio";
			marketLink  = "market://details?id=";
			siteLink  = "http://play.google.com/store/apps/details?id=";
			myAdAppName = "com.thesun.bubbles";
			myAppName = "vn.velreno.juice_wallpaper";
			
			// This view intent is kept in a field because the rate button reuses it and fills in
			// only the data URI.
			intent = new Intent(Intent.ACTION_VIEW);
			
			
		}
		else if (market == "SlideMe")
		{		
			setContentView(R.layout.menu);//Создание окна с лейаутом из фалла "menu.xml"
			layout = (LinearLayout)findViewById(R.layout.menu);
			thesunPage = "http://slideme.org/user/sampledev";
			marketLink  = "http://slideme.org/application/";
			myAdAppName = "bubbles-wallpaper";
			myAppName = "flowers-wallpaper";
			
			intent = new Intent(Intent.ACTION_VIEW);
		}
		
		
		// Each of these ids must exist in the menu layout. A missing one makes findViewById return
		// null, and the setClickable call that follows throws.
		rateButton = (Button) this.findViewById(R.id.rateButton);
		setButton = (Button) this.findViewById(R.id.setButton);
		contactButton = (Button) this.findViewById(R.id.contactButton);
		shareButton = (Button) this.findViewById(R.id.shareButton);
		exitButton = (Button) this.findViewById(R.id.exitButton);
		rateButton.setClickable(true);
		setButton.setClickable(true);
		contactButton.setClickable(true);
		shareButton.setClickable(true);
		exitButton.setClickable(true);
		
		
	
		// The activity listens to all five buttons, and onClick tells them apart by id.
		rateButton.setOnClickListener(this);
		setButton.setOnClickListener(this);
		contactButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);
	}
    
	public void onDestroy() {
		super.onDestroy();
	}
	
	public void onResume(){
		super.onResume();
	}

	public void onClick(View v) {
		// The cast assumes that only Buttons are registered with this listener.
		Button b = (Button)v;
		
		//Button with id setButton
		if (b.getId() == setButton.getId()) {			
			// The toast tells the user what to choose before the system picker opens.
			Toast toast = Toast.makeText(this, getResources().getString(R.string.choose_message), Toast.LENGTH_LONG);
			toast.show();			
			Intent intent = new Intent();
			// Opens the system live-wallpaper picker.
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER); startActivity(intent);			
		}
		
		//Button with id rateButton
		else if (b.getId() == rateButton.getId()) {			
			// Uses a fixed package id instead of marketLink + myAppName.
			intent.setData(Uri.parse("market://details?id=vn.velreno.juice_wallpaper"));
			startActivity(intent);			
		}
		
		//Button with id contactButton
		else if (b.getId() == contactButton.getId()) {
			// The email has an empty body, a subject from wallpaper_name, and a fixed recipient.
			// The chooser lets the user pick the sending app.
			Intent email = new Intent(Intent.ACTION_SEND);
			email.setType("text/plain");
			String message = "";
			email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.wallpaper_name));
			email.putExtra(Intent.EXTRA_TEXT, message);
			String[] to = {"contact@sample.example"};
			email.putExtra(Intent.EXTRA_EMAIL, to);
			startActivity(Intent.createChooser(email, "Share via"));			
		}
		
		//Button with id shareButton
		else if (b.getId() == shareButton.getId()) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		String message = getResources().getString(R.string.share_message) + marketLink + myAppName;
		share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.wallpaper_name));
		share.putExtra(Intent.EXTRA_TEXT, message);					
		startActivity(Intent.createChooser(share, "Share via"));	
		}
		
		//Button with id exitButton
		else if (b.getId() == exitButton.getId()) {			
			// finish closes only this menu screen.
			finish();
		}
	}
}
