/*
 * Builds a closed polygon outline as a Path from a shape spec and leaves the drawing of each edge
 * to subclasses. getPolygonPath walks the vertices on a circle around the spec's centre and
 * rotates each one. It passes each pair of neighbouring vertices to addEffect, which appends to
 * the same Path through getPath. The spec is stored first so that addEffect can read it during the
 * walk.
 */
package com.torrimex.photography.views.polyimges.shapes;

import android.graphics.Path;

public abstract class BasePolygonShape implements PolygonShape
{
    /**
     * One Path is reused: each getPolygonPath call resets it, so a Path returned earlier changes
     * on the next call.
     */
    private Path mPath;
    /**
     * Spec from the latest getPolygonPath call; it stays null until the first call.
     */
    private PolygonShapeSpec polygonShapeSpec;


    public BasePolygonShape()
    {
        mPath = new Path();
    }

    /**
     * Must append the edge ending at (curX, curY) to getPath; the path's current point is already
     * (preX, preY).
     */
    protected abstract void addEffect(float preX, float preY, float curX, float curY);

    @Override
    public Path getPolygonPath(final PolygonShapeSpec polygonShapeSpec)
    {
        // The spec's rotation is taken in degrees.
        double k = Math.toRadians(polygonShapeSpec.getRotation());
        float oldX = 0, oldY = 0;
        // Set before the loop because subclasses read it inside addEffect.
        this.polygonShapeSpec = polygonShapeSpec;
        mPath.reset();  //清空之前画的路径
        int cnt = 0;
        while (true)
        {
            // Vertex cnt lies at angle cnt*360/n degrees, at radius diameter/2. For example, with
            // n=4, diameter 100, centre (50,50) and cnt=1 this gives (50,100).
            float nx = polygonShapeSpec.getCenterX() + polygonShapeSpec.getDiameter() / 2.0f * (float) Math.cos(cnt * 2 * Math.PI / polygonShapeSpec.getNumVertex());
            float ny = polygonShapeSpec.getCenterY() + polygonShapeSpec.getDiameter() / 2.0f * (float) Math.sin(cnt * 2 * Math.PI / polygonShapeSpec.getNumVertex());
            // Rotates the point by k around the centre with the standard 2D rotation formula.
            float nx1 = (float) (Math.cos(k) * (nx - polygonShapeSpec.getCenterX()) - Math.sin(k) * (ny - polygonShapeSpec.getCenterY()) + polygonShapeSpec.getCenterX());
            float ny1 = (float) (Math.sin(k) * (nx - polygonShapeSpec.getCenterX()) + Math.cos(k) * (ny - polygonShapeSpec.getCenterY()) + polygonShapeSpec.getCenterY());
            if (cnt == 0)
            {
                mPath.moveTo(nx1, ny1);
            }
            else
            {
                addEffect(oldX, oldY, nx1, ny1);
            }
            oldX = nx1;
            oldY = ny1;
            cnt++;
            // The loop runs n+1 times: at cnt==n it is back at the start vertex, so the closing
            // edge also goes through addEffect.
            if (cnt > polygonShapeSpec.getNumVertex())
            {
                break;
            }
        }
        mPath.close();
        return mPath;
    }

    public Path getPath()
    {
        return mPath;
    }

    public PolygonShapeSpec getPolygonShapeSpec()
    {
        return polygonShapeSpec;
    }
}
