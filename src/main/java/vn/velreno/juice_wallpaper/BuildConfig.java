package vn.velreno.juice_wallpaper;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
