package vn.velreno.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Custom background object
 */
public class Background {

	Bitmap backImg;
	Paint paint;
	int width, height;
	boolean land;

	/**
	 * Constructor
	 * @param img Image of background
	 * @param w background width
	 * @param h bakcground height
	 * @param bPaint background paint
	 */
	public Background(Bitmap img, int w, int h, Paint bPaint) {

		// Landscape is strictly w > h; a square area counts as portrait and takes the other
		// scaling branch.
		if (w > h)
			land = true;
		else
			land = false;
		if (img != null) {
			// In portrait the image is scaled to h by w, so it comes out wider than the area and
			// taller than it too.
			if (land)
				backImg = Bitmap.createScaledBitmap(img, w, h, true);
			else
				backImg = Bitmap.createScaledBitmap(img, h, w, true);
		}
		else
			backImg = null;
		width = w;
		height = h;
		// The paint is copied, so later changes to the caller's paint do not affect this
		// background.
		paint = new Paint(bPaint);
	}

	/**
	 * Draw function
	 * @param c Canvas
	 */
	public void Draw(Canvas c) {
		// The paint's color fills the whole area first, so it is the backdrop when there is no
		// image.
		c.drawRect(0, 0, width, height, paint);
		if (backImg != null)
			if (land)
				c.drawBitmap(backImg, 0, 0, paint);
			else
				c.drawBitmap(backImg, -(backImg.getWidth() / 3), 0, paint);
	}

}
