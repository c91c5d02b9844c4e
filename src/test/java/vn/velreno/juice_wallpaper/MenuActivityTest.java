/*
 * Clicks each menu button of a freshly set-up MenuActivity and checks the intent the shadow
 * records as started. Set shows a toast and opens the live wallpaper chooser, rate views the
 * market page, contact and share wrap a send intent in a chooser, and exit finishes the activity.
 */
package vn.velreno.juice_wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	private MenuActivity menu;

	@Before
	public void open() {
		menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
	}

	private Intent click(int id) {
		menu.findViewById(id).performClick();
		// Returns the next recorded intent, or null when the click started none; exit's result is
		// ignored.
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void setShowsTheMessageAndOpensTheWallpaperChooser() {
		Intent started = click(R.id.setButton);
		assertEquals(menu.getString(R.string.choose_message), ShadowToast.getTextOfLatestToast());
		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", started.getAction());
	}

	@Test
	public void rateViewsTheMarketPage() {
		Intent started = click(R.id.rateButton);
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://details?id=vn.velreno.juice_wallpaper", started.getDataString());
	}

	@Test
	public void contactSendsAnEmailThroughAChooser() {
		Intent started = click(R.id.contactButton);
		assertEquals(Intent.ACTION_CHOOSER, started.getAction());
		// The chooser carries the real send intent as its EXTRA_INTENT extra, and the share test
		// unwraps it the same way.
		Intent email = started.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertArrayEquals(new String[] {"contact@sample.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(menu.getString(R.string.wallpaper_name), email.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void shareSendsTheMessageWithTheMarketLink() {
		Intent started = click(R.id.shareButton);
		assertEquals(Intent.ACTION_CHOOSER, started.getAction());
		Intent share = started.getParcelableExtra(Intent.EXTRA_INTENT);
		// The expected text is the message string with the market link joined straight on, with no
		// separator.
		assertEquals(menu.getString(R.string.share_message) + "market://details?id=vn.velreno.juice_wallpaper",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void exitFinishes() {
		click(R.id.exitButton);
		assertTrue(menu.isFinishing());
	}
}
