/*
 * Mutable holder of three PointF points whose setters change the existing points in place rather
 * than replacing them.
 */
package app.core2;

import android.graphics.PointF;

public class CurveData
{
    private final PointF firstPoint;
    private final PointF secondPoint;
    private final PointF thirdPoint;

    public CurveData()
    {
        this.firstPoint = new PointF();
        this.secondPoint = new PointF();
        this.thirdPoint = new PointF();
    }

    /**
     * Keeps the given PointF objects themselves, so setter calls also change points the caller
     * still holds.
     */
    public CurveData(PointF firstPoint, PointF secondPoint, PointF thirdPoint)
    {
        this.firstPoint = firstPoint;
        this.secondPoint = secondPoint;
        this.thirdPoint = thirdPoint;
    }

    /**
     * Getters hand out the internal points, so changes made through them alter this curve.
     */
    public PointF getFirstPoint()
    {
        return firstPoint;
    }

    public PointF getSecondPoint()
    {
        return secondPoint;
    }

    public PointF getThirdPoint()
    {
        return thirdPoint;
    }

    public void setFirstPoint(float firstPointX, float firstPointY)
    {
        this.firstPoint.set(firstPointX, firstPointY);
    }

    public void setSecondPoint(float secondPointX, float secondPointY)
    {
        this.secondPoint.set(secondPointX, secondPointY);
    }

    public void setThirdPoint(float thirdPointX, float thirdPointY)
    {
        this.thirdPoint.set(thirdPointX, thirdPointY);
    }
}
