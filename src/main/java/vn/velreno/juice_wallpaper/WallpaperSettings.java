/*
 * Settings screen for the wallpaper that also runs ads. onCreate loads the preference layout and
 * wires the my_ads preference to the static StartApp ad. It then uses a launch counter, stored in
 * the activity's own preferences, to decide whether to request an interstitial, which is shown as
 * soon as it arrives. The activity registers itself as a listener on the named wallpaper
 * preferences in onCreate and unregisters in onDestroy.
 */
package vn.velreno.juice_wallpaper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.widget.Button;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import vn.velreno.utils.Constants;

public class WallpaperSettings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	String myAdAppName;
	String marketLink;
	String market = "Google";
	Button myAdsButton;
	Intent intent;
	public InterstitialAd interstitial;
	public SharedPreferences sharedPref;
	/**
	 * Static so the click listener can reach it; each onCreate replaces it.
	 */
	public static StartAppAd startAppAd;

	private int count = 0;
	

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// This is an activity-private file, separate from the named preferences set below, so the
		// launch counter is kept apart from the wallpaper settings.
		sharedPref = getPreferences(MODE_PRIVATE);		
		
		getPreferenceManager().setSharedPreferencesName(Constants.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.wallpaper_settings);
		setContentView(R.layout.main);
		startAppAd = new StartAppAd(this);
		findPreference("my_ads").setOnPreferenceClickListener(new StartAppAdClickListener(this));

		count = sharedPref.getInt("save", 0); 
								
		// The interstitial is shown on two of every four openings
		if (count == 4)
			count = 0;

		// A count of 1 or 2 requests an ad; a count of 0 or 3 does not.
		if ((count > 0) && (count < 3)) {
			interstitial = new InterstitialAd(this, "YOUR_AD_UNIT_ID");
			AdRequest adRequest = new AdRequest();
			interstitial.loadAd(adRequest);
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onReceiveAd(Ad ad) {
					Log.d("OK", "Received ad");
					if (ad == interstitial) {
						interstitial.show();
					}
				}

				@Override
				public void onPresentScreen(Ad ad) {
				}

				@Override
				public void onDismissScreen(Ad ad) {
				}

				@Override
				public void onLeaveApplication(Ad ad) {
				}

				@Override
				public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
				}
			});
		}
		// The incremented count is saved on every opening, whether or not an ad was requested.
		count++;
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putInt("save", count);
		editor.commit();
		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}


	@Override
	protected void onDestroy() {
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
	}
	
	@Override
	public void onBackPressed() {

		finish();
	}

}
