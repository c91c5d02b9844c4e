/*
 * Prints a console tour of the app's three entry points under Robolectric. First come the activity
 * that answers the package's MAIN/LAUNCHER intent and its button labels. Then come the settings
 * screen, with its stored-value count and preference titles. Last is the wallpaper engine, started
 * at 1080 by 1920 and stepped through 30 main-looper tasks. It asserts nothing and fails only if a
 * lookup, a cast or an engine step throws.
 */
package vn.velreno.juice_wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceScreen;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: opens the three entry points as Android would and prints what each shows. Run it
 * with mvn -B test -Dtest=Launch; its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0).get(0);
		System.out.println("Launcher activity: " + launcher.activityInfo.name);
		android.app.Activity menu = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(android.app.Activity.class), main).setup().get();
		// Assumes the content view's first child is a group that holds only Buttons; any other
		// child fails the cast.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			System.out.println("  menu button: " + ((Button) buttons.getChildAt(i)).getText());
		}

		WallpaperSettings settings = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
		// Runs the main looper's pending work so the preference screen and its stored values are
		// in place before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		PreferenceScreen screen = settings.getPreferenceScreen();
		System.out.println("Settings (" + screen.getSharedPreferences().getAll().size() + " values stored):");
		for (int i = 0; i < screen.getPreferenceCount(); i++) {
			System.out.println("  preference: " + screen.getPreference(i).getTitle());
		}

		WallpaperLive.WallpaperEngine engine = WallpaperHost.start(1080, 1920);
		System.out.println("Wallpaper: " + engine.fruits.length + " fruits, "
				+ engine.ice.length + " ice pieces, " + engine.glBubbles.length + " glass bubbles, "
				+ engine.oxiBubbles.length + " dots");
		for (int frame = 1; frame <= 30; frame++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
			// Prints after tasks 10, 20 and 30 only.
			if (frame % 10 == 0) {
				System.out.printf("  frame %d: first fruit at (%.0f, %.0f), first ice at (%.0f, %.0f)%n", frame,
						engine.fruits[0].X, engine.fruits[0].Y, engine.ice[0].X, engine.ice[0].Y);
			}
		}
	}
}
