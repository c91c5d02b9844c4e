package vn.velreno.objects;

import android.graphics.Canvas;

import vn.velreno.utils.Mathematic;

/**
 * Circle object
 */
public class Dot extends Shape {

	float radius; // the radius of circle
	private Mathematic math;
	
	// explode properties
	public float explodeSpeed;
	public double explodeAngle;
	public double cosExplodeAngle;
	public double sinExplodeAngle;
	public float maxExplodeRadius;
	public float curExplodeRadius;
	
	/**
	 * Constructor
	 * @param _x cx
	 * @param _y cy
	 * @param spd speed
	 * @param s size
	 * @param c color
	 * @param a alpha
	 */
	public Dot(float _x, float _y, float spd, float s, int c, int a) {
		super (_x, _y, spd, s, c, a);
		// Shape starts size at s, so a new dot starts full grown and fades first.
		radius = s / 2f;
		center_x = _x;
		center_y = _y;
		math = new Mathematic();
	}
	
	public void Destroy() {
		// Expanse must not be called after this, since it uses math when the dot respawns.
		math = null;
	}
	
	@Override
	public void setColor(int c) {
		color = c;
		paint.setColor(color);
	}

	@Override
	public void Move(float dx, float dy) {
		center_x += dx;
		center_y += dy;
	}

	/**
	 * Method moves circle up and wraps it down by the given height once it passes the top
	 * @param height Height of browsing area
	 */
	public void MoveUp(int height) {
		Move(0, -speed);
		// Wraps only after the center passes above zero, so a dot can be half cut off at the top
		// for a frame.
		if (center_y < 0)
			Move(0, height);
	}

	@Override //abstract methode
	public void Expanse(int w, int h) {
		// Cycle: grow by speed until maxSize, then fade by speed; at zero alpha respawn at a
		// random spot with full alpha and zero size.
		if (size >= maxSize) {
			alpha -= speed;
			if (alpha <= 0) {
				center_x = math.rndRange(0, w);
				center_y = math.rndRange(0, h);
				alpha = (int)maxAlpha;
				size = 0.f;
			}
		} else
			size += speed;
		paint.setAlpha(alpha);
		radius = size / 2f;
	}

	@Override //abstract methode
	public void Draw(Canvas c) {
		c.drawCircle(center_x, center_y, radius, paint);
	}
}
