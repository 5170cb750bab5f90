/*
 * Drives the chooser screen and the home screen under Robolectric and checks which activity each
 * button or drawer item starts. The chooser's two mode buttons both start HomeActivity and differ
 * only in the isHairColor extra, while its creations button starts the gallery. On both screens,
 * rate-us, privacy policy and more open view intents, and back first closes an open drawer. Every
 * check reads intents from the activity shadow's queue of started activities, so each one is read
 * right after the action that started it.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooserAndDrawerTest {

    /**
     * Clicks the view with the given id and returns the intent it started, or null if it started
     * none. The idle lets a following click on the same screen count.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // ButterKnife's debounce lets the next click through once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void chooserButtonsOpenHomeByModeAndTheGallery() {
        SelectAppActivity chooser = Robolectric.buildActivity(SelectAppActivity.class).setup().get();

        Intent eye = click(chooser, R.id.eye_color_layout);
        assertEquals(HomeActivity.class.getName(), eye.getComponent().getClassName());
        // A default of true makes this pass only when the extra is there and false.
        assertFalse(eye.getBooleanExtra("isHairColor", true));

        Intent hair = click(chooser, R.id.hair_color_layout);
        assertEquals(HomeActivity.class.getName(), hair.getComponent().getClassName());
        // Likewise, a default of false makes this pass only when the extra is there and true.
        assertTrue(hair.getBooleanExtra("isHairColor", false));

        Intent creations = click(chooser, R.id.my_creations);
        assertEquals(GalleryActivity.class.getName(), creations.getComponent().getClassName());
    }

    @Test
    public void drawerActionsOpenTheirPagesAndBackClosesTheDrawerFirst() {
        // Both screens carry the same drawer under different view ids, so one loop checks them.
        for (Class<? extends Activity> screen : new Class[]{SelectAppActivity.class, HomeActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            boolean chooser = screen == SelectAppActivity.class;
            DrawerLayout drawer = activity.findViewById(chooser ? R.id.drawer_layout_select_activity : R.id.drawer_layout);
            NavigationView nav = activity.findViewById(chooser ? R.id.nav_view_selectActicvity : R.id.nav_view);
            String pkg = activity.getPackageName();

            assertEquals("market://details?id=" + pkg, click(activity, R.id.rate_us).getDataString());

            // Runs the menu item's action straight away, without opening the drawer or idling the
            // looper.
            nav.getMenu().performIdentifierAction(R.id.nav_privacy_policy, 0);
            Intent policy = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, policy.getAction());
            assertEquals(activity.getString(R.string.privacy_policy_url), policy.getDataString());

            // Opening without animation leaves the drawer fully open at once, so back meets an
            // open drawer.
            drawer.openDrawer(GravityCompat.START, false);
            activity.onBackPressed();
            // Thirty frames of 20 ms give the closing slide 600 ms of looper time, and
            // computeScroll moves the drawer one step each frame as a draw would.
            for (int frame = 0; frame < 30; frame++) {
                // The drawer slides shut as frames are drawn.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                drawer.computeScroll();
            }
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            // Back was used up by the drawer, so the activity is not finishing.
            assertFalse(activity.isFinishing());

            nav.getMenu().performIdentifierAction(R.id.nav_more, 0);
            Intent more = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, more.getAction());
            assertEquals("market://dev?id=Example+Developer", more.getDataString());
        }
    }
}
