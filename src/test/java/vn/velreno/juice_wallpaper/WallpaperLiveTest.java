/*
 * Tests the wallpaper engine that WallpaperHost sets up at 1080 by 1920, counting each main-looper
 * task run as one frame. Settings are changed by committing to the "wallpaper_settings"
 * preferences, and each test expects the scene to be rebuilt at once, before any frame runs.
 */
package vn.velreno.juice_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperLiveTest {

	private WallpaperLive.WallpaperEngine engine;
	private SharedPreferences prefs;

	@Before
	public void start() throws Exception {
		engine = WallpaperHost.start(1080, 1920);
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("wallpaper_settings", 0);
	}

	private static void frames(int count) {
		for (int i = 0; i < count; i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
	}

	/**
	 * Object here is the package's scene type, not java.lang.Object. The modes alternate by index,
	 * even objects against the first and odd ones against the second, so two must be passed.
	 */
	private static void assertMovementModes(Object[] objects, int... movDirect) {
		for (int i = 0; i < objects.length; i++) {
			assertEquals(movDirect[i % 2], objects[i].movDirect);
		}
	}

	@Test
	public void defaultsBuildTheSceneAndFramesMoveItWhileVisible() {
		assertEquals(4, engine.fruits.length);
		assertEquals(4, engine.ice.length);
		assertEquals(7, engine.glBubbles.length);
		assertEquals(200, engine.oxiBubbles.length);
		float fruitY = engine.fruits[0].Y;
		float iceY = engine.ice[0].Y;
		float dotY = engine.oxiBubbles[0].center_y;
		frames(3);
		assertTrue(engine.fruits[0].Y > fruitY);
		assertTrue(engine.ice[0].Y > iceY);
		// Fruit and ice fall, their Y growing, while the dots rise.
		assertTrue(engine.oxiBubbles[0].center_y < dotY);
	}

	@Test
	public void loopStopsWhenHiddenAndWhenDestroyed() {
		frames(2);
		engine.onVisibilityChanged(false);
		// Hiding must leave no queued frame, showing again must queue one, and destroy must empty
		// the queue again.
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());

		engine.onVisibilityChanged(true);
		frames(2);
		assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
		engine.onDestroy();
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
	}

	@Test
	public void changedSettingsRebuildTheScene() {
		// Eight objects by default give four fruits and four ice pieces; twelve must give six of
		// each.
		prefs.edit().putInt("objects_numbers", 12).commit();
		assertEquals(6, engine.fruits.length);
		assertEquals(6, engine.ice.length);

		prefs.edit().putString("fizzy_key", "Stronglyaerated").commit();
		assertEquals(15, engine.glBubbles.length);
		// Not aerated freezes both the glass bubbles and the dots: three frames leave their
		// positions exactly as they were.
		prefs.edit().putString("fizzy_key", "Notaerated").commit();
		float bubbleY = engine.glBubbles[0].Y;
		float dotY = engine.oxiBubbles[0].center_y;
		frames(3);
		assertEquals(bubbleY, engine.glBubbles[0].Y, 0);
		assertEquals(dotY, engine.oxiBubbles[0].center_y, 0);

		// All sink then float sets every object to DOWN_UP, some sink, some float alternates
		// DOWN_UP and DOWN, and all sink sets DOWN.
		prefs.edit().putString("move_ice_key", "All sink then float").putString("move_fruit_key", "Some sink, some float").commit();
		assertMovementModes(engine.ice, Object.DOWN_UP, Object.DOWN_UP);
		assertMovementModes(engine.fruits, Object.DOWN_UP, Object.DOWN);
		prefs.edit().putString("move_ice_key", "Some sink, some float").putString("move_fruit_key", "All sink").commit();
		assertMovementModes(engine.ice, Object.DOWN_UP, Object.DOWN);
		assertMovementModes(engine.fruits, Object.DOWN, Object.DOWN);
		frames(3);
	}

	@Test
	public void everyThemeBuildsAndDrawsAFrame() {
		String[] themes = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.wallpaper_themesfix);
		assertEquals(13, themes.length);
		int lastFruitColour = 0;
		for (String theme : themes) {
			prefs.edit().putString("wallpaper_themes", theme).commit();
			float fruitY = engine.fruits[0].Y;
			frames(1);
			// One frame after each theme change must move the first fruit.
			assertNotEquals(theme, fruitY, engine.fruits[0].Y);
			int fruitColour = engine.fruits[0].img.getPixel(engine.fruits[0].img.getWidth() / 2, engine.fruits[0].img.getHeight() / 2);
			// The fruit's centre pixel must differ from the previous theme's. The first theme is
			// compared with 0, so its centre pixel must not be fully transparent black.
			assertNotEquals(theme, lastFruitColour, fruitColour);
			lastFruitColour = fruitColour;
		}
	}

	@Test
	public void surfaceChangeRebuildsForTheNewSize() {
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 1920, 1080);
		for (Object ice : engine.ice) {
			// At 1920 wide, each ice image must be between 320 and 640 pixels across.
			assertTrue(ice.img.getWidth() >= 1920 / 6 && ice.img.getWidth() <= 1920 / 3);
		}
		// Narrower than a fruit: the float-up centre range is empty, and building must still work.
		prefs.edit().putString("move_fruit_key", "All sink then float").commit();
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 120, 1080);
		assertMovementModes(engine.fruits, Object.DOWN_UP, Object.DOWN_UP);
		frames(2);
	}
}
