/*
 * Shows a zoomed eye area of a bitmap and lets the user drag four handles (left, top, right,
 * bottom), which are joined by four curves that bow outward, then hands their positions back.
 * setData must run first: it stores the bitmap and eye rect, places the handles around the eye
 * center and calls init to build hit regions and paints. onDraw scales about the eye center and
 * records the clip bounds that onTouchEvent and getData rely on. On its first pass it also sizes
 * the handles. onTouchEvent maps each touch back into bitmap coordinates, picks a handle on down
 * and moves it until up or cancel.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.Constants;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.model.EyePointsModel;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.model.RetinaPosition;

public class ViewThree extends View {
    /**
     * Eye center in bitmap coordinates; it is both the scale pivot and the point shifted to the
     * middle of the clip bounds.
     */
    private PointF pointF;
    private Bitmap bitmap;
    /**
     * clipPoints is the eye rect from setData and sets the curve radius and handle size;
     * clipBoundsCanvas is the clip after scaling, refreshed on every draw and used to map touches.
     */
    private Rect clipPoints, clipBoundsCanvas, pointLeft, pointTop, pointRight, pointBottom;
    /**
     * Names the handle being dragged, as "left", "top", "right" or "bottom", or "no" when none is;
     * ACTION_MOVE acts only on the four names.
     */
    private String isMoving = "no";
    private Paint textPaint, pointerPaint, curvePaint, paintCircle;

    private PointF positionLeft, positionTop, positionRight, positionBottom;
    private Region regionLeft, regionTop, regionRight, regionBottom;


    /**
     * Replaced in init by a seventh of the eye rect height; it is how far each curve's control
     * point sits from its segment midpoint.
     */
    private int curveRadius = (int) Constants.SCALE_FACTOR;
    /**
     * Rebuilt on every draw and static, so code reading them sees the curves of the latest frame
     * drawn by whichever instance drew last.
     */
    public static Path pathLeftToTop, pathTopToRight, pathRightToBottom, pathBottomToLeft;
    /**
     * Radius of every handle and of the center dot, and the curve stroke width, fixed on the first
     * draw.
     */
    private float viewValue;
    private boolean isFirst = true;

    /**
     * Each hit rectangle spans pos.x-5 to pos.x+10 and pos.y-5 to pos.y+5, so it is 15 by 10
     * pixels in bitmap units.
     */
    private static int TOUCH_POINT_MARGIN = 5;

    public ViewThree(Context context) {
        super(context);
    }

    public ViewThree(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewThree(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs the four positions and clipPoints from setData. Runs from setData and again on the
     * first draw, each time rebuilding the hit regions from the current positions and making fresh
     * paints.
     */
    private void init() {
        pointLeft = new Rect((int) positionLeft.x - TOUCH_POINT_MARGIN, (int) positionLeft.y - TOUCH_POINT_MARGIN, (int) positionLeft.x + TOUCH_POINT_MARGIN + 5, (int) positionLeft.y + TOUCH_POINT_MARGIN);
        regionLeft = new Region(pointLeft);
        pointTop = new Rect((int) positionTop.x - TOUCH_POINT_MARGIN, (int) positionTop.y - TOUCH_POINT_MARGIN, (int) positionTop.x + TOUCH_POINT_MARGIN + 5, (int) positionTop.y + TOUCH_POINT_MARGIN);
        regionTop = new Region(pointTop);
        pointRight = new Rect((int) positionRight.x - TOUCH_POINT_MARGIN, (int) positionRight.y - TOUCH_POINT_MARGIN, (int) positionRight.x + TOUCH_POINT_MARGIN + 5, (int) positionRight.y + TOUCH_POINT_MARGIN);
        regionRight = new Region(pointRight);
        pointBottom = new Rect((int) positionBottom.x - TOUCH_POINT_MARGIN, (int) positionBottom.y - TOUCH_POINT_MARGIN, (int) positionBottom.x + TOUCH_POINT_MARGIN + 5, (int) positionBottom.y + TOUCH_POINT_MARGIN);
        regionBottom = new Region(pointBottom);

        pointerPaint = new Paint();
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setColor(Color.parseColor("#FFFFFF"));

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#008000"));
        textPaint.setTextSize(12);
        pointerPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        curvePaint = new Paint();
        curvePaint.setAntiAlias(true);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(1);
        curvePaint.setColor(Color.parseColor("#008000"));

        paintCircle = new Paint();
        paintCircle.setStyle(Paint.Style.FILL);
        paintCircle.setColor(Color.parseColor("#FFFFFF"));

        // Integer division: a 70 pixel tall eye rect gives 14 in the shared Constants and a
        // curveRadius of 10 here.
        Constants.CURVE_RADIUS = clipPoints.height() / 5;
        curveRadius = clipPoints.height() / 7;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Undoes the zoom: because the clip bounds are already in scaled units, canvas x is screen
        // x divided by the scale plus the clip left. With scale 4 and clip left 80, a touch at 40
        // gives 90. This needs clipBoundsCanvas from an earlier onDraw.
        float touchX = event.getX() / Constants.SCALE_FACTOR + clipBoundsCanvas.left;
        float touchY = event.getY() / Constants.SCALE_FACTOR + clipBoundsCanvas.top;
        // Then undoes the translate from onDraw to reach bitmap coordinates, truncated to whole
        // pixels.
        Point point = translateCoordinatesBack(touchX, touchY);
        touchX = point.x;
        touchY = point.y;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Regions are tested in this order, so where hit rects overlap, left wins, then
                // top, right and bottom. A touch outside all of them keeps the previous value,
                // which is "no" after an up or cancel.
                if (regionLeft.contains((int) touchX, (int) touchY)) {
                    isMoving = "left";
                } else if (regionTop.contains((int) touchX, (int) touchY)) {
                    isMoving = "top";
                } else if (regionRight.contains((int) touchX, (int) touchY)) {
                    isMoving = "right";
                } else if (regionBottom.contains((int) touchX, (int) touchY)) {
                    isMoving = "bottom";
                }
                break;
            case MotionEvent.ACTION_MOVE:
                switch (isMoving) {
                    case "left":
                        positionLeft.x = touchX;
                        positionLeft.y = touchY;
                        // The hit rectangle and region follow the finger so the next down finds
                        // the handle where it now is; the other three handles do the same.
                        pointLeft.set(new Rect((int) positionLeft.x - TOUCH_POINT_MARGIN, (int) positionLeft.y - TOUCH_POINT_MARGIN, (int) positionLeft.x + TOUCH_POINT_MARGIN + 5, (int) positionLeft.y + TOUCH_POINT_MARGIN));
                        regionLeft = new Region(pointLeft);
                        invalidate();
                        break;
                    case "top":
                        positionTop.x = touchX;
                        positionTop.y = touchY;
                        pointTop.set(new Rect((int) positionTop.x - TOUCH_POINT_MARGIN, (int) positionTop.y - TOUCH_POINT_MARGIN, (int) positionTop.x + TOUCH_POINT_MARGIN + 5, (int) positionTop.y + TOUCH_POINT_MARGIN));
                        regionTop = new Region(pointTop);
                        invalidate();
                        break;
                    case "right":
                        positionRight.x = touchX;
                        positionRight.y = touchY;
                        pointRight.set(new Rect((int) positionRight.x - TOUCH_POINT_MARGIN, (int) positionRight.y - TOUCH_POINT_MARGIN, (int) positionRight.x + TOUCH_POINT_MARGIN + 5, (int) positionRight.y + TOUCH_POINT_MARGIN));
                        regionRight = new Region(pointRight);
                        invalidate();
                        break;
                    case "bottom":
                        positionBottom.x = touchX;
                        positionBottom.y = touchY;
                        pointBottom.set(new Rect((int) positionBottom.x - TOUCH_POINT_MARGIN, (int) positionBottom.y - TOUCH_POINT_MARGIN, (int) positionBottom.x + TOUCH_POINT_MARGIN + 5, (int) positionBottom.y + TOUCH_POINT_MARGIN));
                        regionBottom = new Region(pointBottom);
                        invalidate();
                        break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag, so later moves are ignored until a new down lands on a handle.
                isMoving = "no";
                invalidate();
                break;
        }
        // Returning true claims the gesture, so the view keeps receiving its move and up events.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without setData there is nothing to draw, and the positions and paints are unset too.
        if (bitmap == null)
            return;

        canvas.save();
        // Zooms about the eye center so it stays fixed on screen while the area around it grows.
        canvas.scale(Constants.SCALE_FACTOR, Constants.SCALE_FACTOR, pointF.x, pointF.y);

        // Read after the scale, so these bounds are in bitmap units; touch mapping and getData use
        // this value.
        clipBoundsCanvas = canvas.getClipBounds();
        if (isFirst) {
            // The eye rect diagonal is divided by the scale, clamped to 3..20, then
            // integer-divided by 5, so viewValue ends up 0.5, 1, 2, 3 or 4. For example, a 150 px
            // diagonal at scale 10 gives 15, then 3.
            double cross = dist(new PointF(clipPoints.left, clipPoints.top), new PointF(clipPoints.right, clipPoints.bottom));
            int calculatedValue = (int) (cross / Constants.SCALE_FACTOR);
            if (calculatedValue <= 3) {
                calculatedValue = 3;
            } else if (calculatedValue >= 20) {
                calculatedValue = 20;
            }
            viewValue = calculatedValue / 5;

            if (viewValue < 0.5) {
                viewValue = 0.5f;
            } else if (viewValue > 6) {
                viewValue = 6;
            }
            // This second init rebuilds the regions from the current positions.
            init();
            isFirst = false;
        }

        // Shifts the bitmap so the eye center lands in the middle of the visible clip;
        // translateCoordinatesBack inverts exactly this offset.
        canvas.translate(clipBoundsCanvas.centerX() - pointF.x, clipBoundsCanvas.centerY() - pointF.y);

        canvas.drawBitmap(bitmap, 0, 0, null);

        canvas.drawCircle(pointF.x, pointF.y, viewValue, paintCircle);

        curvePaint.setStrokeWidth(viewValue);

        ViewThree.pathLeftToTop = new Path();
        ViewThree.pathTopToRight = new Path();
        ViewThree.pathRightToBottom = new Path();
        ViewThree.pathBottomToLeft = new Path();

        int sx = (int) positionLeft.x;
        int ex = (int) positionTop.x;
        int sy = (int) positionLeft.y;
        int ey = (int) positionTop.y;

        // Segment midpoint with integer halving, so a segment from (0,0) to (5,0) gives 2.
        int ax = ((ex - sx) / 2) + sx;
        int ay = ((ey - sy) / 2) + sy;

        // Control point lies curveRadius away from the segment midpoint, turned 90 degrees from its direction
        double angle = Math.atan2(ay - sy, ax - sx);
        // Converts to degrees, subtracts 90 and converts back. For a segment from (0,0) to (10,0)
        // the angle goes from 0 to -90 degrees, so with curveRadius 10 the control point is
        // (5,-10) and the curve bends upward on screen. Going left, top, right, bottom around the
        // eye, this puts each bulge outside the shape.
        angle = Math.toRadians((angle * (180 / Math.PI)) - 90);

        double cx = ax + curveRadius * Math.cos(angle);
        double cy = ay + curveRadius * Math.sin(angle);

        pathLeftToTop.moveTo(sx, sy);
        // The first control point equals the start, so the curve bends only toward the single
        // offset control point before reaching the next handle.
        pathLeftToTop.cubicTo(sx, sy, (float) cx, (float) cy, ex, ey);
        canvas.drawPath(pathLeftToTop, curvePaint);


        // The same construction joins top to right, right to bottom and bottom to left, closing
        // the loop.
        sx = (int) positionTop.x;
        ex = (int) positionRight.x;
        sy = (int) positionTop.y;
        ey = (int) positionRight.y;
        ax = ((ex - sx) / 2) + sx;
        ay = ((ey - sy) / 2) + sy;
        angle = Math.atan2(ay - sy, ax - sx);
        angle = Math.toRadians((angle * (180 / Math.PI)) - 90);
        cx = ax + curveRadius * Math.cos(angle);
        cy = ay + curveRadius * Math.sin(angle);

        pathTopToRight.moveTo(sx, sy);
        pathTopToRight.cubicTo(sx, sy, (float) cx, (float) cy, ex, ey);
        canvas.drawPath(pathTopToRight, curvePaint);


        sx = (int) positionRight.x;
        ex = (int) positionBottom.x;
        sy = (int) positionRight.y;
        ey = (int) positionBottom.y;
        ax = ((ex - sx) / 2) + sx;
        ay = ((ey - sy) / 2) + sy;
        angle = Math.atan2(ay - sy, ax - sx);
        angle = Math.toRadians((angle * (180 / Math.PI)) - 90);
        cx = ax + curveRadius * Math.cos(angle);
        cy = ay + curveRadius * Math.sin(angle);

        pathRightToBottom.moveTo(sx, sy);
        pathRightToBottom.cubicTo(sx, sy, (float) cx, (float) cy, ex, ey);
        canvas.drawPath(pathRightToBottom, curvePaint);


        sx = (int) positionBottom.x;
        ex = (int) positionLeft.x;
        sy = (int) positionBottom.y;
        ey = (int) positionLeft.y;
        ax = ((ex - sx) / 2) + sx;
        ay = ((ey - sy) / 2) + sy;
        angle = Math.atan2(ay - sy, ax - sx);
        angle = Math.toRadians((angle * (180 / Math.PI)) - 90);
        cx = ax + curveRadius * Math.cos(angle);
        cy = ay + curveRadius * Math.sin(angle);

        pathBottomToLeft.moveTo(sx, sy);
        pathBottomToLeft.cubicTo(sx, sy, (float) cx, (float) cy, ex, ey);
        canvas.drawPath(pathBottomToLeft, curvePaint);


        // Handles are drawn last so they sit on top of the curves.
        canvas.drawCircle(positionLeft.x, positionLeft.y, viewValue, pointerPaint);
        canvas.drawCircle(positionTop.x, positionTop.y, viewValue, pointerPaint);
        canvas.drawCircle(positionRight.x, positionRight.y, viewValue, pointerPaint);
        canvas.drawCircle(positionBottom.x, positionBottom.y, viewValue, pointerPaint);

        canvas.restore();
    }

    /**
     * Must be called before the view is drawn or touched. The literal starting points are
     * overwritten: top and bottom sit one radius above and below the center, and left and right
     * 1.5 radii to each side. For example, center (100,80) with radius 20 gives top (100,60),
     * bottom (100,100), right (130,80) and left (70,80).
     */
    public void setData(Bitmap originalBitmap, RetinaPosition initRetinaPos) {
        bitmap = originalBitmap;
        clipPoints = initRetinaPos.getClipPoints();
        positionTop = new PointF(50, 0);
        positionBottom = new PointF(50, 100);
        positionRight = new PointF(100, 100);
        positionLeft = new PointF(0, 50);

        pointF = new PointF(initRetinaPos.getCenterPosEyeX(), initRetinaPos.getCenterPosEyeY());

        positionTop.x = initRetinaPos.getCenterPosEyeX();
        positionTop.y = initRetinaPos.getCenterPosEyeY() - initRetinaPos.getRadiusEye();

        positionBottom.x = initRetinaPos.getCenterPosEyeX();
        positionBottom.y = initRetinaPos.getCenterPosEyeY() + initRetinaPos.getRadiusEye();

        positionRight.x = initRetinaPos.getCenterPosEyeX() + (initRetinaPos.getRadiusEye() + (initRetinaPos.getRadiusEye() / 2.0F));
        positionRight.y = initRetinaPos.getCenterPosEyeY();

        positionLeft.x = initRetinaPos.getCenterPosEyeX() - (initRetinaPos.getRadiusEye() + (initRetinaPos.getRadiusEye() / 2.0F));
        positionLeft.y = initRetinaPos.getCenterPosEyeY();
        init();
    }

    /**
     * Positions are in bitmap coordinates, passed as the x values of top, bottom, right and left,
     * then the y values in the same order. The clip bounds come from the last draw and are null
     * before the first one.
     */
    public EyePointsModel getData() {
        return new EyePointsModel(positionTop.x, positionBottom.x, positionRight.x,
                positionLeft.x, positionTop.y, positionBottom.y, positionRight.y,
                positionLeft.y, clipBoundsCanvas);
    }

    /**
     * Inverts the translate applied in onDraw, which shifts by clip center minus eye center. A
     * clip center of 60 with the eye at 100 gives a shift of -40, so x 20 maps back to 60.
     */
    private Point translateCoordinatesBack(float x, float y) {
        Matrix matrix = new Matrix();
        Matrix invertedMatrix = new Matrix();
        matrix.postTranslate(clipBoundsCanvas.centerX() - pointF.x, clipBoundsCanvas.centerY() - pointF.y);
        matrix.invert(invertedMatrix);


        float[] mappedPoints = new float[]{x, y};
        invertedMatrix.mapPoints(mappedPoints);
        return new Point((int) mappedPoints[0], (int) mappedPoints[1]);
    }

    /**
     * Euclidean distance, used here for the eye rect diagonal.
     */
    private double dist(PointF p1, PointF p2) {
        return Math.sqrt(Math.pow(p1.x - p2.x, 2) + Math.pow(p1.y - p2.y, 2));
    }
}
