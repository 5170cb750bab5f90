/*
 * Shows a photo with two draggable eye markers and a magnifier, and reports the marker centres in
 * a PointsModel. setData stores the bitmap, and init places the markers and builds the paints, hit
 * rectangles and zoom shader. A press inside a marker's hit region picks that marker, moves drag
 * it and rebuild its region, and lifting the finger ends the drag. onDraw draws the photo, both
 * markers and, while dragging, a 2x zoomed box above the finger. getUserSelectedPoints copies the
 * current centres into the model.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.model.PointsModel;

public class ViewOne extends View {
    private Bitmap bitmap;
    /**
     * Samples the bitmap with clamped edges; zoomPaint fills its rectangles with it, mapped
     * through matrix.
     */
    private BitmapShader shader;
    private Rect myCircleLeft, myCircleRight;
    private Paint zoomPaint, rectPaint;
    private Matrix matrix;
    private Region myCircleLeftRegion, myCircleRightRegion;
    private boolean zoomingLeft = false;
    private boolean zoomingRight = false;
    private PointF eyePositionLeft, eyePositionRight;
    /**
     * This is the half-size of a marker's hit rectangle once it has been dragged. init uses 50, so
     * the untouched left marker is hit for x 100 to 205 and y 250 to 350. After a drag the
     * rectangle grows to 305 by 300.
     */
    private final static int TOUCH_POINT_MARGIN = 150;
    private PointsModel pointsModel;
    private Paint paintGreen,paintWhite;
    private Paint textPaint;

    public ViewOne(Context context) {
        super(context);
    }

    public ViewOne(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewOne(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs on every setData, so a new bitmap resets the markers to (150,300) and (300,300). With a
     * null bitmap the fields stay unset, and onDraw then draws nothing and touches move nothing.
     */
    private void init() {

        if (bitmap == null)
            return;

        // A new model is built on each init, so centres reported before the last setData are not
        // carried over.
        pointsModel = new PointsModel(150, 300, 150, 300);

        eyePositionLeft = new PointF(150, 300);

        matrix = new Matrix();

        paintGreen = new Paint();
        paintWhite = new Paint();

        //Source BitMap
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        int centerXLeft = (int) eyePositionLeft.x;
        int centerYLeft = (int) eyePositionLeft.y;

        myCircleLeft = new Rect(centerXLeft - 50, centerYLeft - 50,
                centerXLeft + 50 + 5, centerYLeft + 50);
        myCircleLeftRegion = new Region(myCircleLeft);

        eyePositionRight = new PointF(300, 300);

        zoomPaint = new Paint();
        zoomPaint.setShader(shader);
        zoomPaint.setColor(Color.BLUE);
        zoomPaint.setStrokeWidth(8);
        zoomPaint.getShader().setLocalMatrix(matrix);


        int centerXRight = (int) eyePositionRight.x;
        int centerYRight = (int) eyePositionRight.y;

        myCircleRight = new Rect(centerXRight - 50, centerYRight - 50,
                centerXRight + 50 + 5, centerYRight + 50);
        myCircleRightRegion = new Region(myCircleRight);


        rectPaint = new Paint();
        rectPaint.setColor(Color.WHITE);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(8);


        paintGreen.setStyle(Paint.Style.STROKE);
        paintGreen.setStrokeWidth(8);
        paintGreen.setColor(Color.parseColor("#008000"));

        paintWhite.setStyle(Paint.Style.FILL);
        paintWhite.setColor(Color.parseColor("#FFFFFF"));

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setTextSize(36);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before setData has a bitmap there are no markers to drag.
        if (bitmap == null)
            return true;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The left marker is checked first, so the left one wins where the two regions
                // overlap. A press outside both leaves both flags false, and later moves do
                // nothing.
                if (myCircleLeftRegion.contains((int) event.getX(), (int) event.getY())) {
                    zoomingLeft = true;
                } else if (myCircleRightRegion.contains((int) event.getX(), (int) event.getY())) {
                    zoomingRight = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The finger position becomes the centre directly, so the marker jumps under the
                // finger instead of keeping the offset from where the press landed.
                if (zoomingLeft) {
                    eyePositionLeft.x = event.getX();
                    eyePositionLeft.y = event.getY();

                    // The region is rebuilt so the next press is tested against the rectangle at
                    // its new position.
                    myCircleLeft.set(
                            new Rect((int) eyePositionLeft.x - TOUCH_POINT_MARGIN,
                                    (int) eyePositionLeft.y - TOUCH_POINT_MARGIN,
                                    (int) eyePositionLeft.x + TOUCH_POINT_MARGIN + 5,
                                    (int) eyePositionLeft.y + TOUCH_POINT_MARGIN));

                    myCircleLeftRegion = new Region(myCircleLeft);
                    invalidate();
                    return true;
                } else if (zoomingRight) {
                    eyePositionRight.x = event.getX();
                    eyePositionRight.y = event.getY();
                    myCircleRight.set(
                            new Rect((int) eyePositionRight.x - TOUCH_POINT_MARGIN,
                                    (int) eyePositionRight.y - TOUCH_POINT_MARGIN,
                                    (int) eyePositionRight.x + TOUCH_POINT_MARGIN + 5,
                                    (int) eyePositionRight.y + TOUCH_POINT_MARGIN));

                    myCircleRightRegion = new Region(myCircleRight);
                    invalidate();
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both flags are cleared and the view redrawn so the magnifier disappears.
                zoomingLeft = false;
                zoomingRight = false;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null)
            return;

        canvas.drawBitmap(bitmap, 0, 0, null);

        //Draw left eye marker
        canvas.drawCircle(eyePositionLeft.x, eyePositionLeft.y, 50, paintGreen);
        canvas.drawCircle(eyePositionLeft.x, eyePositionLeft.y, 10, paintWhite);
        // The label sits 30 left of the centre and 60 above it, just outside the 50-radius ring.
        canvas.drawText("Eye (L)", eyePositionLeft.x - 30, eyePositionLeft.y - 60, textPaint);

        //Draw right eye marker
        canvas.drawCircle(eyePositionRight.x, eyePositionRight.y, 50, paintGreen);
        canvas.drawCircle(eyePositionRight.x, eyePositionRight.y, 10, paintWhite);
        canvas.drawText("Eye (R)", eyePositionRight.x - 30, eyePositionRight.y - 60, textPaint);


        //Draw Zoomed Left Source
        if (zoomingLeft) {
            // Scaling by 2 about (x, y+200) maps a bitmap point p to pivot + 2(p - pivot), so the
            // marker centre (x, y) shows at (x, y-200). That is the middle of the 300 by 200 box
            // above the finger, where the white dot marks it. The box shows 150 by 100 photo
            // pixels.
            matrix.reset();
            matrix.postScale(2.00f, 2.00f, eyePositionLeft.x, eyePositionLeft.y + 200);
            zoomPaint.getShader().setLocalMatrix(matrix);
            canvas.drawRect(eyePositionLeft.x - 150, eyePositionLeft.y - 300,
                    eyePositionLeft.x + 150, eyePositionLeft.y - 100, zoomPaint);
            canvas.drawRect(eyePositionLeft.x - 150, eyePositionLeft.y - 300,
                    eyePositionLeft.x + 150, eyePositionLeft.y - 100, rectPaint);
            canvas.drawCircle(eyePositionLeft.x, eyePositionLeft.y - 200, 10, paintWhite);
        } else if (zoomingRight) {
            matrix.reset();
            matrix.postScale(2.00f, 2.00f, eyePositionRight.x, eyePositionRight.y + 200);
            zoomPaint.getShader().setLocalMatrix(matrix);
            canvas.drawRect(eyePositionRight.x - 150, eyePositionRight.y - 300,
                    eyePositionRight.x + 150, eyePositionRight.y - 100, zoomPaint);
            canvas.drawRect(eyePositionRight.x - 150, eyePositionRight.y - 300,
                    eyePositionRight.x + 150, eyePositionRight.y - 100, rectPaint);
            canvas.drawCircle(eyePositionRight.x, eyePositionRight.y - 200, 10, paintWhite);
        }
    }

    public void setData(Bitmap bitmap) {
        this.bitmap = bitmap;
        init();
    }

    public PointsModel getUserSelectedPoints() {
        // Call this only after setData with a non-null bitmap, since before that the model and
        // positions are null. Positions are in view coordinates, and only the four centre values
        // are updated here; the rest come from the constructor in init.
        pointsModel.setCenterPosLeftEyeX(eyePositionLeft.x);
        pointsModel.setCenterPosLeftEyeY(eyePositionLeft.y);

        pointsModel.setCenterPosRightEyeX(eyePositionRight.x);
        pointsModel.setCenterPosRightEyeY(eyePositionRight.y);

        return pointsModel;
    }
}
