/*
 * Keeps a scaled square drop bitmap with a top-left position and centre, and moves it up by a
 * fixed speed on each MoveY call.
 */
package vn.velreno.juice_wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Random;

public class Drop {
	public float X, Y; //Top-left
	public int size;
	Bitmap shadImg;
	public float speed, boost;
	private float cx, cy;
	Bitmap img;
	Random rnd;
	public Drop(Bitmap pic, float x, float y, int s, float sp)
	{
		img = Bitmap.createScaledBitmap(pic, s, s, true);
		X = x; Y = y;
		cx = x + img.getWidth()/2;
		cy = y + img.getHeight()/2;
		speed = sp;
	}
	/**
	 * This constructor leaves the position and centre at zero until setXY places the drop.
	 */
	public Drop(Bitmap pic, int s, float sp)
	{
		img = Bitmap.createScaledBitmap(pic, s, s, true);
		speed = sp;
	}
	public void setXY(float x, float y)
	{
		X = x; Y = y;
		cx = x + img.getWidth()/2;
		cy = y + img.getHeight()/2;
	}
	public void Move(float dx, float dy)
	{
		X += dx; Y += dy;
		cx += dx; cy += dy;
	}
	//Движение Drop'a с заданной скоростью вверх
	public void MoveY()
	{		
		// Y decreases, so the drop rises on screen.
		Move(0f, -speed);
	}
	public void Draw(Canvas c) {		
			c.drawBitmap(img, X, Y, null);
	}
}
