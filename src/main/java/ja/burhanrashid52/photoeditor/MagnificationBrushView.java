/*
 * Shows a magnifying loupe over a bitmap while the user draws. resetShader installs the bitmap as
 * the shader of zoomPaint and records its size; onTouchChanges stores the touch point and whether
 * to magnify, then invalidates; onDraw, only while magnifying, paints a 350 by 350 square at the
 * view's top-left showing the image at twice its size around the touch point, framed in white with
 * a white dot at its center. resetShader must be called with a non-null bitmap before a magnifying
 * draw, because onDraw reads the shader back from zoomPaint.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.IntRange;

public class MagnificationBrushView extends View {

    private PointF zoomPos = new PointF(0, 0);
    private Paint zoomPaint;

    private Paint rectPaint;
    private Paint paintWhite;

    private Matrix matrix;
    private BitmapShader shader;
    private boolean magnifying;
    private int height, width;
    private Path path;

    public MagnificationBrushView(Context context) {
        this(context, null);
    }

    public MagnificationBrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMagnificationView();
    }

    public MagnificationBrushView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMagnificationView();

    }

    public void initMagnificationView() {
        setWillNotDraw(false);

        matrix = new Matrix();

        zoomPaint = new Paint();
        paintWhite = new Paint();

        rectPaint = new Paint();
        rectPaint.setColor(Color.WHITE);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(8);

        paintWhite.setStyle(Paint.Style.FILL);
        paintWhite.setColor(Color.parseColor("#FFFFFF"));

        zoomPaint.setColor(Color.BLUE);
        zoomPaint.setStrokeWidth(8);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Bitmap bitmap
                = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Log.d("magnification", "on Draw");
        if (magnifying) {
            matrix.reset();

            // Offset of the bitmap if centered in the view; a 1080-wide view over an 880-wide
            // image gives cx = 100.
            int cx = (getMeasuredWidth() - width) / 2;
            int cy = (getMeasuredHeight() - height) / 2;
            // Scaling by 2 about pivot p maps a point q to 2q - p, so bitmap point x - cx lands at
            // 175, the square's center: touch x = 500 with cx = 100 sends bitmap x 400 to 800 -
            // 625 = 175.
            matrix.postScale(2.0f, 2.0f, zoomPos.x * 2 - 175 - 2 * cx, zoomPos.y * 2 - 175 - 2 * cy);
            zoomPaint.getShader().setLocalMatrix(matrix);

            // 350 is twice the 175 center offset used in the pivot, so the touch point stays
            // centered in the square.
            canvas.drawRect(0, 0, 350, 350, zoomPaint);
            canvas.drawRect(0, 0, 350, 350, rectPaint);
            // Here the center marker has a fixed radius of 10 pixels, unlike MagnificationView,
            // which scales it with the brush size.
            canvas.drawCircle(175, 175, 10, paintWhite);
        }


    }

    public void onTouchChanges(float x, float y, boolean isDrawingOnImage, int unused) {
        Log.d("touch", "magnificationView");

        zoomPos.x = x;
        zoomPos.y = y;
        // Passing false hides the loupe on the next draw, since onDraw paints nothing when not
        // magnifying.
        this.magnifying = isDrawingOnImage;

        invalidate();
    }


    public void resetShader(Bitmap image) {

        // A null bitmap leaves the previous shader and recorded size in place.
        if (image == null) {
            Log.d("Bitmap", "null");
        } else {
            Log.d("Bitmap", "not null");
            this.shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            width = image.getWidth();
            height = image.getHeight();
            zoomPaint.setShader(this.shader);
            // The new shader starts from the current matrix; onDraw resets and rebuilds it on
            // every magnifying draw.
            zoomPaint.getShader().setLocalMatrix(matrix);
            path = new Path();
        }

    }

    void setOpacity(@IntRange(from = 0, to = 255) int opacity) {
        // Opacity is doubled and capped at 255: 100 becomes 200, while 200 would give 400 and is
        // clamped to 255.
        zoomPaint.setAlpha(Math.min(opacity * 2, 255));
    }


}
