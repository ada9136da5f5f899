package app.geo;

abstract class MercatorMath {
    /**
     * Returns the non-wrapped Mercator Y corresponding to a given latitude in radians.
     */
    static double mercatorY(double lat) {
        // Example: lat 0 gives log(tan(pi/4)) = 0, and the result grows without bound toward
        // ±pi/2.
        return Math.log(Math.tan(lat * 0.5 + Math.PI * 0.25));
    }

    static double positiveMod(double x, double m) {
        // Example: (-1, 3) gives -1%3 = -1, then +3 = 2, then %3 = 2; Java % alone keeps the sign
        // of x.
        return (x % m + m) % m;
    }

    /** Wraps the given value into the inclusive-exclusive interval between min and max. */
    static double wrapToRange(double val, double min, double max) {
        return (val >= min && val < max) ? val : (positiveMod(val - min, max - min) + min);
    }
}
