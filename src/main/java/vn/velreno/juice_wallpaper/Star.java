/*
 * Holds one square sprite whose position is kept both as a top-left corner for drawing and as a
 * center for transforms; Move shifts both, and scaled or rotated draws pivot on the center inside
 * a saved canvas state.
 */
package vn.velreno.juice_wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Star {
	
	private Bitmap image;
	int x, y;				// IMAGE UPPER LEFT CORNER
	int center_x, center_y; // IMAGE CENTER
	public float speed; 
	public int direction;
	Paint paint;
	public float angle; // IN DEGREES
	public float scale;
	public int alpha;
	public int alphaStep;
	
	public Star(Bitmap img, int _x, int _y, int size, float spd, int dir) {
		image = Bitmap.createScaledBitmap(img, size, size, true);
		speed = spd;

		angle = 0;
		direction = dir;

		center_x = _x;
		center_y = _y;
		
		// Integer division rounds an odd size down, so size 5 at center 10 gives a corner of 8.
		x = center_x - size / 2;
		y = center_y - size / 2;
		alpha = 255;
		// The cast truncates, so a speed of 0.12 gives a step of 2.
		alphaStep = (int)(speed/0.05);
		paint = new Paint();
		paint.setAlpha(alpha);
	}
		
	public void setAlpha(int newAlpha) {
		alpha = newAlpha;
		paint.setAlpha(newAlpha);
	}
	
	public void Move(int dx, int dy) {
		x += dx;
		y += dy;
		center_x += dx;
		center_y += dy;	
	}

	public void Draw(Canvas c) {
		c.drawBitmap(image, x, y, paint);
	}
	
	public void ScaleRotate(Canvas c, float scale, float angle) {
		c.save();
		c.scale(scale, scale, center_x, center_y);
		c.rotate(direction * angle, center_x, center_y);
		Draw(c);
		c.restore();
	}
	
	public void Scale(Canvas c, float scale) {
		c.save();
		c.scale(scale, scale, center_x, center_y);
		Draw(c);
		c.restore();
	}	
}
