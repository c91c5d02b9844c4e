/*
 * Models a moving dot that is either a paint-drawn circle, optionally blurred, or a scaled bitmap.
 * Its X, Y is always the top-left and cx, cy the centre. Circles are built and placed from their
 * centre, bitmaps from their top-left.
 */
package vn.velreno.juice_wallpaper;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class Particle {

	public float X, Y; //Top-left
	public int size;
	int radius;
	public boolean falling;
	int maxAlpha, alpha;
	public float speed, boost;
	protected float cx, cy;
	Paint paint;
	Bitmap img, shadImg;
	Random rnd;
	public Particle(float x, float y, int s, float sp, int col, int a, int rad)
	{
		img = null;
		cx = x;
		cy = y;
		// For example, x = 100 and s = 20 give X = 90 and radius 10.
		X = x - s/2;
		Y = y - s/2;
		size = s;
		radius = s/2;
		speed = sp;
		maxAlpha = a;
		paint = new Paint();
		paint.setDither(true);
		paint.setAntiAlias(true);
		paint.setColor(col);
		paint.setAlpha(a);
		// A blur filter is added only when rad is non-zero.
		if(rad != 0)
			paint.setMaskFilter(new BlurMaskFilter(rad, BlurMaskFilter.Blur.NORMAL));
	}
	
	public Particle(Bitmap pic, float x, float y, int s, float sp)
	{
		img = Bitmap.createScaledBitmap(pic, s, s, true);
		X = x; Y = y;
		cx = x + img.getWidth()/2;
		cy = y + img.getHeight()/2;
		speed = sp;
	}
	public Particle(Bitmap pic, int s, float sp)
	{
		img = Bitmap.createScaledBitmap(pic, s, s, true);
		speed = sp;
	}
	public void setAlpha(float da)
	{
		// The int alpha drops by da on each call and wraps to maxAlpha at or below zero; with
		// maxAlpha 255 and da 100, it goes 255, 155, 55, then back to 255.
		alpha -= da;
		if(alpha <= 0) alpha = maxAlpha;
		paint.setAlpha(alpha);
	}
	public void setXY(float x, float y)
	{
		// For circles, x and y are the centre; for bitmaps, they are the top-left.
		if( img == null )
		{
			cx = x;
			cy = y;
			X = x - size/2;
			Y = y - size/2;
		}
		else
		{
			X = x; Y = y;
			cx = x + img.getWidth()/2;
			cy = y + img.getHeight()/2;
		}
	}
	public void Move(float dx, float dy)
	{
		X += dx; Y += dy;
		cx += dx; cy += dy;
	}
	//Движение модеккулы с заданной скоростью вверх
	public void MoveY()
	{		
		Move(0f, -speed);
	}
	public void MoveDown()
	{
		Move(0f, speed);
	}
	public void Draw(Canvas c) {
		if( img == null )
		c.drawCircle(cx, cy, radius, paint);
		else
		c.drawBitmap(img, X, Y, null);
	}
}
