package app.geometry;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcMath {
    public static final Matrix scratchMatrix = new Matrix();
    public static final RectF scratchRect = new RectF();
    public static final Path scratchPath = new Path();

    /**
     * Angle of the vector (x, y) in degrees, from 0 up to 360.
     */
    public static double angleOf(double x, double y) {
        // When both x and y are 0, the division is 0/0 and the result is NaN. For example, (0, -1)
        // gives 90 from acos, which is mirrored to 270.
        double angle = Math.acos(x / Math.sqrt((y * y) + (x * x))) * 180.0 / Math.PI;
        return y < 0 ? 360.0 - angle : angle;
    }
}
