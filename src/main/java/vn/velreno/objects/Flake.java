package vn.velreno.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Snowflake object
 */
public class Flake {

	private Bitmap img;
	Paint paint;
	public float speed, angle, scale;
	public int direction;
	int center_x,center_y, x, y, alpha, alphaStep;

	/**
	 * Constructor
	 * @param bmp Image of snowflake
	 * @param _x cx
	 * @param _y cy
	 * @param size size
	 * @param spd speed
	 * @param dir direction
	 */
	public Flake(Bitmap bmp, int _x, int _y, int size, float spd, int dir) {
		// The flake always draws at the scaled copy's size, not the source bitmap's size.
		img = Bitmap.createScaledBitmap(bmp, size, size, true);
		speed = spd;
		angle = 0f;
		direction = dir;
		center_x = _x;
		center_y = _y;
		x = center_x - (size / 2);
		y = center_y - (size / 2);
		alpha = 255;
		// For example, speed 0.5 gives a step of 10; any speed below 0.05 gives 0.
		alphaStep = (int) (speed / 0.05);
		paint = new Paint();
		paint.setAlpha(alpha);
	}

	/**
	 * Method set alpha
	 * @param a Alpha
	 */
	public void setAlpha(int a) {
		alpha = a;
		paint.setAlpha(a);
	}

	/**
	 * Method moves snowflake
	 * @param dx dx
	 * @param dy dy
	 */
	public void Move(float dx, float dy) {
		// The fields are ints, so compound assignment truncates each fractional step; moves below
		// 1 pixel are lost.
		x += dx;
		y += dy;
		center_x += dx;
		center_y += dy;
	}

	/**
	 * Method changes y-axes location
	 * @param _y Y value
	 */
	public void setY(int _y) {
		// Sets the top-left y and the center y to the same value, so after this the image is drawn
		// half a size lower than its center suggests.
		y = _y;
		center_y = _y;
	}

	/**
	 * Method moves snowflake down
	 * @param dy Value
	 */
	public void MoveDown(float dy) {
		Move(0, dy);
	}

	/**
	 * Draw method
	 * @param c Canvas
	 */
	public void Draw(Canvas c) {
		c.drawBitmap(img, x, y, paint);
	}

	/**
	 * Method rotates and paints snowflake
	 * @param c Canvas
	 * @param scale Scale value
	 * @param angle Angle value
	 */
	public void ScaleRotate(Canvas c, float scale, float angle) {
		c.save();
		c.scale(scale, scale, center_x, center_y);
		// Direction multiplies the angle, so a sign of -1 turns the other way around the same
		// center.
		c.rotate(direction * angle, center_x, center_y);
		Draw(c);
		// Restore undoes the scale and rotation so later drawing on the canvas is not transformed.
		c.restore();
	}

	/**
	 * Method scales the canvas around the snowflake and restores it without drawing
	 * @param c Canvas
	 * @param scale Scale Value
	 */
	public void Scale(Canvas c, float scale) {
		c.save();
		c.scale(scale, scale, center_x, center_y);
		c.restore();
	}

}
