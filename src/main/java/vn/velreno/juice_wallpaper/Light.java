/*
 * A Particle that blinks: DrawAndSwitch counts its own calls and flips isOn every switchTime
 * calls, drawing only while the light is on.
 */
package vn.velreno.juice_wallpaper;

import android.graphics.Canvas;

public class Light extends Particle {

	boolean isOn;
	long times;
	long switchTime;
	
	public Light(float x, float y, int r, float s, int col, int a, int rad, boolean state, long swT) {
			super(x, y, r, s, col, a, rad);			
			isOn = state;
			times = 0;
			switchTime = swT;
	}
	
	public void On(){isOn = true;};
	public void Off(){isOn = false;};	
	public void shift(){isOn = !isOn;};
	
	@Override
	public void Draw(Canvas c) {
		if( img == null )
			c.drawCircle(cx, cy, radius, paint);
		else
			c.drawBitmap(img, X, Y, null);
	}	
	public void DrawAndSwitch(Canvas c)
	{
		// With switchTime 3, the third call flips the state before drawing, and the count
		// restarts.
		times++;
		if(times >= switchTime)
		{
			times = 0;
			shift();
		}
		if(isOn)
			if( img == null )
				c.drawCircle(cx, cy, radius, paint);
			else
				c.drawBitmap(img, X, Y, null);
	}
}
