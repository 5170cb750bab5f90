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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void noPhotoYet() {
        HomeActivity.userImage = null;
    }

    /**
     * Picks a 600x400 photo through the replacement picker and returns the screen started next.
     */
    private static Intent pickPhoto(boolean hairMode, int resultCode) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("isHairColor", hairMode)).setup().get();
        home.findViewById(R.id.btn_color_change).performClick();
        ShadowActivity shadow = shadowOf(home);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        File file = new File(home.getCacheDir(), "gallery_photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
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

        assertEquals(HairColorEditorActivity.class.getName(), pickPhoto(true, Activity.RESULT_OK).getComponent().getClassName());
    }

    @Test
    public void aCancelledPickStartsNothing() throws Exception {
        assertNull(pickPhoto(false, Activity.RESULT_CANCELED));
        assertNull(HomeActivity.userImage);
        assertNull(ShadowToast.getLatestToast());
    }
}
