/*
 * Shows the shared StartApp ad when its preference is clicked, then loads the next one; the
 * context argument is ignored.
 */
package vn.velreno.juice_wallpaper;

import android.preference.Preference;

/**
 * OnPreferenceClickListener implementation
 *
 */
class StartAppAdClickListener implements Preference.OnPreferenceClickListener {
	
	StartAppAdClickListener(WallpaperSettings context) {
	}
	
	@Override
	public boolean onPreferenceClick(Preference preference) {
		
		WallpaperSettings.startAppAd.showAd();
		WallpaperSettings.startAppAd.loadAd();
		
		return true;
	}
}
