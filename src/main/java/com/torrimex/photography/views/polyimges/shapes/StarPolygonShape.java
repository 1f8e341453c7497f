/*
 * Turns each polygon edge into a star tip or a curve by adding one extra point per edge. The point
 * comes from GeometryUtil, given the edge midpoint, the centre and an inner radius. When isConcave
 * is false, two straight lines pass through it. Otherwise it is the control point of a quadratic
 * curve.
 */
package com.torrimex.photography.views.polyimges.shapes;

import com.torrimex.photography.views.polyimges.view.util.GeometryUtil;

import java.util.List;

public class StarPolygonShape extends BasePolygonShape
{

    /**
     * Inner radius as a fraction of the outer radius, diameter/2.
     */
    private float radiusScale;
    private boolean isConcave;

    public StarPolygonShape(final float radiusScale, final boolean isConcave)
    {
        super();
        this.radiusScale = radiusScale;
        this.isConcave = isConcave;
    }

    @Override
    protected void addEffect(float preX, float preY, float curX, float curY)
    {
        float pcx = getPolygonShapeSpec().getCenterX();
        float pcy = getPolygonShapeSpec().getCenterY();
        // Inner radius: for example, diameter 100 with radiusScale 0.5 gives 25.
        float pr = getPolygonShapeSpec().getDiameter() / 2.0f * radiusScale;
        // Only the first returned point is used, so the list must hold at least one point.
        List<GeometryUtil.Point> pointList = GeometryUtil.getCircleLineIntersectionPoint(new GeometryUtil.Point((preX + curX) / 2, (preY + curY) / 2),
                new GeometryUtil.Point(pcx, pcy), new GeometryUtil.Point(pcx, pcy), pr);
        if (this.isConcave)
        {
            // Uses the point as a quadratic control point, giving a curve between vertices instead
            // of a sharp tip.
            getPath().quadTo(pointList.get(0).x, pointList.get(0).y, curX, curY);
        }
        else
        {
            // Two segments meet at the extra point and form a pointed tip.
            getPath().lineTo(pointList.get(0).x, pointList.get(0).y);
            getPath().lineTo(curX, curY);
        }
    }

    public boolean isConcave()
    {
        return isConcave;
    }

    public void setIsConcave(final boolean isConcave)
    {
        this.isConcave = isConcave;
    }

    public float getRadiusScale()
    {
        return radiusScale;
    }

    public void setRadiusScale(final float radiusScale)
    {
        this.radiusScale = radiusScale;
    }
}
