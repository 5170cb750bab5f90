/*
 * Reads a whole asset file into a String decoded as UTF-8, logging the error and returning null
 * when the asset can't be opened or read.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.utils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class JsonUtils {
    private static final String TAG = JsonUtils.class.getSimpleName();

    public static String readJsonFromAssets(Context context, String fileName) {
        String data = null;
        InputStream is;
        try {
            is = context.getAssets().open(fileName);

            // The buffer is sized from available() and filled by a single read call, so the result
            // holds only what that one read returns.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            data = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            Log.e(TAG, "readJsonFromAssets: " + ex.getLocalizedMessage());
            // Null is the failure signal callers must check for.
            data = null;
        }

        return data;
    }
}
