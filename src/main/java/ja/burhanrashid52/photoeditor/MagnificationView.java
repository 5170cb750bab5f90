/*
 * Draws a magnifying loupe over a bitmap fixed at construction. initMagnificationView wraps that
 * bitmap in a clamped BitmapShader on zoomPaint and records its size; onTouchChanges stores the
 * touch point and the magnify flag and invalidates; onDraw, only while magnifying, paints a 350 by
 * 350 square at the top-left showing the bitmap doubled around the touch point, a white frame and
 * a white circle marking the brush at the same 2x scale. The shader is never replaced afterwards,
 * so a new image needs a new view.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class MagnificationView extends View {

    private PointF zoomPos = new PointF(0, 0);
    private Paint zoomPaint;
    private Paint rectPaint;
    private Paint paintWhite;

    private Matrix matrix;
    private BitmapShader shader;
    private float brushSize = 10;
    private boolean magnifying;
    private int height, width;

    public MagnificationView(Context context, Bitmap zoom) {
        this(context, zoom, null);
    }

    public MagnificationView(Context context, Bitmap zoom, AttributeSet attrs) {
        super(context, attrs);
        initMagnificationView(zoom);
    }

    public MagnificationView(Context context, Bitmap zoom, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMagnificationView(zoom);
    }

    public void initMagnificationView(Bitmap background) {
        setWillNotDraw(false);

        // The bitmap passed to the constructor must be non-null, since its width and height are
        // read immediately.
        this.shader = new BitmapShader(background, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        width = background.getWidth();
        height = background.getHeight();

        matrix = new Matrix();

        zoomPaint = new Paint();
        paintWhite = new Paint();

        rectPaint = new Paint();
        rectPaint.setColor(Color.WHITE);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(8);

        paintWhite.setStyle(Paint.Style.FILL);
        paintWhite.setColor(Color.parseColor("#FFFFFF"));

        zoomPaint.setShader(this.shader);
        zoomPaint.setColor(Color.BLUE);
        zoomPaint.setStrokeWidth(8);
        // The matrix is still identity here; onDraw replaces it with the zoom transform before
        // each magnifying draw.
        zoomPaint.getShader().setLocalMatrix(matrix);


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Bitmap bitmap
                = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (magnifying) {
            matrix.reset();

            // Offset of the bitmap if centered in the view, used to convert view touch coordinates
            // to bitmap coordinates.
            int cx = (getMeasuredWidth() - width) / 2;
            int cy = (getMeasuredHeight() - height) / 2;
            // Scaling by 2 about pivot p maps q to 2q - p, so the touched bitmap point lands at
            // 175: touch y = 300 with cy = 50 sends bitmap y 250 to 500 - 325 = 175.
            matrix.postScale(2.0f, 2.0f, zoomPos.x * 2 - 175 - 2 * cx, zoomPos.y * 2 - 175 - 2 * cy);
            zoomPaint.getShader().setLocalMatrix(matrix);

            canvas.drawRect(0, 0, 350, 350, zoomPaint);
            canvas.drawRect(0, 0, 350, 350, rectPaint);
            // The radius is doubled to match the 2x zoom, so the default brush size of 10 draws a
            // circle of radius 20.
            canvas.drawCircle(175, 175, 2 * brushSize, paintWhite);
        }
    }

    public void onTouchChanges(float x, float y, boolean isDrawingOnImage) {

        zoomPos.x = x;
        zoomPos.y = y;
        this.magnifying = isDrawingOnImage;

        invalidate();
    }

    /**
     * No invalidate here, so a new size appears only on the next redraw, such as the one
     * onTouchChanges triggers.
     */
    public void setBrushSize(float brushSize) {
        this.brushSize = brushSize;
    }
}
