/*
 * Opens WallpaperSettings and checks four things: choices reach the "wallpaper_settings"
 * preferences under the keys the wallpaper reads, the interstitial appears on a set schedule of
 * openings, the ad preference shows and then reloads, and back finishes. Each opening drains the
 * main looper, so posted work such as an interstitial's load callback has run before the checks.
 */
package vn.velreno.juice_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import vn.velreno.utils.AmountBarPreference;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {

	private static WallpaperSettings open() {
		WallpaperSettings settings = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return settings;
	}

	@Test
	public void choicesLandUnderTheKeysTheWallpaperReads() {
		WallpaperSettings settings = open();
		SharedPreferences prefs = settings.getSharedPreferences("wallpaper_settings", 0);
		assertEquals("Lime", prefs.getString("wallpaper_themes", null));
		assertEquals(8, prefs.getInt("objects_numbers", 0));

		ListPreference fizzy = (ListPreference) settings.findPreference("fizzy_key");
		// Picks by the entry shown to the user; the value stored for it is a different string,
		// Notaerated.
		fizzy.setValueIndex(Arrays.asList(fizzy.getEntries()).indexOf(settings.getString(R.string.not_aerated)));
		assertEquals("Notaerated", prefs.getString("fizzy_key", null));

		((CheckBoxPreference) settings.findPreference("ice")).setChecked(false);
		assertFalse(prefs.getBoolean("ice", true));

		AmountBarPreference amount = (AmountBarPreference) settings.findPreference("objects_numbers");
		// A row built with no view to reuse is bound afresh, so onBindView sets the bar from the
		// stored 8 and the bounds 4 and 12.
		SeekBar bar = (SeekBar) amount.getView(null, settings.getListView()).findViewById(R.id.seekbar);
		assertEquals(12 - 4, bar.getMax());
		assertEquals(8 - 4, bar.getProgress());
		bar.setProgress(bar.getMax());
		// Moving the bar persists nothing; the value is stored only when tracking stops, which is
		// called directly here.
		amount.onStopTrackingTouch(bar);
		assertEquals(12, prefs.getInt("objects_numbers", 0));
	}

	@Test
	public void interstitialComesOnTheSecondAndThirdOfEveryFourOpenings() {
		List<Integer> withAd = new ArrayList<>();
		for (int opening = 1; opening <= 5; opening++) {
			ShadowLog.clear();
			WallpaperSettings settings = open();
			// A non-null interstitial marks an opening with an ad, and its show call leaves a log
			// under InterstitialAd.
			if (settings.interstitial != null) {
				withAd.add(opening);
				assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
			}
		}
		// Of five openings only the second and third carry an ad, so the fifth starts a new cycle
		// of four.
		assertEquals(Arrays.asList(2, 3), withAd);
	}

	@Test
	public void adPreferenceShowsTheAdThenLoadsTheNext() {
		WallpaperSettings settings = open();
		assertNull(settings.interstitial);
		assertNotNull(WallpaperSettings.startAppAd);
		ShadowLog.clear();
		// Uses the preference's order as its list position for the click.
		int position = settings.getPreferenceScreen().findPreference("my_ads").getOrder();
		settings.getListView().performItemClick(null, position, 0);
		List<String> calls = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StartAppAd")) {
			calls.add(item.msg);
		}
		assertEquals(Arrays.asList("showAd", "loadAd"), calls);
	}

	@Test
	public void backFinishes() {
		WallpaperSettings settings = open();
		settings.onBackPressed();
		assertTrue(settings.isFinishing());
	}
}
