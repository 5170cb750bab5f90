/*
 * Composites two iris images onto a photo, each clipped to an eye-shaped outline. setData stores
 * the photo, both iris bitmaps and a PointsModel, works out where each iris's top-left corner
 * goes, and marks the work as pending. The next onDraw runs the left iris and then the right one
 * through getCroppedArea and getFinalImage. getCroppedArea places the iris on a blank photo-sized
 * layer and masks it with the outline from getEyeShape. getFinalImage paints that layer onto a
 * copy of the photo, which replaces the stored photo and is what getBitmap returns.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.Constants;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.model.PointsModel;

public class HomeView extends View {
    private PointsModel pointsModel;
    private Bitmap bitmap;
    private Bitmap leftRetina, rightRetina;
    /**
     * Set by setData and cleared in onDraw only after both irises are composited, so the
     * compositing runs once per setData rather than on every frame.
     */
    private boolean isInvalidate;
    private PointF centerPosLeftEye, centerPosRightEye;

    public HomeView(Context context) {
        super(context);
    }

    public HomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            if (bitmap == null)
                return;

            // Right follows left, and getFinalImage reads this.bitmap, so the right iris lands on
            // the image that already holds the left one. If a step throws, the flag stays set and
            // the next onDraw tries again.
            if (isInvalidate) {

                if (leftRetina != null) {
                    bitmap = getSourceImage(leftRetina,false);
                }
                if (rightRetina != null) {
                    bitmap = getSourceImage(rightRetina,true);
                }

                isInvalidate = false;
            }

            //Used for showing Source Image
            canvas.drawBitmap(bitmap, 0, 0, null);


        } catch (Exception e) {
            // Exceptions are only logged; a frame that throws before drawBitmap shows nothing from
            // this view.
            e.printStackTrace();
        }
    }

    private Bitmap getSourceImage(Bitmap bitmap, boolean isRight) {
        return getFinalImage(getCroppedArea(bitmap, isRight));
    }

    private Bitmap getFinalImage(Bitmap croppedBitmap) {
        Bitmap background = this.bitmap;
        // A mutable copy is needed because a Canvas can only draw into a mutable bitmap.
        Bitmap result = background.copy(background.getConfig(), true);
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        canvas.drawBitmap(background, 0, 0, null);
        // The masked layer is photo-sized and transparent outside the eye outline, so SRC_OVER
        // changes only pixels inside it.
        canvas.drawBitmap(croppedBitmap, 0, 0, paint);
        paint.setXfermode(null);

        return result;
    }

    private Bitmap getCroppedArea(Bitmap sourceBitmap, boolean isRight) {
        Bitmap eyeBitmap = getEyeShape(this.bitmap, isRight);
        // A blank layer the size of the photo keeps the iris at photo coordinates, so it lines up
        // pixel for pixel with the eye mask.
        Bitmap resultBitmap = Bitmap.createBitmap(this.bitmap.getWidth(), this.bitmap.getHeight(), this.bitmap.getConfig());

        Canvas tempCanvas = new Canvas(resultBitmap);

        if (isRight) {
            tempCanvas.drawBitmap(sourceBitmap, centerPosRightEye.x, centerPosRightEye.y, null);
        } else {
            tempCanvas.drawBitmap(sourceBitmap, centerPosLeftEye.x, centerPosLeftEye.y, null);
        }

        return getCommonArea(eyeBitmap, resultBitmap);
    }

    private Bitmap getCommonArea(Bitmap eyeBitmap, Bitmap resultBitmap) {

        Bitmap result = Bitmap.createBitmap(eyeBitmap.getWidth(),
                eyeBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps the iris layer drawn first only where the mask has alpha, scaled by that
        // alpha, so everything outside the outline becomes transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        tempCanvas.drawBitmap(resultBitmap, 0, 0, null);
        tempCanvas.drawBitmap(eyeBitmap, 0, 0, paint);
        paint.setXfermode(null);
        return result;
    }

    /**
     * Fills a closed four-curve outline through the eye's left, top, right and bottom points with
     * a default Paint, which is fill style and opaque, so the result serves as an alpha mask. Each
     * curve's second control point is a bulged midpoint from getMidPoint.
     */
    private Bitmap getEyeShape(Bitmap bitmap, boolean isRight) {
        Bitmap eyeBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(eyeBitmap);

        Paint paint = new Paint();
        Path eyePath = new Path();

        if (isRight) {


            PointF leftXY = new PointF(pointsModel.getEyeLeftXRight(), pointsModel.getEyeLeftYRight());
            PointF bottomXY = new PointF(pointsModel.getEyeBottomXRight(), pointsModel.getEyeBottomYRight());
            PointF rightXY = new PointF(pointsModel.getEyeRightXRight(), pointsModel.getEyeRightYRight());
            PointF topXY = new PointF(pointsModel.getEyeTopXRight(), pointsModel.getEyeTopYRight());

            PointF leftTopXY = getMidPoint(leftXY.x, leftXY.y, topXY.x, topXY.y);
            PointF topRightXY = getMidPoint(topXY.x, topXY.y, rightXY.x, rightXY.y);
            PointF rightBottomXY = getMidPoint(rightXY.x, rightXY.y, bottomXY.x, bottomXY.y);
            PointF bottomLeftXY = getMidPoint(bottomXY.x, bottomXY.y, leftXY.x, leftXY.y);

            eyePath.moveTo(leftXY.x, leftXY.y);
            eyePath.cubicTo(leftXY.x, leftXY.y, leftTopXY.x, leftTopXY.y, topXY.x, topXY.y);
            eyePath.cubicTo(topXY.x, topXY.y, topRightXY.x, topRightXY.y, rightXY.x, rightXY.y);
            eyePath.cubicTo(rightXY.x, rightXY.y, rightBottomXY.x, rightBottomXY.y, bottomXY.x, bottomXY.y);
            eyePath.cubicTo(bottomXY.x, bottomXY.y, bottomLeftXY.x, bottomLeftXY.y, leftXY.x, leftXY.y);


        } else {
            PointF leftXY = new PointF(pointsModel.getEyeLeftXLeft(), pointsModel.getEyeLeftYLeft());
            PointF bottomXY = new PointF(pointsModel.getEyeBottomXLeft(), pointsModel.getEyeBottomYLeft());
            PointF rightXY = new PointF(pointsModel.getEyeRightXLeft(), pointsModel.getEyeRightYLeft());
            PointF topXY = new PointF(pointsModel.getEyeTopXLeft(), pointsModel.getEyeTopYLeft());

            PointF leftTopXY = getMidPoint(leftXY.x, leftXY.y, topXY.x, topXY.y);
            PointF topRightXY = getMidPoint(topXY.x, topXY.y, rightXY.x, rightXY.y);
            PointF rightBottomXY = getMidPoint(rightXY.x, rightXY.y, bottomXY.x, bottomXY.y);
            PointF bottomLeftXY = getMidPoint(bottomXY.x, bottomXY.y, leftXY.x, leftXY.y);

            eyePath.moveTo(leftXY.x, leftXY.y);
            eyePath.cubicTo(leftXY.x, leftXY.y, leftTopXY.x, leftTopXY.y, topXY.x, topXY.y);
            eyePath.cubicTo(topXY.x, topXY.y, topRightXY.x, topRightXY.y, rightXY.x, rightXY.y);
            eyePath.cubicTo(rightXY.x, rightXY.y, rightBottomXY.x, rightBottomXY.y, bottomXY.x, bottomXY.y);
            eyePath.cubicTo(bottomXY.x, bottomXY.y, bottomLeftXY.x, bottomLeftXY.y, leftXY.x, leftXY.y);
        }

        eyePath.close();
        canvas.drawPath(eyePath, paint);

        return eyeBitmap;
    }

    /**
     * Returns the midpoint of a and b, pushed by CURVE_RADIUS along the a-to-b direction turned by
     * -90 degrees. For a=(0,0) and b=(100,0), c is (50,0) and the angle 0 becomes -90, giving (50,
     * -CURVE_RADIUS), upward on screen. Taken in left, top, right, bottom order, each bulge points
     * away from the eye.
     */
    public PointF getMidPoint(float ax, float ay, float bx, float by) {
        float cx = (bx - ax) / 2.0f + ax;
        float cy = (by - ay) / 2.0f + ay;

        double angle = Math.atan2(cy - ay, cx - ax) * (180 / Math.PI);
        angle -= 90;
        double angleRadians = Math.toRadians(angle);


        double x = cx + (Constants.CURVE_RADIUS * Math.cos(angleRadians));
        double y = cy + (Constants.CURVE_RADIUS * Math.sin(angleRadians));

        return new PointF((float) x, (float) y);
    }

    public void setData(PointsModel pointsModel, Bitmap bitmap, Bitmap leftRetina, Bitmap rightRetina) {
        this.bitmap = bitmap;
        this.leftRetina = leftRetina;
        this.rightRetina = rightRetina;

        this.pointsModel = pointsModel;

        centerPosLeftEye = new PointF();
        centerPosRightEye = new PointF();

        // The model gives iris centres, and subtracting half the size gives the top-left corner
        // for drawBitmap. For centre x 200 and width 61, 61/2 is 30 by integer division, so x is
        // 170. pointsModel, leftRetina and rightRetina must be non-null here.
        centerPosLeftEye.x = pointsModel.getCenterPosLeftEyeX() - leftRetina.getWidth() / 2;
        centerPosLeftEye.y = pointsModel.getCenterPosLeftEyeY() - leftRetina.getHeight() / 2;

        centerPosRightEye.x = pointsModel.getCenterPosRightEyeX() - rightRetina.getWidth() / 2;
        centerPosRightEye.y = pointsModel.getCenterPosRightEyeY() - rightRetina.getHeight() / 2;

        isInvalidate = true;
    }

    /**
     * Until an onDraw after setData has run, this is the photo as passed in; after that, it is the
     * composited image.
     */
    public Bitmap getBitmap(){
        return this.bitmap;
    }
}
