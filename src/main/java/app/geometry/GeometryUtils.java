/*
 * Small static float helpers for distances, a sum comparison and linear interpolation.
 */
package app.geometry;

/**
 * Geometry math methods.
 */
public final class GeometryUtils {

    /**
     * Returns the largest distance from the centre to the four corners formed by x or width paired
     * with y or height. For example, centre (0,0) with x=0, y=0, width=3 and height=4 gives
     * distances 5, 4, 0 and 3, so the result is 5.
     */
    public static float maxCornerDistance(float centerX, float centerY, float width, float height, float x, float y) {
        return maxOfFour(distance(centerX, centerY, width, height),
                distance(centerX, centerY, x, height),
                distance(centerX, centerY, x, y),
                distance(centerX, centerY, width, y));
    }

    /**
     * Measures from the point (centerX, y2) to the point (x2, y1).
     */
    public static float distance(float centerX, float y2, float x2, float y1) {
        return (float) Math.hypot(x2 - centerX, y1 - y2);
    }

    public static boolean isSumAtLeast(float left, float op, float right) {
        return left + right >= op;
    }

    private static float maxOfFour(float a, float b, float c, float d) {
        if (a > b && a > c && a > d) {
            return a;
        }
        if (b > c && b > d) {
            return b;
        }
        if (c > d) {
            return c;
        }
        return d;
    }

    /**
     * Progress is not clamped: 0.25 from 10 to 20 gives 12.5, and 2 extrapolates to 30.
     */
    public static float lerp(float from, float to, float progress) {
        return (1.0F - progress) * from + progress * to;
    }
}
