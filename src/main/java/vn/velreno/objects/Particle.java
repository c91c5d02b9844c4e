package vn.velreno.objects;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * Particle object
 */
public class Particle {

	public float X, Y;
	public float speed;
	int radius;
	Bitmap img, shadImg;
	Paint paint;
	protected float cx, cy;
	int alpha;
	public int size;
	public float boost;
	int maxAlpha;
	Random rnd;
	
	public boolean falling;
	
	/**
	 * Constructor
	 * @param x cx
	 * @param y cy
	 * @param size size
	 * @param speed speed
	 * @param color color
	 * @param alpha alpha
	 * @param blurRadius blur radius
	 */
	public Particle(float x, float y, int size, float speed, int color, int alpha, int blurRadius) {
		img = null;
		cx = x;
		cy = y;
		// Integer division: an odd size such as 5 puts X at x - 2, so the circle sits half a pixel
		// off the box.
		X = x - size / 2;
		Y = y - size / 2;
		this.size = size;
		this.radius = size / 2;
		this.speed = speed;
		this.maxAlpha = alpha;
		paint = new Paint();
		paint.setDither(true);
		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setAlpha(alpha);
		// A blur of zero sets no mask filter, giving a sharp circle.
		if (blurRadius != 0) {
			paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
		}
	}
		
	/**
	 * Constructor with image
	 * @param pic Image
	 * @param x cx
	 * @param y cy
	 * @param size size
	 * @param speed speed
	 */
	public Particle(Bitmap pic, float x, float y, int size, float speed) {
		// The image constructors never create a paint, so setAlpha throws on these particles; Draw
		// passes no paint for images.
		img = Bitmap.createScaledBitmap(pic, size, size, true);
		X = x;
		Y = y;
		// Here x and y are the top left corner and the center is derived from the scaled image
		// size.
		cx = x + img.getWidth() / 2;
		cy = y + img.getHeight() / 2;
		this.speed = speed;
	}

	/**
	 * COnstructor with image
	 * @param pic Image
	 * @param size Size
	 * @param speed Speed
	 */
	public Particle(Bitmap pic, int size, float speed) {
		// X, Y, cx and cy stay at zero until setXY is called.
		img = Bitmap.createScaledBitmap(pic, size, size, true);
		this.speed = speed;
	}
	
	/**
	 * Method changes particle's alpha
	 * @param da Delta alpha
	 */
	public void setAlpha(float da) {
		// Float subtraction on an int field truncates toward zero; at zero or below alpha resets
		// to maxAlpha so the fade repeats.
		alpha -= da;
		if (alpha <= 0)
			alpha = maxAlpha;
		paint.setAlpha(alpha);
	}

	/**
	 * Method changes x-axes and y-axes locations
	 * @param x X value
	 * @param y Y value
	 */
	public void setXY(float x, float y) {
		// A circle particle takes x and y as its center; an image particle takes them as the top
		// left corner.
		if (img == null) {
			cx = x;
			cy = y;
			X = x - size / 2;
			Y = y - size / 2;
		} else {
			X = x;
			Y = y;
			cx = x + img.getWidth() / 2;
			cy = y + img.getHeight() / 2;
		}

	}

	/**
	 * Method moves particle on dx,dy values
	 * @param dx dx
	 * @param dy dy
	 */
	public void Move(float dx, float dy) {
		X += dx;
		Y += dy;
		cx += dx;
		cy += dy;
	}

	/**
	 * Method moves particle on Y-axes
	 */
	public void MoveY() {
		// Screen y grows downward, so subtracting speed moves the particle up.
		Move(0, -speed);
	}

	/**
	 * Method moves particle down
	 */
	public void MoveDown() {
		Move(0, speed);
	}
	
	/**
	 * Draw method
	 * @param c Canvas
	 */
	public void Draw(Canvas c) {		
		// The image is drawn at X and Y while the circle uses the center.
		if (img == null)
			c.drawCircle(cx, cy, radius, paint);
		else
			c.drawBitmap(img, X, Y, null);	
	}

}
