/*
 * Checks the cross-promotion image on the home screen against an in-memory database tree that the
 * test fills under cross_promotion before the screen starts. A stored app makes a tap on the image
 * open its store link; an empty tree leaves the image untouched.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.cpa;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.activity.HomeActivity;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CrossPromotionTest {
    /**
     * FirebaseDatabase.getInstance returns one tree per process, so data written here stays
     * visible to later tests until emptyTheDatabase removes it.
     */
    private final DatabaseReference promoted = FirebaseDatabase.getInstance().getReference("cross_promotion");

    @After
    public void emptyTheDatabase() {
        promoted.setValue(null);
    }

    private static HomeActivity startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The database read answers by posting onDataChange to the main looper; idling runs that
        // callback, and without it the image would never be set up.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void aPromotedAppGetsTheHomeImageAndItsTapOpensTheLink() {
        Map<String, String> app = new HashMap<>();
        app.put("reference_application_gif_link", "https://promo.invalid/app.gif");
        app.put("reference_application_link", "https://play.google.com/store/apps/details?id=com.example.promoted");
        promoted.child("app_1").setValue(app);

        HomeActivity home = startHome();
        home.findViewById(R.id.cp_image).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The tap must open exactly the stored reference_application_link, not the gif link.
        assertEquals(app.get("reference_application_link"), opened.getDataString());
    }

    @Test
    public void withNoPromotedAppTheImageIsLeftAsItWas() {
        ImageView image = startHome().findViewById(R.id.cp_image);
        assertFalse(image.hasOnClickListeners());
        assertNull(image.getDrawable());
    }
}
