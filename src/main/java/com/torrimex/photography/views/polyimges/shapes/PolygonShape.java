/*
 * Contract for turning a shape spec into a Path outline.
 */
package com.torrimex.photography.views.polyimges.shapes;

import android.graphics.Path;

public interface PolygonShape
{
    Path getPolygonPath(PolygonShapeSpec polygonShapeSpec);
}
