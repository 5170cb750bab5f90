/*
 * Drives HomeActivity's photo pick through Robolectric: pickPhoto clicks the change button,
 * answers the chooser it starts with a generated PNG, and returns whatever screen is started next.
 * The picked, cropped and resized image lands in the static HomeActivity.userImage, which the
 * tests read directly. One test checks the crop, the size and the screen opened for each mode; the
 * other checks that a cancelled pick changes nothing.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;


import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.dordevia.eye.hair.color.changer.colour.photo.editor.activity.HairEditorTest.assertColor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void noPhotoYet() {
        // userImage is static and outlives each activity, so without this reset a photo left by an
        // earlier test would make the null check after a cancelled pick fail.
        HomeActivity.userImage = null;
    }

    /**
     * Picks a 600x400 photo (green outer 100 px columns, red left and blue right of the middle)
     * through the replacement picker and returns the screen started next.
     */
    private static Intent pickPhoto(boolean hairMode, int resultCode) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("isHairColor", hairMode)).setup().get();
        home.findViewById(R.id.btn_color_change).performClick();
        ShadowActivity shadow = shadowOf(home);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        int[] pixels = new int[600 * 400];
        for (int i = 0; i < pixels.length; i++) {
            int x = i % 600;
            // Columns 0-99 and 500-599 are green, 100-299 red and 300-499 blue, so a centred
            // 400x400 square (x offset (600-400)/2 = 100) holds only red and blue, split at its
            // middle.
            pixels[i] = x < 100 || x >= 500 ? Color.GREEN : x < 300 ? Color.RED : Color.BLUE;
        }
        Bitmap photo = Bitmap.createBitmap(pixels, 600, 400, Bitmap.Config.ARGB_8888);
        File file = new File(home.getCacheDir(), "gallery_photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the result under the chooser's request code; with RESULT_OK the picker decodes
        // the file behind the Uri, crops it and hands it on, while any other code returns before
        // the listener is called.
        shadow.receiveResult(chooser, resultCode, new Intent().setData(Uri.fromFile(file)));
        return shadow.getNextStartedActivity();
    }

    @Test
    public void aPickedPhotoIsCroppedSquareSizedToTheScreenAndOpensTheFlowOfTheMode() throws Exception {
        Intent next = pickPhoto(false, Activity.RESULT_OK);
        assertEquals(StepOneActivity.class.getName(), next.getComponent().getClassName());
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, HomeActivity.userImage.getWidth());
        assertEquals(metrics.widthPixels, HomeActivity.userImage.getHeight());
        // The 1:1 centre crop drops the green sides: red fills the left half, blue the right.
        int width = metrics.widthPixels, middle = width / 2;
        // Samples sit 5 px in from the edges and 10 px from the middle, away from the pixels where
        // red and blue meet.
        for (int x : new int[]{5, middle - 10})
            assertColor(Color.RED, HomeActivity.userImage.getPixel(x, middle));
        for (int x : new int[]{middle + 10, width - 5})
            assertColor(Color.BLUE, HomeActivity.userImage.getPixel(x, middle));

        assertEquals(HairColorEditorActivity.class.getName(), pickPhoto(true, Activity.RESULT_OK).getComponent().getClassName());
    }

    @Test
    public void aCancelledPickStartsNothing() throws Exception {
        assertNull(pickPhoto(false, Activity.RESULT_CANCELED));
        assertNull(HomeActivity.userImage);
        assertNull(ShadowToast.getLatestToast());
    }
}
