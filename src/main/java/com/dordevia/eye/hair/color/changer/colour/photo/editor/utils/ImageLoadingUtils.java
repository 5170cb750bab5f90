/*
 * Decodes an image file into a subsampled Bitmap sized for a 150 by 200 dp target.
 * decodeBitmapFromPath decodes twice: a bounds-only pass fills outWidth and outHeight,
 * calculateInSampleSize turns them into a power-free integer subsampling factor, and a second pass
 * decodes the pixels at that factor. The Context is used only by convertDipToPixels to read
 * display metrics.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;

public class ImageLoadingUtils {

    private Context context;


    public ImageLoadingUtils(Context context) {
        this.context = context;
    }

    public Bitmap decodeBitmapFromPath(String path) {
        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        // With this flag set, decodeFile returns no pixels and only fills outWidth and outHeight,
        // which calculateInSampleSize reads below.
        localOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, localOptions);
        int finalHeight = convertDipToPixels(200f);
        int finalWidth = convertDipToPixels(150f);
        localOptions.inSampleSize = calculateInSampleSize(localOptions, finalWidth, finalHeight);
        localOptions.inDither = false;
        localOptions.inPurgeable = true;
        localOptions.inInputShareable = true;
        // Must be cleared before the real decode, or the second call would again yield dimensions
        // only.
        localOptions.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeFile(path, localOptions);
        return bmp;
    }

    //This function just calculates inSampleSize value
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // Division is integer before Math.round, so ratios truncate: a 800 by 1000 image
            // against 300 by 400 gives 2 for both ratios; the loop then checks 800*1000/4 = 200000
            // against 240000 and keeps 2.
            int heightRatio = Math.round(height / reqHeight);
            int widthRatio = Math.round(width / reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            // one side may be smaller than requested, giving a ratio of zero
            if (inSampleSize < 1)
                inSampleSize = 1;
        }
        // grow the sample size until the pixel count fits within twice the requested area
        while (width * height / (inSampleSize * inSampleSize) > reqWidth * reqHeight * 2)
            inSampleSize++;
        return inSampleSize;
    }

    //This method converts dp to pixels
    public int convertDipToPixels(float dp) {
        Resources r = context.getResources();
        // applyDimension multiplies by the screen density and the cast truncates, so 200 dp on a
        // density of 2.0 gives 400 pixels.
        int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                r.getDisplayMetrics());

        return pixels;
    }

}
