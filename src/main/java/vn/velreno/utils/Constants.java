/*
 * Holds fixed values shared across the program: package identifiers, store names with their link
 * prefixes, limits for speed, size and object count, and the preferences file name, all as static
 * constants of a final class.
 */
package vn.velreno.utils;

/**
 * Constants
 */
public final class Constants {

	public static final String MY_AD_APP_NAME = "vn.velreno.bubbles";
		
	// applications statics
	public static final String APP_NAME = "vn.velreno.juicepro";
		
	// markets
	public static final String GOOGLE = "Google";
	public static final String SAMSUNG = "Samsung";
	public static final String SLIDEME = "SlideMe";
	/**
	 * MARKET holds the same text as GOOGLE, so comparing MARKET against the store names matches
	 * GOOGLE only.
	 */
	public static final String MARKET = "Google";
			
	// market links
	public static final String GOOGLE_MARKET_LINK = "market://details?id=";
	public static final String SAMSUNG_MARKET_LINK = "samsungapps://ProductDetail/";
	public static final String SLIDEME_MARKET_LINK = "http://slideme.org/application/";
	// site links
	public static final String GOOGLE_SITE_LINK = "http://play.google.com/store/apps/details?id=";
	/**
	 * The Samsung and SlideMe site prefixes hold the same text as the Google one.
	 */
	public static final String SAMSUNG_SITE_LINK = "http://play.google.com/store/apps/details?id=";
	public static final String SLIDEME_SITE_LINK = "http://play.google.com/store/apps/details?id=";
	// publisher pages
	public static final String GOOGLE_PANSOFT_PAGE = "market://search?q=pub:ExamplePublisher";
	public static final String SAMSUNG_PANSOFT_PAGE = "samsungapps://SellerDetail/example0001";
	public static final String SLIDEME_PANSOFT_PAGE = "http://slideme.org/user/exampleuser";
	
	// useful variables
	public static final int MIN_SPEED = 5;
	/**
	 * Each limit group keeps MIN below DEF below MAX, for example speed 5, 10, 20 and object count
	 * 4, 8, 12.
	 */
	public static final int MAX_SPEED = 20;
	public static final int DEF_SPEED = 10;
	public static final int MIN_SIZE = 200;
	public static final int MAX_SIZE = 450;
	public static final int DEF_SIZE = 300;
	public static final int MIN_OBJECTS = 4;
	public static final int MAX_OBJECTS = 12;
	public static final int DEF_OBJECTS = 8;
	
	// shared preferences
	public static final String SHARED_PREFS_NAME = "wallpaper_settings";
}
