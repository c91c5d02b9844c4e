/*
 * Keeps a square bubble bitmap at a top-left position, with its centre tracked alongside, and
 * moves it straight up by a per-call step, either a fixed speed or a speed that grows each call.
 * Draw paints the bitmap unscaled at X, Y.
 */
package vn.velreno.juice_wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Random;

public class Bubble {
	public float X, Y; //Top-left
	public int size;
	Bitmap shadImg;
	public float speed;
	public float speed0;
	public float boost;
	private float cx, cy;
	Bitmap img;
	Random rnd;
	//Конструктор - создание одного объекта
	public Bubble(Bitmap pic, float x, float y, int s, float sp)
	{
		img = Bitmap.createScaledBitmap(pic, s, s, true);
		X = x; Y = y;
		// The centre comes from the scaled bitmap, so s = 20 gives cx = x + 10.
		cx = x + img.getWidth()/2;
		cy = y + img.getHeight()/2;
		speed = sp;
	}
	//Конструктор - создание объекта отскакивающего с такой-то начальной скоростью и ускорением
	public Bubble(Bitmap pic, float x, float y, int s, float sp0, float a)
	{		
		img = Bitmap.createScaledBitmap(pic, s, s, true);
		X = x;	Y = y;
		cx = x + img.getWidth()/2;
		cy = y + img.getHeight()/2;
		speed0 = sp0;
		boost = a;
		speed = 0;
	}
	//Конструктор массивов
	public Bubble(Bitmap pic, int s, float sp)
	{
		// Position and centre stay at zero until setXY is called.
		img = Bitmap.createScaledBitmap(pic, s, s, true);
		speed = sp;
	}
	//Установка координат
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
	public void MoveUp()
	{		
		// The step is negative because screen y grows downward.
		Move(0f, -speed);
	}
	public void MoveUpBoost()
	{
		// Speed grows by speed0 + boost on each call, and the step is (v² − v0²)/(2a); with speed0
		// = 1 and boost = 1, the first call gives speed 2 and moves up 1.5.
		speed += speed0 + boost;
		Move(0f, -(speed*speed-speed0*speed0)/(2*boost));
	}
	public void Draw(Canvas c) {		
			c.drawBitmap(img, X, Y, null);
	}
}
