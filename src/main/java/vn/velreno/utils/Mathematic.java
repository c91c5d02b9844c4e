package vn.velreno.utils;

/**
 * Random ranges and circle tests
 */
public class Mathematic {

	/**
	 * Method gives a random int from min to max, both included; a max below min gives a value
	 * between the two instead of throwing
	 * @param min Min value
	 * @param max Max value
	 * @return Random value
	 */
	public int rndRange(int min, int max) {
		return min + (int) (Math.random() * (max - min + 1));
	}

	/**
	 * Method tells whether x,y lies within radius of cx,cy
	 * @param radius Radius
	 * @param cx Center x
	 * @param cy Center y
	 * @param x X value
	 * @param y Y value
	 * @return true inside the circle
	 */
	public boolean inCircle(int radius, int cx, int cy, int x, int y) {
		return (x - cx) * (x - cx) + (y - cy) * (y - cy) <= radius * radius;
	}
}
