/*
 * Joins each vertex to the next with a straight segment, giving a plain polygon outline.
 */
package com.torrimex.photography.views.polyimges.shapes;

/**
 *
 * <ul>
 * <li>绘制多边形
 * </ul>
 *
 */
public class RegularPolygonShape extends BasePolygonShape
{
    @Override
    protected void addEffect(float preX, float preY, float curX, float curY)
    {
        getPath().lineTo(curX, curY);
    }
}
