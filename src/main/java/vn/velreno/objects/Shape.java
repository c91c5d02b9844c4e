package vn.velreno.objects;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Class Shape which extended by Dot
 */
public abstract class Shape {
	
	public Paint paint;

	public float center_x, center_y;
	public float speed;
	
	int color, alpha;
	float maxSize;
	float size;
	int maxAlpha;
	int strokeWidth;
	int blur;

	/**
	 * Constructor
	 * @param _cx cx
	 * @param _cy cy
	 * @param spd speed
	 * @param s size
	 * @param c color
	 * @param a alpha
	 */
	public Shape(float _cx, float _cy, float spd, float s,
			int c, int a) {
		center_x = _cx;
		center_y = _cy;
		speed = spd;
		maxSize = s;
		// Size starts at its maximum, so subclasses that grow toward maxSize begin from full size.
		size = s;
		color = c;
		alpha = a;
		// The starting alpha is kept as maxAlpha so a faded shape can be reset to it.
		maxAlpha = alpha;
		paint = new Paint();
		paint.setDither(true);
		paint.setAntiAlias(true);
		// A fill style makes Draw calls give solid shapes, not outlines.
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		paint.setAlpha(alpha);
	}
	
	/**
	 * Method changes x-axes and y-axes locations
	 * @param x X value
	 * @param y Y value
	 */
	public void setXY(float x, float y) {	
		// Only the center is stored, so subclasses that keep other position fields must override
		// this.
		center_x = x;
		center_y = y;
	}

	/**
	 * Method sets shape's color
	 * @param c Color
	 */
	public void setColor(int c) {
		color = c;
		paint.setColor(c);
	}
	
	/**
	 * Method moves shape on dx,dy values
	 * @param dx dx
	 * @param dy dy
	 */
	public void Move(float dx, float dy) {
		// Dot overrides this with the same logic, so a change here does not reach dots.
		center_x += dx;
		center_y += dy;
	}
	
	/**
	 * Method expands shape within the given area
	 * @param w Width
	 * @param h Height
	 */
	public abstract void Expanse(int w, int h);
	
	/**
	 * Draw method
	 * @param c Canvas
	 */
	public abstract void Draw(Canvas c);

}
