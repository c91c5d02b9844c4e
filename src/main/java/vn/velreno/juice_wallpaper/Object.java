/*
 * Draws a scaled bitmap sprite that either falls down the screen and wraps back above it, or
 * circles an ellipse using precomputed cosine and sine tables. It can also carry bubbles that rise
 * from random points inside its circumscribed circle. Before Movement is called, callers set the
 * screen size, the movement mode, and, for ellipse motion, the centre and radii. The Draw variants
 * wrap painting in canvas save/restore, so their transforms do not reach later drawing.
 */
package vn.velreno.juice_wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import vn.velreno.utils.Mathematic;

public class Object {
	public Bitmap img;
	public float speed, angle, anMov, scale;
	public int direction;
	float center_x, center_y, X, Y;
	int alpha, alphaStep;
	Paint paint;
	Mathematic math;
	
	public int movDirect;
	public static final int DOWN = 1;
	public static final int DOWN_UP = 2;
	double[] sinAnMov;
	double[] cosAnMov;
	int movIndex;
	double movCentrX, movCentrY;
	double movRadX, movRadY;
	int scrWidth, scrHeight;
	boolean isBubbles;
	int radCircle;
	private Bubble[] bubbles;
	int[] bub_x, bub_y;
	
	//Constructor
	public Object(Bitmap idleImg, float x, float y, int s, float sp, int dir, Bitmap bubImg, int bubNum)
	{
		img = Bitmap.createScaledBitmap(idleImg, s, s, true);
		speed = sp;
		angle = 0;
		// Start angle of the ellipse tables, in degrees.
		anMov = 250;
		direction = dir;
		center_x = x	+ img.getWidth()/2;
		center_y = y + img.getHeight()/2;
		X = x;
		Y = y;
		alpha = 255;
		// For example, speed 0.5 gives an alphaStep of 10.
		alphaStep = (int)(speed/0.05);
		paint = new Paint();
		paint.setAlpha(alpha);
		math = new Mathematic();
		if(bubImg != null)
		{
			// The radius must be computed before setBubbles, because bubble placement is tested
			// against radCircle. Bubble sizes run from 2 to s/20.
			radCircle = getRadius();
			setBubbles(bubImg, bubNum, 2, s/20, speed);
		}
		calcSinCos();
	}
	public void setScreenSize(int width, int height)
	{
		scrWidth = width;
		scrHeight = height;
	}
	public void setMovDirect(int direct)
	{
		movDirect = direct;
	}
	public void setMovCentr(double centrX, double centrY)
	{
		movCentrX = centrX;
		movCentrY = centrY;
	}
	public void setMovRadiuses(double radX, double radY)
	{
		movRadX = radX;
		movRadY = radY;
	}
	public void calcSinCos()
	{
		movIndex = 0;
		//обхват эллипса
		int arSize = (int)(360f/(speed*0.1f));
		sinAnMov = new double[arSize];
		cosAnMov = new double[arSize];
		for(int i = 0; i < arSize; i++)
		{
			cosAnMov[i]=Math.cos(Math.toRadians(anMov));
			sinAnMov[i]=Math.sin(Math.toRadians(anMov));
			anMov += speed*0.1f;
		}
	}
	//Определение радиуса большой окружности, в которую вписана вся иллыошка
	private int getRadius()
	{		
		// This is the distance from the top-left corner to the centre. A 100×100 image gives 50² +
		// 50² = 5000, so the radius is 70, and the circle encloses the square.
		int subX = (int)(center_x - X);
		int subY = (int)(center_y - Y);
		int dR = subX*subX + subY*subY;
		return (int) Math.abs(Math.sqrt(dR));
	}
	private void setBubbles(Bitmap bub, int numbers, int minS, int maxS, float spd)
	{
		isBubbles = true;
		bub_x = new int[numbers];
		bub_y = new int[numbers];
		bubbles = new Bubble[numbers];
		for(int i =0; i < bubbles.length; i++)
		{
			// Points are drawn again until math.inCircle accepts them against radCircle around the
			// image centre, in image-local coordinates.
			do{
				bub_x[i]	= math.rndRange(0, img.getWidth());
				bub_y[i]	= math.rndRange(0, img.getHeight());
			}while(!math.inCircle(radCircle, img.getWidth()/2, img.getHeight()/2,
					bub_x[i], bub_y[i]));
			int size	= math.rndRange(minS, maxS);
			// bubVar multiplies the object's speed, so bubbles rise at different rates.
			int bubVar 	= math.rndRange(1, 3);
			bubbles[i] 	= new Bubble(bub, X + bub_x[i], Y + bub_y[i], size, spd*bubVar);
		}
	}
	private void moveBubblesUp() {
		for(int i = 0; i < bubbles.length; i++)
		{
			bubbles[i].MoveUp();
			// Once a bubble is fully above the top edge, it respawns at its fixed offset from the
			// object's current position.
			if(bubbles[i].Y < -bubbles[i].img.getHeight())//выход за границы экрана
				bubbles[i].setXY(X + bub_x[i], Y + bub_y[i]);
		}		
	}
	public void setAlpha(int a)
	{
		alpha = a;
		paint.setAlpha(alpha);
	}
	public void Move(float dx, float dy)
	{
		X += dx; Y += dy;
		center_x += dx; center_y += dy;
		// Bubbles rise one step on every move, whatever dx and dy are.
		if(isBubbles)
			moveBubblesUp();
	}
	public void setXY(float x, float y)
	{	
		X = x; Y = y;
		center_x = x + img.getWidth()/2;
		center_y = y + img.getHeight()/2;
		// Only bubbles already off the top are brought back. The rest keep rising from where they
		// are.
		if(isBubbles)
		{
			for(int i = 0; i < bubbles.length; i++)
			{
				if(bubbles[i].Y < -bubbles[i].img.getHeight())
					bubbles[i].setXY(X + bub_x[i], Y + bub_y[i]);				
			}
		}
	}
	public void MoveDown()
	{
		Move(0f, speed);
		// Once the sprite falls an image height past the bottom, it reappears at a random x, one
		// full screen height above the top.
		if(Y > scrHeight + img.getHeight())
		{
			float x = math.rndRange(0, scrWidth);
			setXY(x, -scrHeight);
		}
	}
	public void MoveCircle()
	{	
		//проверка на выход за границу массивов
		movIndex++;
		// The index is advanced before use, so entry 0 is reached only after the first wrap.
		if(movIndex >= cosAnMov.length) movIndex = 0;
		//задание XY		
		X = (float) (movCentrX + movRadX * cosAnMov[movIndex]);
		Y = (float) (movCentrY + movRadY * sinAnMov[movIndex]);
		center_x = X + img.getWidth()/2;
		center_y = Y + img.getHeight()/2;
		anMov+=speed*0.1f;
		if(anMov > 360) anMov = 0;
		if(isBubbles)
			moveBubblesUp();
	}
	public void Movement()
	{
		// An unset movDirect (0) falls to default, and the sprite stays still.
		switch(movDirect){
		case DOWN: 	MoveDown(); break;
		case DOWN_UP: 	MoveCircle(); break;
		default: break;
	}
	}
	public void Draw(Canvas c)
	{		
		// paint carries the alpha set by setAlpha.
		c.drawBitmap(img, X, Y, paint); 
	}
	public void ScaleRotate(Canvas c, float scale, float angle)
	{
		c.save();
		c.scale(scale, scale, center_x, center_y);
		c.rotate(direction*angle, center_x, center_y);
		Draw(c);
		c.restore();
	}
	public void Rotate(Canvas c, float angle)
	{
		c.save();
		c.rotate(direction*angle, center_x, center_y);
		Draw(c);
		c.restore();
		// Bubbles are drawn after restore, so the rotation does not apply to them.
		if(isBubbles)		
			for(Bubble b:bubbles)
				b.Draw(c);
	}
	public void Scale(Canvas c, float scale)
	{
		c.save();
		c.scale(scale, scale, center_x, center_y);
		c.restore();
	}
}
