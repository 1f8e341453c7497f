/*
 * Static geometry helper holding a mutable float Point and one method. The method intersects the
 * infinite line through two points with a circle by solving a quadratic in the line parameter in
 * double precision. The roots are converted back to float Points.
 */
package com.torrimex.photography.views.polyimges.view.util;

import java.util.ArrayList;
import java.util.List;

public class GeometryUtil
{
    public static class Point
    {
        public float x;
        public float y;

        public Point(float x, float y)
        {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Points where the line through a and b meets the circle around center with the given radius.
     * The one on a's side (nearer a along the line from b) comes first. A tangent gives one
     * point; a line that misses the circle, or a and b at the same place, gives none.
     * For example a (10, 0), b (0, 0), center (0, 0), radius 5 gives (5, 0) then (-5, 0).
     */
    public static List<Point> getCircleLineIntersectionPoint(Point a, Point b, Point center, float radius)
    {
        List<Point> result = new ArrayList<>();
        // Points on the line are a + s * (b - a); solve |a + s * d - center| = radius for s.
        double dx = b.x - a.x;
        double dy = b.y - a.y;
        double cx = center.x - a.x;
        double cy = center.y - a.y;
        // aa is the squared length of d. Zero means a and b coincide, which leaves no direction to
        // solve along.
        double aa = dx * dx + dy * dy;
        if (aa == 0)
        {
            return result;
        }
        // half is the parameter of the point on the line nearest center, and the roots are half ±
        // sqrt(half² − q). In the example d = c = (−10, 0), so half = 1, q = (100 − 25) / 100 =
        // 0.75, disc = 0.25 and root = 0.5. That gives s = 0.5, which is (5, 0), and s = 1.5,
        // which is (−5, 0).
        double half = (dx * cx + dy * cy) / aa;
        double q = (cx * cx + cy * cy - (double) radius * radius) / aa;
        double disc = half * half - q;
        if (disc < 0)
        {
            return result;
        }
        double root = Math.sqrt(disc);
        // The smaller s lies towards a.
        double s1 = half - root;
        result.add(new Point((float) (a.x + s1 * dx), (float) (a.y + s1 * dy)));
        // Only a disc of exactly zero keeps a single point. A near-tangent line whose disc rounds
        // above zero returns two nearly equal points.
        if (disc > 0)
        {
            double s2 = half + root;
            result.add(new Point((float) (a.x + s2 * dx), (float) (a.y + s2 * dy)));
        }
        return result;
    }
}
