/*
 * Runs an animated live wallpaper of fruit and ice pieces rising through bubbles over layered
 * gradients. The engine reads theme, speed, count, size and motion settings from shared
 * preferences and then rebuilds every bitmap, paint and object array from them. A Handler keeps
 * posting the draw task while the wallpaper is visible, so frames are drawn back to back with no
 * delay between them. Each frame paints the background gradients, moves and draws each group of
 * objects in a fixed order, and then posts the next frame. All state lives in engine fields on the
 * Handler's thread, and it is rebuilt whenever the preferences or the surface size change.
 */
package vn.velreno.juice_wallpaper;

import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import vn.velreno.objects.Dot;
import vn.velreno.utils.Constants;
import vn.velreno.utils.Mathematic;
import vn.velreno.utils.Theme;

/**
 * Hands out a new WallpaperEngine for each engine the system asks for, so every engine keeps its
 * own state and its own preference listener.
 */
public class WallpaperLive extends WallpaperService {

	@Override
	public void onCreate(){
		super.onCreate();
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
	}
	
	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	/**
	 * Holds all drawing state and rebuilds it in initObjects() whenever settings or surface size
	 * change. Because the constructor calls onSharedPreferenceChanged, the objects exist before
	 * the first frame is drawn.
	 */
	class WallpaperEngine extends Engine implements
															SharedPreferences.OnSharedPreferenceChangeListener {
		//Random
		Mathematic math = new Mathematic();

		//Private themes
		private String bTheme;
		/**
		 * Selects the bubble counts and the isFizzy flag in chooseFizzy(). A value that matches
		 * none of its three strings leaves the previous counts unchanged.
		 */
		private String fizzy;

		//Screen sizes
		private int screen_width;
		private int screen_height;
		
		//Draw Paints
		private Paint backPaint;
		private Paint frontPaint;
		private Paint centerPaint;

		private int lightColor;
		private int darkColor;
		private int backColorLight;
		private int backColorDark;

		//Movement constants
		private int maxSpeed = Constants.MAX_SPEED; // Max bubbles speed
		/**
		 * These defaults are overwritten in the constructor by the preference defaults (10 and 8)
		 * before anything reads them.
		 */
		private int maxObjects = Constants.MAX_OBJECTS; // Max rotating objects

		//Sizes
		private int maxSize = 301;
		TypedArray fruitList;
		TypedArray iceList;

		//Bubbles themes
		Bitmap bubImg;
		Bitmap glBubbleImg;
		Bitmap glBlurBubbleImg;

		//Number of bubbles
		private int oxiBubNumber = 200; // Number of oxigen bubbles
		private int glBubNumber = 7; // Number of glass bubbles
		private int objBubNumber = 20; // Number of bubbles on each orange or ice
		// Bubbles in canvas
		Dot[] oxiBubbles;
		Dot[] oxiBubbles1;
		/**
		 * The sharp and blurred glass bubbles share the same count, glBubNumber, and their bitmaps
		 * come from the current theme.
		 */
		Bubble[] glBubbles;
		Bubble[] glBlurBubbles;

		// Colors array
		int[] lightColors;

		// Gradient variables
		int alpha1;
		int alpha2;
		int back_x;
		int back_y;
		int paintRadius;
		int paintX, paintY;
		long curMillis;
		float scaleFactor = 1.f;
		
		// Movement
		String moveFruitString;
		String moveIceString;
		int moveIce;
		int moveFruit;
		
		// Objects
		Object[] fruits;
		/**
		 * Object is a class of this package, not java.lang.Object, as its constructor arguments
		 * and members show. Each array holds maxObjects / 2 entries, so 8 objects give 4 fruits
		 * and 4 ice pieces, and 9 objects also give 4 of each.
		 */
		Object[] ice;
		Light[] lights;

		// Drawables
		boolean isFruits;
		boolean isIce;
		boolean isLights;
		boolean isFizzy;
		
		// Shared preferences section
		private SharedPreferences mPrefs;

		// Handlers for draw
		private final Handler mHandler = new Handler();
		
		/**
		 * Handler.post takes this one Runnable instance, so removeCallbacks(mDraw) can cancel
		 * every pending frame at once.
		 */
		private final Runnable mDraw = new Runnable() {
			public void run() {
				drawFrame();
			}
		};

		/**
		 * Screen size must be read before the preferences load, because onSharedPreferenceChanged
		 * ends in initObjects(), which places everything using screen_width and screen_height.
		 */
		WallpaperEngine() {
			//getting screen size
			Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).
					getDefaultDisplay();
			screen_width = display.getWidth();
			screen_height = display.getHeight();

			//getting Shared preferences
			mPrefs = WallpaperLive.this.getSharedPreferences(Constants.SHARED_PREFS_NAME, MODE_PRIVATE);
			// The explicit call with a null key loads every setting once, and after that the
			// listener fires on each later change.
			mPrefs.registerOnSharedPreferenceChangeListener(this);
			onSharedPreferenceChanged(mPrefs, null);
		}
		
		//Get changed preferences
		@Override
		public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
			//Getting themes from preferences
			bTheme = prefs.getString("wallpaper_themes", "Lime");
			// Every setting is re-read on any change, whatever the key, so one changed value
			// rebuilds the whole scene.
			fizzy = prefs.getString("fizzy_key", "Poorlyaerated");
			maxSpeed = prefs.getInt("objects_speed", Constants.DEF_SPEED);
			maxObjects = prefs.getInt("objects_numbers", Constants.DEF_OBJECTS);
			maxSize = prefs.getInt("objects_size", Constants.DEF_SIZE);
			isIce = prefs.getBoolean("ice", true);
			moveIceString = prefs.getString("move_ice_key", "All sink");
			moveIce = chooseMovement(moveIceString);
			isFruits = prefs.getBoolean("fruits", true);
			moveFruitString = prefs.getString("move_fruit_key", "All sink");
			moveFruit = chooseMovement(moveFruitString);

			//Inits associated with preferences
			chooseTheme(bTheme);
			// chooseTheme must run before initObjects(), since initPaints and the bubble and
			// object setup read the colors, bitmaps and TypedArrays it assigns.
			initObjects();
		}

		/**
		 * Maps the movement setting to a code read by initIce and initFruits: 0 for all sink, 1
		 * for all sink then float, 2 for alternating. Any other string returns -1, which matches
		 * no branch there, so movDirect keeps whatever value Object gives it.
		 */
		private int chooseMovement(String moveKey){
			int moveOut = -1;
			//Choosing movement
			if(moveKey.equalsIgnoreCase("All sink")){
				moveOut = 0;
			}else if(moveKey.equalsIgnoreCase("All sink then float")){
				moveOut = 1;
			}else if(moveKey.equalsIgnoreCase("Some sink, some float")){
				moveOut = 2;
			}

			return  moveOut;

		}

		/**
		 * Must run before the arrays are built, because initGlassBubbles, initOxiBubbles and the
		 * object constructors size their arrays from these counts. Only objBubNumber differs
		 * between poorly and not aerated, and isFizzy false stops animate from drawing any
		 * bubbles.
		 */
		private void chooseFizzy(){

			if(fizzy.equalsIgnoreCase("Stronglyaerated")){
				glBubNumber = 15;
				oxiBubNumber = 400;
				objBubNumber = 45;
				isFizzy = true;
			} else if (fizzy.equalsIgnoreCase("Poorlyaerated")){
				glBubNumber = 7;
				oxiBubNumber = 200;
				objBubNumber = 20;
				isFizzy = true;
			} else if (fizzy.equalsIgnoreCase("Notaerated")){
				glBubNumber = 7;
				oxiBubNumber = 200;
				objBubNumber = 10;
				isFizzy = false;
			}

		}

		// Choosing a theme
		public void chooseTheme(String th) {

			// Each branch assigns the whole set of theme state: four gradient colors, three bubble
			// bitmaps, the ice and fruit TypedArrays and a lightColors table. A name that matches
			// no branch changes nothing, so the previous theme's values stay in place.
			TypedArray oldIceList = iceList;
			TypedArray oldFruitList = fruitList;
			if (th.equalsIgnoreCase("Grapefruit")) {
				// Theme grapefruit
				this.darkColor = Color.BLACK;
				this.lightColor = 0xFFFEEF05;
				this.backColorLight = 0xFFFFF602;
				this.backColorDark = 0xFFB70000;
				bubImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.bubble_yellow);
				glBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_yellow);
				glBlurBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_blur_yellow);
				iceList = getResources().obtainTypedArray(R.array.yellowice);
				fruitList = getResources().obtainTypedArray(R.array.grapefruits);
				this.lightColors = Theme.Orange;
			} else if (th.equalsIgnoreCase("Lemon")) {
				// Theme lemon
				this.darkColor = Color.BLACK;
				this.lightColor = 0xFFB4FDFC;
				this.backColorLight = 0xFF02EAFF;
				this.backColorDark = 0xFF021735;
				bubImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.bubble_blue);
				glBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_blue);
				glBlurBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_blur_blue);
				iceList = getResources().obtainTypedArray(R.array.blueice);
				fruitList = getResources().obtainTypedArray(R.array.lemons);
				this.lightColors = Theme.Blue;
			} else if (th.equalsIgnoreCase("Lime")) {
				// Theme lime
				this.darkColor = Color.BLACK;
				this.lightColor = 0xFF92FF05;
				this.backColorLight = 0xFFA0FF4C;
				this.backColorDark = Color.BLACK;
				bubImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.bubble_green);
				glBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_green);
				glBlurBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_blur_green);
				iceList = getResources().obtainTypedArray(R.array.greenice);
				fruitList = getResources().obtainTypedArray(R.array.limes);
				this.lightColors = Theme.Green;
			} else if (th.equalsIgnoreCase("Orange")) {
				// Theme orange
				this.darkColor = Color.BLACK;
				this.lightColor = 0xFFFDD104;
				this.backColorLight = 0xFFFD4A04;
				this.backColorDark = 0xFF5A0000;
				bubImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.bubble_orange);
				glBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_orange);
				glBlurBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_blur_orange);
				iceList = getResources().obtainTypedArray(R.array.orangeice);
				fruitList = getResources().obtainTypedArray(R.array.oranges);
				this.lightColors = Theme.Orange;
			} else if (th.equalsIgnoreCase("Cherry")) {
				// Theme cherry
				this.darkColor = Color.BLACK;
				this.lightColor = 0xFFFF4949;
				this.backColorLight = 0xFFFE0606;
				this.backColorDark = Color.BLACK;
				bubImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.bubble_red);
				glBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_red);
				glBlurBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_blur_red);
				iceList = getResources().obtainTypedArray(R.array.redice);
				fruitList = getResources().obtainTypedArray(R.array.cherryes);
				this.lightColors = Theme.Red;
			} else if (th.equalsIgnoreCase("Kiwi")) {
				// Theme kiwi
				this.darkColor = Color.BLACK;
				this.lightColor = 0xFFEAFFAB;
				this.backColorLight = 0xFFD0FD00;
				this.backColorDark = 0xFF0F3B01;
				bubImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.bubble_green);
				glBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_green);
				glBlurBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_blur_green);
				iceList = getResources().obtainTypedArray(R.array.greenice);
				fruitList = getResources().obtainTypedArray(R.array.kiwi);
				this.lightColors = Theme.Red;
			} else if (th.equalsIgnoreCase("Strawberry")) {
				// Theme strawberry
				this.darkColor = Color.BLACK;
				this.lightColor = 0xFFEC0404;
				this.backColorLight = 0xFFFD3C00;
				this.backColorDark = Color.BLACK;
				bubImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.bubble_red);
				glBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_red);
				glBlurBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_blur_red);
				iceList = getResources().obtainTypedArray(R.array.redice);
				fruitList = getResources().obtainTypedArray(R.array.strawberry);
				this.lightColors = Theme.Red;
			} else if (th.equalsIgnoreCase("Pineapple")) {
				// Theme pineapple
				this.darkColor = Color.BLACK;
				this.lightColor = 0xFFFFFE96;
				this.backColorLight = 0xFFFDEE00;
				this.backColorDark = 0xFF926F03;
				bubImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.bubble_yellow);
				glBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_yellow);
				glBlurBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_blur_yellow);
				iceList = getResources().obtainTypedArray(R.array.yellowice);
				fruitList = getResources().obtainTypedArray(R.array.pineapple);
				this.lightColors = Theme.Red;
			} else if (th.equalsIgnoreCase("Watermelon")) {
				// Theme watermelon
				this.darkColor = Color.BLACK;
				this.lightColor = 0xFFB80707;
				this.backColorLight = 0xFFFF2D2D;
				this.backColorDark = Color.BLACK;
				bubImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.bubble_red);
				glBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_red);
				glBlurBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_blur_red);
				iceList = getResources().obtainTypedArray(R.array.redice);
				fruitList = getResources().obtainTypedArray(R.array.watermelon);
				this.lightColors = Theme.Red;
			} else if (th.equalsIgnoreCase("Papaya")) {
				// Theme papaya
				this.darkColor = Color.BLACK;
				this.lightColor = 0xFFFCFF01;
				this.backColorLight = 0xFFFF9C01;
				this.backColorDark = 0xFFB70000;
				bubImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.bubble_orange);
				glBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_orange);
				glBlurBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_blur_orange);
				iceList = getResources().obtainTypedArray(R.array.orangeice);
				fruitList = getResources().obtainTypedArray(R.array.papaya);
				this.lightColors = Theme.Orange;
			} else if (th.equalsIgnoreCase("Blackberry")) {
				// Theme blackberry
				this.darkColor = Color.BLACK;
				this.lightColor = 0xFFAA0140;
				this.backColorLight = 0xFFB20653;
				this.backColorDark = Color.BLACK;
				bubImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.bubble_blackberry);
				glBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_blackberry);
				glBlurBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_blur_blackberry);
				iceList = getResources().obtainTypedArray(R.array.blackbarryice);
				fruitList = getResources().obtainTypedArray(R.array.blackberry);
				this.lightColors = Theme.Orange;
			} else if (th.equalsIgnoreCase("Berries")) {
				// Theme berries
				this.darkColor = Color.BLACK;
				this.lightColor = 0xFFB4FDFC;
				this.backColorLight = 0xFF02EAFF;
				this.backColorDark = 0xFF021735;
				bubImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.bubble_blue);
				glBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_blue);
				glBlurBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_blur_blue);
				iceList = getResources().obtainTypedArray(R.array.blueice);
				fruitList = getResources().obtainTypedArray(R.array.berries);
				this.lightColors = Theme.Orange;
			} else if (th.equalsIgnoreCase("Unreal")) {
				// Theme unreal
				this.darkColor = Color.BLACK;
				this.lightColor = 0xFFB23EFC;
				this.backColorLight = 0xFFFC049C;
				this.backColorDark = 0xFF690170;
				bubImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.bubble_violet);
				glBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_violet);
				glBlurBubbleImg = BitmapFactory.decodeResource(getResources(),
						R.drawable.gl_bub_blur_violet);
				iceList = getResources().obtainTypedArray(R.array.violetice);
				fruitList = getResources().obtainTypedArray(R.array.violets);
				this.lightColors = Theme.Violet;
			}

			// The arrays a branch replaced are no longer read, so they go back to the pool.
			if (oldIceList != null && oldIceList != iceList) {
				oldIceList.recycle();
				oldFruitList.recycle();
			}
		}
		
		/**
		 * Scatters glass bubbles up to four screen heights down, and blurred ones up to three, so
		 * they enter view at staggered times. Both use a fixed last argument of 0.001f.
		 */
		private void initGlassBubbles() {
			
			glBubbles = new Bubble[glBubNumber];
			
			for (int i = 0; i < glBubbles.length; ++i) {
				int gX = math.rndRange(0, screen_width);
				int gY = math.rndRange(0, screen_height*4);
				int gS = math.rndRange(4, 50);
				float gW = math.rndRange(1, 5);
				// gW from rndRange(1, 5) times 0.00001 is a starting speed of 0.00001 to 0.00005,
				// so each bubble rises a little differently. Blurred ones below get 0.00001 to
				// 0.00003.
				gW = gW * 0.00001f;
				
				glBubbles[i] = new Bubble(glBubbleImg, gX, gY, gS, gW, 0.001f);
			}

			glBlurBubbles = new Bubble[glBubNumber];
            
            for (int i = 0; i < glBlurBubbles.length; ++i) {
            	int gX = math.rndRange(0, screen_width);
				int gY = math.rndRange(0, screen_height*3);
				int gS = math.rndRange(4, 40);
				float gW = math.rndRange(1, 3);
				gW = gW * 0.00001f;
				
				glBlurBubbles[i] = new Bubble(glBlurBubbleImg, gX, gY, gS, gW, 0.001f);
            }
		}
		
		/**
		 * minX and maxX mark the column picked in initObjects(). Starting y runs from one to three
		 * screen heights, so these dots begin below the visible area.
		 */
		private void initOxiBubbles(float minX, float maxX) {
			oxiBubbles = new Dot[oxiBubNumber];

			for (int i = 0; i < oxiBubbles.length; ++i) {
				float x = math.rndRange((int) minX, (int) maxX);
				float y = math.rndRange(screen_height, screen_height * 3);
				// Speed scales with the objects_speed preference: with maxSpeed 10 it is drawn
				// from 20 to 50, faster than oxiBubbles1 at 10 to 20.
				float speed = math.rndRange(maxSpeed * 2, maxSpeed * 5);
				float size = math.rndRange(1, 3);
				int color = 0xFFFFFFFF;
				int alpha = math.rndRange(100, 255);

				oxiBubbles[i] = new Dot(x, y, speed, size, color, alpha);
			}
		}

		/**
		 * Builds a second full-width layer tinted with backColorLight at full alpha. It starts two
		 * to three screen heights down, and animate later passes it half the MoveUp limit that the
		 * column dots get.
		 */
		private void initOxiBubbles1() {

			oxiBubbles1 = new Dot[oxiBubNumber];

			for (int i = 0; i < oxiBubbles1.length; ++i) {
				float x = math.rndRange(0, screen_width);
				float y = math.rndRange(screen_height * 2, screen_height * 3);
				float speed = math.rndRange(maxSpeed, maxSpeed * 2);
				float size = math.rndRange(1, 4);
				int color = this.backColorLight;
				int alpha = 255;

				oxiBubbles1[i] = new Dot(x, y, speed, size, color, alpha);
			}
		}
		
		/**
		 * Paints are created once and reused, while their shaders are rebuilt on every call so
		 * that new theme colors and sizes take effect.
		 */
		private void initPaints() {
			//Center gradient
			if (backPaint == null) {
				backPaint = new Paint();
			}
			
			backPaint.setDither(true);
			backPaint.setAntiAlias(true);
			alpha1 = 255;
			backPaint.setAlpha(alpha1);
			paintRadius = 0;
			
			// The radius is the larger screen side, so on a 1080x1920 screen it is 1920, and the
			// gradient centered at the bottom middle (540, 1920) still reaches the top corners.
			if (screen_width > screen_height) {
				paintRadius = screen_width;
			} else {
				paintRadius = screen_height;
			}
			
			paintX = screen_width / 2;
			paintY = screen_height;
			
			backPaint.setShader(new RadialGradient(
												   paintX,
												   paintY,
												   paintRadius,
												   lightColor,
												   darkColor,
												   Shader.TileMode.CLAMP
						 ));
			
			//Corners gradients
			if (frontPaint == null) {
				frontPaint = new Paint();
			}
			
			frontPaint.setDither(true);
			frontPaint.setAntiAlias(true);
			alpha2 = 200;
			frontPaint.setAlpha(alpha2);
			
			if (screen_width > screen_height) {
				paintRadius = screen_width;
			} else {
				paintRadius = screen_height;
			}
			
			paintX = screen_width / 2;
			// frontPaint is centered at seven eighths of the height, for example y = 1680 on a
			// 1920-pixel screen. Its alpha of 200 lets the centerPaint layer drawn beneath it show
			// faintly through.
			paintY = screen_height * 7 / 8;
			
			frontPaint.setShader(new RadialGradient(
												    paintX,
												    paintY,
												    paintRadius,
												    backColorLight,
												    backColorDark,
												    Shader.TileMode.CLAMP
					  ));
			//Centr horizontal gradient
			if (centerPaint == null) {
				centerPaint = new Paint();
			}
			
			centerPaint.setDither(true);
			centerPaint.setAntiAlias(true);
			centerPaint.setAlpha(255);
			
			// A horizontal band, symmetric about the middle: dark at both edges, backColorLight at
			// 35% and 65% of the width, and lightColor at the center, so x = 540 of a 1080 width
			// gets lightColor.
			int[] rainbow = new int[] { darkColor, backColorLight, lightColor, backColorLight, darkColor };
			float[] rbStops = new float[] { 0, 0.35f, 0.5f, 0.65f, 1 };
			centerPaint.setShader(new LinearGradient( 0, 0, screen_width, 0, rainbow, rbStops, Shader.TileMode.CLAMP) );
		}
		
		/**
		 * Sets up ice pieces with random sizes, positions, speeds and spin directions, and then
		 * applies the chosen movement mode. The images come from the theme's iceList, so
		 * chooseTheme must have run first.
		 */
		public void initIce() {
			ice = new Object[maxObjects / 2];

			for (int i = 0; i < ice.length; ++i) {
				int size;
				//Size of levitation object
				if (screen_width < screen_height) {
					// In portrait the size is a fifth to a quarter of the width, for example 216
					// to 270 pixels on a 1080 width. In landscape it ranges wider, from a sixth to
					// a third.
					size = math.rndRange(
											   screen_width / 5,
											   screen_width / 4);
				} else {
					size = math.rndRange(
											   screen_width / 6,
											   screen_width / 3
							 );
				}

				// x stops at width minus half the size, so at least half of each piece starts on
				// screen. y is negated, so the pieces start up to three screen heights above the
				// top and arrive one by one.
				int x = math.rndRange(0, screen_width - (size / 2));
				int y = math.rndRange(
											0,
											screen_height * 3) * -1;
				float speed = math.rndRange(Constants.MIN_SPEED, maxSpeed);

				// Keeps the speed positive even when a low objects_speed preference makes the
				// random range yield 0 or less.
				if (speed <= 0) {
					speed = 5.f;
				}

				int direct;

				// Even indexes get direct 1 and odd ones get -1, so neighbouring pieces turn
				// opposite ways.
				if (i % 2 == 0) {
					direct = 1;
				} else {
					direct = -1;
				}
				// The index ranges over 0 to length - 1 of the theme's array, and each entry must
				// be a BitmapDrawable or the cast fails.
				Bitmap img = ((BitmapDrawable) iceList.getDrawable(math.rndRange(0, iceList.length()-1))).getBitmap();
				// Ice bitmaps are scaled here to size x size. Fruit bitmaps are passed to Object
				// unscaled, together with their size.
				img = Bitmap.createScaledBitmap(img, size, size, false);
				ice[i] = new Object(img,
									   x,
									   y,
									   size,
									   speed,
									   direct,
									   bubImg,
									   objBubNumber);

				ice[i].setScreenSize(screen_width, screen_height);

				// Mode 0 sets movDirect to DOWN for every piece. Mode 1 sets DOWN_UP with random
				// radii and a center x that keeps the image inside the width. Mode 2 gives even
				// indexes the mode 1 setup and odd ones DOWN.
				if(moveIce == 0){
					ice[i].movDirect = Object.DOWN;
				} else if (moveIce == 1){
					ice[i].movDirect = Object.DOWN_UP;
					double rX = math.rndRange(0, screen_width/10);
					double rY = math.rndRange(screen_height/3, screen_height-30);
					ice[i].setMovRadiuses(rX, rY);
					double mCX = math.rndRange(10, screen_width-ice[i].img.getWidth());
					ice[i].setMovCentr(mCX, 0);
				} else if (moveIce == 2){
					if (i % 2 == 0){
						ice[i].movDirect = Object.DOWN_UP;
						double rX = math.rndRange(0, screen_width/10);
						double rY = math.rndRange(screen_height/3, screen_height-30);
						ice[i].setMovRadiuses(rX, rY);
						double mCX = math.rndRange(10, screen_width-ice[i].img.getWidth());
						ice[i].setMovCentr(mCX, 0);
					}else {
						ice[i].movDirect = Object.DOWN;
					}
				}
			}
		}
		//Getting fruits array and them restrictions
		private void initFruits() {
			
			// Fruits are built in the same way as ice, but their sizes come from the objects_size
			// preference, with a horizontal motion radius of up to a sixth of the width instead of
			// a tenth.
			fruits = new Object[maxObjects / 2];
            
			for (int i = 0; i < fruits.length; ++i) {
				int size;
				
				if (screen_width < screen_height) {
					// The lower bound is 150 in portrait and 200 in landscape, and the upper bound
					// is maxSize (300 by default).
					size = math.rndRange(150, maxSize);
				} else {
					size = math.rndRange(200, maxSize);
				}
				
				int x = math.rndRange(0, screen_width - size / 2);
				int y = math.rndRange(0, screen_height * 3) * -1;
				float speed = math.rndRange(Constants.MIN_SPEED, maxSpeed);
				
				if (speed <= 0) {
					speed = 5.f;
				}
				
				int direct;

				if (i % 2 == 0) {
					direct = 1;
				} else {
					direct = -1;
				}
				Bitmap img = ((BitmapDrawable) fruitList.getDrawable(math.rndRange(0, fruitList.length()-1))).getBitmap();

				// Cherry fruit is made smaller: a size of 300 becomes 200, truncated back to int
				// by the compound assignment.
				if(bTheme.equalsIgnoreCase("Cherry")){
					size /= 1.5f;
				}

				fruits[i] = new Object(img,
									   x,
									   y,
									   size,
									   speed,
									   direct,
									   bubImg,
									   objBubNumber);
				
				fruits[i].setScreenSize(screen_width, screen_height);

				if(moveFruit == 0){
					fruits[i].movDirect = Object.DOWN;
				} else if (moveFruit == 1){
					fruits[i].movDirect = Object.DOWN_UP;
					double rX = math.rndRange(0, screen_width/6);
					double rY = math.rndRange(screen_height/3, screen_height-30);
					fruits[i].setMovRadiuses(rX, rY);
					double mCX = math.rndRange(10, screen_width-fruits[i].img.getWidth());
					fruits[i].setMovCentr(mCX, 0);
				} else if (moveFruit == 2){
					if (i % 2 == 0){
						fruits[i].movDirect = Object.DOWN_UP;
						double rX = math.rndRange(0, screen_width/6);
						double rY = math.rndRange(screen_height/3, screen_height-30);
						fruits[i].setMovRadiuses(rX, rY);
						double mCX = math.rndRange(10, screen_width-fruits[i].img.getWidth());
						fruits[i].setMovCentr(mCX, 0);
					}else {
						fruits[i].movDirect = Object.DOWN;
					}
				}
			}
		}
		
		public void initObjects() {
			//Clear initialized objects
			System.gc();

			initPaints();

			// chooseFizzy sets the counts that the array builders after it read. initOxiBubbles1
			// also needs the backColorLight assigned earlier by chooseTheme.
			chooseFizzy();
			initFruits();
			initIce();
			
			// Picks a column one tenth of the width wide, kept 20 pixels from each edge. On a 1080
			// width x falls between 20 and 952 and x1 = x + 108.
			int x = math.rndRange(20, (screen_width - ((screen_width / 10)) - 20));
			int x1 = x + (screen_width / 10);
			initOxiBubbles(x, x1);
			initOxiBubbles1();
			
			initGlassBubbles();
			
		}
		
		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			// The surface is given 8 bits per channel so the dithered gradients keep their alpha.
			// Touch events are turned on here, but onTouchEvent passes every event to the
			// superclass.
			surfaceHolder.setFormat(PixelFormat.RGBA_8888);
			setTouchEventsEnabled(true);
		}
		
		@Override
		public void onDestroy() {
			super.onDestroy();
			// Cancels any queued frame so drawFrame does not run after the engine is gone, and
			// stops later setting changes from rebuilding this engine's scene.
			mHandler.removeCallbacks(mDraw);
			mPrefs.unregisterOnSharedPreferenceChangeListener(this);
		}
		
		private boolean mVisible;
		
		@Override
		public void onVisibilityChanged(boolean visible) {
			// mVisible is the flag drawFrame checks before it posts the next frame, so clearing it
			// stops the loop once the current frame ends.
			mVisible = visible;
			
			if (visible) {
				mHandler.post(mDraw);
			} else {
				mHandler.removeCallbacks(mDraw);
			}
		}
		
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			// The surface's real size replaces the display size read in the constructor, and
			// everything is rebuilt to fit before a frame is requested.
			this.screen_width = width;
			this.screen_height = height;
			
			initObjects();
			mHandler.post(mDraw);
		}
		
		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
		}
		
		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// The surface is gone, so the loop must stop: clearing mVisible keeps an already
			// running drawFrame from posting again.
			mVisible = false;
			mHandler.removeCallbacks(mDraw);
		}
		
		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xStep, float yStep, int xPixels, int yPixels) {
			// Requests an extra frame when the home-screen offset changes. drawFrame clears
			// duplicates, so this never doubles the loop.
			mHandler.post(mDraw);
		}
		
		@Override
		public void onTouchEvent(MotionEvent event){
			int eventaction = event.getAction();

			// The only case is default, so every touch action goes to the superclass.
			switch (eventaction ) { 
		    default:
		    	super.onTouchEvent(event);
		    	break;
			}
		}
		
		/**
		 * The canvas is always unlocked and posted in the finally block when it was locked, even
		 * if animate throws. A null canvas, as happens while the surface is not ready, only skips
		 * drawing.
		 */
		void drawFrame() {
			//canvas where animation will run
			SurfaceHolder holder = getSurfaceHolder();
			
			Canvas c = null;
			try {
				c = holder.lockCanvas();
				if (c != null) {
					// drawAnim animated elements

					animate(c);
				}
			} finally {
				if (c != null) {
					holder.unlockCanvasAndPost(c);
				}
			}
			
			//Remove pending draw
			mHandler.removeCallbacks(mDraw);
			
			//Redraw a frame if visible
			if (mVisible) {
				// Removing all pending callbacks just before this means at most one frame is ever
				// queued, even when onOffsetsChanged or onSurfaceChanged posted extra ones. The
				// next frame is posted without delay, so the frame rate is bounded only by drawing
				// time.
				mHandler.post(mDraw);
			}
		}
		
		/**
		 * Layers are drawn back to front: gradients, blurred glass bubbles, fruits, ice, then the
		 * small dots and sharp glass bubbles on top. Changing the order changes what covers what.
		 */
		private void animate(Canvas canvas) {
			canvas.save();

			// centerPaint is drawn first as the opaque base, and frontPaint, with alpha 200, is
			// blended over it.
			canvas.drawRect(0,
							0,
							screen_width,
							screen_height,
							centerPaint);

			canvas.drawRect(0,
						    0,
							screen_width,
							screen_height,
							frontPaint);

			// Blurred bubbles go behind the fruit, so they read as deeper in the liquid.
			if (isFizzy){
				for (Bubble gb : glBlurBubbles) {
					gb.MoveUpBoost();
					gb.Draw(canvas);

					// Once a blurred bubble is three screen heights above the top, it is put back
					// at a random point within the first screen height with its speed set to 0, so
					// the pool keeps cycling without new allocations.
					if (gb.Y <= -screen_height * 3) {
						float x = math.rndRange(0, screen_width);
						float y = math.rndRange(0, screen_height);

						gb.setXY(x, y);
						gb.speed = 0;
					}
				}
			}

			// The angle grows by a tenth of the speed each frame for fruit and by a twentieth for
			// ice, so at equal speed ice turns half as fast. Rotate draws with the new angle
			// before Movement advances the position.
			if (isFruits){
				for (Object f : fruits) {
					f.angle += f.speed * 0.1f;
					f.Rotate(canvas, f.angle);
					f.Movement();
                }
			}

			if (isIce){
				for (Object i : ice) {
					i.angle += i.speed * 0.05f;
					i.Rotate(canvas, i.angle);
					i.Movement();
                }
			}

			// The column dots get a MoveUp argument of four screen heights and the full-width
			// layer gets two, matching their different starting depths.
			if (isFizzy) {
				for (Dot o : oxiBubbles) {
					o.MoveUp(screen_height * 4);
					o.Draw(canvas);
				}

				for (Dot o : oxiBubbles1) {
					o.MoveUp(screen_height * 2);
					o.Draw(canvas);
				}

				for (Bubble gb : glBubbles) {
					gb.MoveUpBoost();
					gb.Draw(canvas);

					// Sharp glass bubbles travel twice as far as blurred ones, to six screen
					// heights above the top, before they are reset in the same way.
					if (gb.Y <= -screen_height * 6) {

						float x = math.rndRange(0, screen_width);
						float y = math.rndRange(0, screen_height);

						gb.setXY(x, y);
						gb.speed = 0;
					}
				}
			}

			// Restores the state saved at the start, so no transform left by Rotate carries over
			// into the next frame.
			canvas.restore();
		}
		
		void drawTouchPoint(Canvas c) {
		}
	}
}
