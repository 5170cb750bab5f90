/*
 * Draws a zoomed, panned crop of a bitmap around a starting eye point and lets the user size and
 * place a circle over it. setData stores the bitmap and point and builds touch regions. The first
 * onDraw derives the circle radius, dot size and touch margin from the visible clip bounds. Every
 * draw scales about the initial point and translates so that point sits at the clip center.
 * onTouchEvent maps touches back through the same scale and translation, then either drags the
 * handle to change the radius or drags the center to move the circle, and the getters expose the
 * results.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.Constants;

public class ViewTwo extends View {

    private Bitmap bitmap;
    private PointF eyePosition;
    private Paint paintCircle;
    private PointF holderPosition;
    /**
     * mHolder is the hit box around the radius handle and mHolderCenter the one around the circle
     * center; each has a matching Region used for hit tests.
     */
    private Rect mHolder,mHolderCenter;
    private boolean holderMoving = false,centerMoving=false;
    /**
     * Static, so one value is shared by every ViewTwo instance; each view's first draw overwrites
     * it.
     */
    private static int TOUCH_POINT_MARGIN = 10;
    private Region mHolderRegion;
    private float radius;
    /**
     * Radius of the center and handle dots, and also the stroke width of the ring.
     */
    private float viewValue;
    /**
     * Fixed pivot for the zoom and pan; unlike eyePosition it is not changed by dragging.
     */
    private PointF initEyePosition;
    /**
     * Visible area in zoomed canvas coordinates, captured on each draw and used by onTouchEvent to
     * undo the zoom.
     */
    private Rect clipPoints;
    private boolean isFirst = true;
    private Region mHolderRegionCenter;

    public ViewTwo(Context context) {
        super(context);
    }

    public ViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Builds square hit boxes of half-width TOUCH_POINT_MARGIN around the center and around the
     * handle, which sits radius to the right of the center on the same y; both boxes reach 5 extra
     * pixels on the right, and coordinates are truncated to int first.
     */
    private void init(float xP,float yP) {
        paintCircle = new Paint();
        holderPosition = new PointF(xP + radius, yP);

        float left = (int) holderPosition.x - TOUCH_POINT_MARGIN;
        float top = (int) holderPosition.y - TOUCH_POINT_MARGIN;
        float right = (int) holderPosition.x + 5 + TOUCH_POINT_MARGIN;
        float bottom = (int) holderPosition.y + TOUCH_POINT_MARGIN;
        mHolder = new Rect((int) left, (int) top, (int) right, (int) bottom);
        mHolderRegion = new Region(mHolder);

        float pleft = (int) xP - TOUCH_POINT_MARGIN;
        float ptop = (int) yP - TOUCH_POINT_MARGIN;
        float pright = (int) xP + 5 + TOUCH_POINT_MARGIN;
        float pbottom = (int) yP + TOUCH_POINT_MARGIN;
        mHolderCenter = new Rect((int) pleft, (int) ptop, (int) pright, (int) pbottom);
        mHolderRegionCenter = new Region(mHolderCenter);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bitmap==null){
            return;
        }
        canvas.save();
        // Zooms about the initial eye point so that point keeps its screen position while its
        // surroundings grow.
        canvas.scale(Constants.SCALE_FACTOR, Constants.SCALE_FACTOR, initEyePosition.x, initEyePosition.y);
        // After the scale the clip bounds are the view rectangle expressed in zoomed coordinates,
        // so their size is the view size divided by the factor.
        clipPoints=canvas.getClipBounds();

        if (isFirst){
            // Diagonal of the visible area divided by the factor again, truncated, then clamped to
            // 3..20; for example a diagonal of 500 with factor 10 gives 50, clamped to 20, and
            // viewValue becomes 20/5 = 4.
            radius = (int) (dist(new PointF(clipPoints.left,clipPoints.top),new PointF(clipPoints.right,clipPoints.bottom))/Constants.SCALE_FACTOR);
            if (radius<=3){
                radius=3;
            }else if (radius>=20){
                radius=20;
            }
            // Dot size is a fifth of the radius; with radius already in 3..20 it lands in 0.6..4.
            viewValue=radius/5;
            if (viewValue<0.5){
                viewValue=0.5f;
            }else if (viewValue>6){
                viewValue=6;
            }
            // Hit regions are rebuilt here because setData ran init while radius was still 0.
            init(eyePosition.x,eyePosition.y);

            // At larger zoom the margin follows the dot size, e.g. viewValue 4 gives a margin of
            // 12.
            if (Constants.SCALE_FACTOR>10){
                TOUCH_POINT_MARGIN = (int) (viewValue*3);
            }else {
                TOUCH_POINT_MARGIN = 10;
            }
            isFirst=false;
        }

        // Shifts the bitmap so the initial eye point lands on the center of the visible area.
        canvas.translate(clipPoints.centerX()- initEyePosition.x,clipPoints.centerY()- initEyePosition.y);
        canvas.drawBitmap(bitmap, 0, 0, null);

        paintCircle.setStyle(Paint.Style.FILL);
        paintCircle.setColor(Color.parseColor("#008000"));
        // Center dot: a green fill, then a 1px white outline drawn over it.
        canvas.drawCircle(eyePosition.x, eyePosition.y, viewValue, paintCircle);
        paintCircle.setStyle(Paint.Style.STROKE);
        paintCircle.setStrokeWidth(1);
        paintCircle.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawCircle(eyePosition.x, eyePosition.y, viewValue, paintCircle);

        paintCircle.setStyle(Paint.Style.STROKE);
        paintCircle.setStrokeWidth(viewValue);
        paintCircle.setColor(Color.parseColor("#008000"));
        // Ring at the chosen radius, its stroke as thick as the dot radius.
        canvas.drawCircle(eyePosition.x, eyePosition.y, radius, paintCircle);
        paintCircle.setStyle(Paint.Style.FILL);
        paintCircle.setColor(Color.parseColor("#008000"));
        // Handle dot on the ring's right edge, styled like the center dot.
        canvas.drawCircle(holderPosition.x, holderPosition.y, viewValue, paintCircle);
        paintCircle.setStyle(Paint.Style.STROKE);
        paintCircle.setStrokeWidth(1);
        paintCircle.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawCircle(holderPosition.x, holderPosition.y, viewValue, paintCircle);

        // Drops the scale and translation so later drawing on this canvas is unaffected.
        canvas.restore();
    }


    /**
     * Reverses only the translation from onDraw, using clipPoints from the latest draw; the caller
     * must undo the zoom first, as onTouchEvent does, and the result is truncated to int.
     */
    private Point translateCoordinatesBack(float x, float y) {
        Matrix inverse = new Matrix();
        Matrix matrix = new Matrix();
        matrix.postTranslate(clipPoints.centerX()- initEyePosition.x,clipPoints.centerY()- initEyePosition.y);
        matrix.invert(inverse);
        float[] nowPoint = new float[] { x, y };
        inverse.mapPoints(nowPoint);
        return new Point((int) nowPoint[0], (int) nowPoint[1]);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        // Dividing by the factor and adding the clip corner gives zoomed canvas coordinates; e.g.
        // with factor 4, a touch at x 80 and clip left 100 give 120, from which the translation is
        // then removed.
        Point point = translateCoordinatesBack(x / Constants.SCALE_FACTOR + clipPoints.left, y / Constants.SCALE_FACTOR + clipPoints.top);
        x = point.x;
        y = point.y;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The handle wins when both boxes contain the point.
                if (mHolderRegion.contains((int) x, (int) y)){
                    holderMoving = true;
                }else if (mHolderRegionCenter.contains((int) x, (int) y)){
                    centerMoving = true;
                }
                break;
            // Falls through to the drag handling below, as ACTION_DOWN does too, so pressing on
            // the center moves it to the touch point at once.
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // Release ends both drag modes and skips the drag handling.
                holderMoving = false;
                centerMoving = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                holderMoving = false;
                centerMoving = false;
                break;
            // Other actions are consumed without any drag handling.
            default:return true;
        }

        if (holderMoving){
            // Accepts only offsets strictly between 3 and 100 to the right of the center; only x
            // is followed, so the handle stays on the center's line.
            if (x - eyePosition.x<100 && x - eyePosition.x>3){
                radius = (int) (x-eyePosition.x);
                holderPosition.x=x;
                float left = (int) holderPosition.x - TOUCH_POINT_MARGIN;
                float top = (int) holderPosition.y - TOUCH_POINT_MARGIN;
                float right = (int) holderPosition.x + TOUCH_POINT_MARGIN;
                float bottom = (int) holderPosition.y + TOUCH_POINT_MARGIN;
                mHolder = new Rect((int) left, (int) top, (int) right, (int) bottom);
                mHolderRegion = new Region(mHolder);
                invalidate();
            }
        }else if (centerMoving){
            // Moving the center carries the handle with it at the current radius, and both hit
            // boxes are rebuilt around the new positions.
            eyePosition.x=x;
            eyePosition.y=y;
            holderPosition = new PointF(eyePosition.x + radius, eyePosition.y);

            float pleft = (int) eyePosition.x - TOUCH_POINT_MARGIN;
            float ptop = (int) eyePosition.y - TOUCH_POINT_MARGIN;
            float pright = (int) eyePosition.x + TOUCH_POINT_MARGIN;
            float pbottom = (int) eyePosition.y + TOUCH_POINT_MARGIN;
            mHolderCenter = new Rect((int) pleft, (int) ptop, (int) pright, (int) pbottom);
            mHolderRegionCenter = new Region(mHolderCenter);

            float left = (int) holderPosition.x - TOUCH_POINT_MARGIN;
            float top = (int) holderPosition.y - TOUCH_POINT_MARGIN;
            float right = (int) holderPosition.x + 5 + TOUCH_POINT_MARGIN;
            float bottom = (int) holderPosition.y + TOUCH_POINT_MARGIN;
            mHolder = new Rect((int) left, (int) top, (int) right, (int) bottom);
            mHolderRegion = new Region(mHolder);

            invalidate();

        }

        // Returns true for every handled event so the view keeps receiving the rest of the
        // gesture.
        return true;
    }

    /**
     * Both points start at (x, y) but are separate objects, so moving the center never shifts the
     * zoom pivot.
     */
    public void setData(Bitmap bitmap, float x, float y) {
        this.bitmap = bitmap;
        this.eyePosition = new PointF(x, y);
        this.initEyePosition = new PointF(x, y);
        init(x,y);
    }

    public float getRadius() {
        return radius;
    }

    /**
     * Returns a copy, so callers cannot move the circle through it.
     */
    public PointF getCenterPoints() {
        return new PointF(eyePosition.x,eyePosition.y);
    }

    /**
     * Stays null until a draw has run with a bitmap set; the Rect returned is the view's own
     * field.
     */
    public Rect getClipPoints() {
        return clipPoints;
    }

    /**
     * Euclidean distance between the two points.
     */
    private double dist(PointF one, PointF two) {
        return Math.sqrt(Math.pow(one.x - two.x, 2) + Math.pow(one.y - two.y, 2));
    }

}
