package vn.velreno.juice_wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;

import com.android.internal.os.HandlerCaller;
import com.android.internal.view.BaseSurfaceHolder;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

/**
 * Does the wallpaper host's part, and no more, for WallpaperLive under Robolectric: the service,
 * its engine, a lockable surface of the given size, what the system's attach sets, then
 * onCreate, onSurfaceChanged and onVisibilityChanged(true).
 */
final class WallpaperHost {

	static WallpaperLive.WallpaperEngine start(int width, int height) throws Exception {
		WallpaperLive service = Robolectric.setupService(WallpaperLive.class);
		WallpaperLive.WallpaperEngine engine = (WallpaperLive.WallpaperEngine) service.onCreateEngine();
		BaseSurfaceHolder holder = (BaseSurfaceHolder) engine.getSurfaceHolder();
		holder.mSurface = new Surface(new SurfaceTexture(0));
		holder.setSurfaceFrameSize(width, height);
		set(engine, "mDrawingAllowed", true);
		set(engine, "mCaller", new HandlerCaller(service, Looper.getMainLooper(), msg -> { }, true));
		engine.onCreate(holder);
		// The caller's message from onCreate's setFormat, before any frame is queued.
		shadowOf(Looper.getMainLooper()).idle();
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
		return engine;
	}

	private static void set(WallpaperService.Engine engine, String name, java.lang.Object value) throws Exception {
		Field field = WallpaperService.Engine.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(engine, value);
	}
}
