/*
 * Defines named color palettes as static arrays of packed ARGB integers, read by index, with no
 * methods.
 */
package vn.velreno.utils;

/**
 * Some color theme which uses in Live Wallpaper
 */
public class Theme {

	/**
	 * Every palette holds exactly five entries, so indexes 0 to 4 are valid in each, and every
	 * entry has alpha byte 0xFF, making all colors fully opaque.
	 */
	public static final int[] White = {0xFFFFFFFF, 0xFF3AFAEF, 0xFF03E3FE, 0xFFFE6CE4, 0xFFFE6C7D};
	public static final int[] Black = {0xFFFAFAFA, 0xFFAAAAAA, 0xFF909090, 0xFF707070, 0xFF404040};
	public static final int[] Blue = {0xFFFFFFFF, 0xFFFF00FF, 0xFF9090FF, 0xFF7070FF, 0xFFFF99FF};
	public static final int[] Green = {0xFFFFFFFF, 0xFFFFFF00, 0xFF00FF00, 0xFF70FF70, 0xFF99FF00};
	public static final int[] Violet = {0xFFFFFFFF, 0xFFFF0066, 0xFFFF3399, 0xFFD598FC, 0xFFFF9999};
	public static final int[] Orange = {0xFFFFFFFF, 0xFFFFCDAD, 0xFFFFFF00, 0xFFFFFFCC, 0xFFFF8534};
	public static final int[] Red = {0xFFFFFFFF, 0xFFFFAAAA, 0xFFFF0066, 0xFFFF6666, 0xFFFF4040};
	public static final int[] Pink = {0xFFFFECFF, 0xFFFFC9FF, 0xFFFFAAFF, 0xFFFF80FF, 0xFFFF40FF};
	public static final int[] Yellow = {0xFFFFFFD2, 0xFFFFFFB0, 0xFFFFFF90, 0xFFFFFF70, 0xFFFFFF40};
	public static final int[] Turquoise = {0xFFDEFFF3, 0xFFBAFFE7, 0xFF90FFDA, 0xFF80FFD4, 0xFF66FFCF};
	public static final int[] RubyRed = {0xFFF8F0F0, 0xFFDDACAC, 0xFFCF8A8A, 0xFFD39393, 0xFFBD5A5A};
}
