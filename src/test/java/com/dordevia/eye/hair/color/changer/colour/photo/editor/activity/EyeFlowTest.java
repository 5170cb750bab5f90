/*
 * Walks the eye-colour flow on a synthetic face. Before each test, a 320 by 320 photo of SKIN with
 * two dark 12 px circles at (100,150) and (220,150) is put in HomeActivity.userImage, which the
 * screens read. Each step screen is started alone with the extras its predecessor would send:
 * "step_one", "step_two" with a "bundle" of clip rectangles, and "step_three". Its next-button
 * intent is then checked for what it hands on. Constants.SCALE_FACTOR is static state that step
 * one sets, so tests of later steps set it themselves. The remaining tests cover the editor's
 * recolouring, blend, colour sets, save and share, and the tip dialogs.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.Constants;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.customView.HomeView;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.customView.ViewOne;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.customView.ViewTwo;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.model.PointsModel;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.utils.SharedPrefHelper;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The eye flow on a face-like photo: skin, with a dark iris at (100,150) and (220,150).
 */
@RunWith(RobolectricTestRunner.class)
public class EyeFlowTest {
    /**
     * The photo's background colour; pixels that come back exactly this colour after editing show
     * the editor left them alone.
     */
    private static final int SKIN = Color.rgb(230, 190, 160);

    @Before
    public void makeFace() {
        Bitmap face = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        face.eraseColor(SKIN);
        Paint iris = new Paint();
        iris.setColor(Color.rgb(60, 40, 30));
        Canvas canvas = new Canvas(face);
        canvas.drawCircle(100, 150, 12, iris);
        canvas.drawCircle(220, 150, 12, iris);
        // A static field that the screens read when they start, so it must be set before any
        // activity is built.
        HomeActivity.userImage = face;
    }

    /**
     * setup carries the activity through create, start, resume and visible, and the idle then runs
     * whatever the main looper has queued.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Draws the view once, as a frame of the screen would.
     */
    private static Bitmap draw(View view) {
        // Uses the view's laid-out size; a view with zero width or height would make createBitmap
        // throw.
        Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(frame));
        return frame;
    }

    /**
     * Sends down at the start point, then move and up at the end point, all stamped with one time.
     * For example, drag(v, 150, 300, 100, 150) sends down at (150,300) and move and up at
     * (100,150).
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long time = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            MotionEvent event = MotionEvent.obtain(time, time, step[0], step[1] == 0 ? fromX : toX, step[1] == 0 ? fromY : toY, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * No looper idle follows the click, so only intents started during the click itself are seen;
     * the result is null if none was started.
     */
    private static Intent next(Activity activity, int button) {
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The model that step three hands on for the face: radius 12 and an outline around each iris.
     */
    private static PointsModel stepThreeModel() {
        PointsModel model = new PointsModel(100, 150, 220, 150, 12, 12);
        model.setLeftEyePoints(100, 100, 125, 75, 135, 165, 150, 150);
        model.setRightEyePoints(220, 220, 245, 195, 135, 165, 150, 150);
        return model;
    }

    @Test
    public void stepOneHandsOnTheMarkedCentresAndSetsTheScale() {
        StepOneActivity stepOne = start(StepOneActivity.class, new Intent());
        View selectEye = stepOne.findViewById(R.id.select_eye);
        // Grabs the markers at (150,300) and (300,300) and drops them on the two iris centres.
        drag(selectEye, 150, 300, 100, 150);
        drag(selectEye, 300, 300, 220, 150);

        Intent intent = next(stepOne, R.id.btn_next_step);
        assertEquals(StepTwoActivity.class.getName(), intent.getComponent().getClassName());
        PointsModel points = (PointsModel) intent.getSerializableExtra("step_one");
        assertEquals(100, points.getCenterPosLeftEyeX(), 0);
        assertEquals(150, points.getCenterPosLeftEyeY(), 0);
        assertEquals(220, points.getCenterPosRightEyeX(), 0);
        assertEquals(150, points.getCenterPosRightEyeY(), 0);
        // The expected 320f / 120 * 2 is about 5.333, pairing the photo's width 320 with 120, the
        // 220 − 100 gap between the marked centres.
        assertEquals(320f / 120 * 2, Constants.SCALE_FACTOR, 0.001);
    }

    @Test
    public void aTouchBeforeThePhotoIsSetMovesNoMarker() {
        // Only create has run when the drag arrives, and the marker must ignore it.
        ActivityController<StepOneActivity> controller = Robolectric.buildActivity(StepOneActivity.class).create();
        drag(controller.get().findViewById(R.id.select_eye), 150, 300, 100, 150);
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        ViewOne selectEye = controller.get().findViewById(R.id.select_eye);
        // 150 is where the left marker starts, so the early drag moved nothing.
        assertEquals(150, selectEye.getUserSelectedPoints().getCenterPosLeftEyeX(), 0);
    }

    @Test
    public void stepTwoHandsOnRadiiCentresAndClips() {
        // Set as step one would leave it, since this test can run alone or before the step-one
        // test.
        Constants.SCALE_FACTOR = 320f / 120 * 2;
        StepTwoActivity stepTwo = start(StepTwoActivity.class,
                new Intent().putExtra("step_one", new PointsModel(100, 150, 220, 150)));
        ViewTwo left = stepTwo.findViewById(R.id.select_eye_left);
        ViewTwo right = stepTwo.findViewById(R.id.select_eye_right);
        // Each view is drawn once, as a shown frame would be, before the drag and the radius and
        // clip checks.
        draw(left);
        draw(right);
        // The left centre sits in the middle of its view; 16 px there are 3 px of the photo.
        drag(left, left.getWidth() / 2f, left.getHeight() / 2f, left.getWidth() / 2f + 16, left.getHeight() / 2f);

        Intent intent = next(stepTwo, R.id.btn_next_step);
        assertEquals(StepThreeActivity.class.getName(), intent.getComponent().getClassName());
        PointsModel points = (PointsModel) intent.getSerializableExtra("step_two");
        // 100 plus the 3 photo pixels of the 16 px drag gives 103; the right centre was not
        // touched and stays 220.
        assertEquals(103, points.getCenterPosLeftEyeX(), 0);
        assertEquals(220, points.getCenterPosRightEyeX(), 0);
        assertEquals(left.getRadius(), points.getRadiusLeftEye(), 0);
        // The right eye was not dragged, so only its range of 3 to 20 is checked.
        assertTrue(points.getRadiusRightEye() >= 3 && points.getRadiusRightEye() <= 20);
        Bundle clips = intent.getBundleExtra("bundle");
        // The clip rectangles travel as Parcelables in the nested bundle, and Rect equality
        // compares their four edges.
        assertEquals(left.getClipPoints(), clips.getParcelable("left_clip"));
        assertEquals(right.getClipPoints(), clips.getParcelable("right_clip"));
    }

    @Test
    public void stepThreeHandsOnTheOutlinePoints() {
        Constants.SCALE_FACTOR = 320f / 120 * 2;
        Bundle clips = new Bundle();
        // The left clip spans x 85 to 115 and y 121 to 180; the right one has the same shape, 120
        // px further right.
        clips.putParcelable("left_clip", new Rect(85, 121, 115, 180));
        clips.putParcelable("right_clip", new Rect(205, 121, 235, 180));
        StepThreeActivity stepThree = start(StepThreeActivity.class, new Intent()
                .putExtra("step_two", new PointsModel(100, 150, 220, 150, 10, 8)).putExtra("bundle", clips));
        draw(stepThree.findViewById(R.id.select_eye_left));
        draw(stepThree.findViewById(R.id.select_eye_right));

        Intent intent = next(stepThree, R.id.btn_finish);
        assertEquals(EyeColorHomeActivity.class.getName(), intent.getComponent().getClassName());
        PointsModel points = (PointsModel) intent.getSerializableExtra("step_three");
        // The left top 140 and bottom 160 match the centre y 150 minus and plus the left radius
        // 10. The left x bounds 85 and 115 match the left clip's edges, and the right top 142
        // matches 150 minus the right radius 8.
        assertEquals(140, points.getEyeTopYLeft(), 0);
        assertEquals(160, points.getEyeBottomYLeft(), 0);
        assertEquals(85, points.getEyeLeftXLeft(), 0);
        assertEquals(115, points.getEyeRightXLeft(), 0);
        assertEquals(142, points.getEyeTopYRight(), 0);
        assertEquals(232, points.getEyeRightXRight(), 0);
        // The radius given to step three comes out unchanged.
        assertEquals(10, points.getRadiusLeftEye(), 0);
    }

    @Test
    public void theEditorRecoloursOnlyInsideTheOutlineAndBlendZeroLeavesThePhoto() {
        // Starting straight at the editor with a fixed step-three model skips the earlier screens.
        EyeColorHomeActivity editor = start(EyeColorHomeActivity.class, new Intent().putExtra("step_three", stepThreeModel()));
        HomeView homeView = editor.findViewById(R.id.home_view);
        draw(homeView);
        Bitmap edited = homeView.getBitmap();
        // The first colour of the first set is applied from the start.
        assertEquals(Color.rgb(0x1E, 0x88, 0xE5), edited.getPixel(100, 150));
        assertEquals(Color.rgb(0x1E, 0x88, 0xE5), edited.getPixel(220, 145));
        // Points 20 px below the left iris and halfway between the eyes must keep the exact skin
        // colour.
        assertEquals(SKIN, edited.getPixel(100, 170));
        assertEquals(SKIN, edited.getPixel(160, 150));

        // Blend shows its options; moving the seek bar to 0 then stores that value in shared
        // preferences under the blend_progress string.
        editor.findViewById(R.id.btn_blend).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.blend_options).getVisibility());
        ((SeekBar) editor.findViewById(R.id.seekBar_blend)).setProgress(0);
        // A default of 100 makes a 0 here prove the write happened.
        assertEquals(0, SharedPrefHelper.readInteger(editor, editor.getString(R.string.blend_progress), 100));
        draw(homeView);
        // With blend at 0, the drawn result matches the original photo pixel for pixel.
        assertTrue(homeView.getBitmap().sameAs(HomeActivity.userImage));
    }

    @Test
    public void modeShowsTheNextColourSetWhoseTapIsApplied() {
        EyeColorHomeActivity editor = start(EyeColorHomeActivity.class, new Intent().putExtra("step_three", stepThreeModel()));
        // Mode opens a dialog whose content view's first child is the list of colours.
        editor.findViewById(R.id.btn_mode).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView colours = (RecyclerView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // The idle lets the list lay out its rows, so getChildAt(0) finds one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, colours.getAdapter().getItemCount());
        // Tapping a colour both closes the dialog and applies that colour to the iris.
        colours.getChildAt(0).performClick();
        assertFalse(dialog.isShowing());

        HomeView homeView = editor.findViewById(R.id.home_view);
        draw(homeView);
        assertEquals(Color.rgb(0xE5, 0x39, 0x35), homeView.getBitmap().getPixel(100, 150));
    }

    @Test
    public void saveWritesAJpegToTheGalleryFolderAndShareSendsIt() throws ReflectiveOperationException {
        // Clears FileProvider's cached folders, which would still point at an earlier test's
        // storage.
        FileProviderPaths.forget();
        EyeColorHomeActivity editor = start(EyeColorHomeActivity.class, new Intent().putExtra("step_three", stepThreeModel()));
        draw(editor.findViewById(R.id.home_view));
        editor.findViewById(R.id.btn_save).performClick();
        // listFiles gives null if the folder was never made; exactly one file is expected because
        // this test's storage starts empty.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "HairAndEyeColorChanger").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(320, jpeg.getWidth());
        // JPEG is lossy, so only a change away from skin is checked at the left iris centre, not
        // the exact colour.
        assertNotEquals(SKIN, jpeg.getPixel(100, 150));

        editor.findViewById(R.id.btn_share).performClick();
        // Share starts a chooser; the send intent sits inside it as EXTRA_INTENT and carries the
        // image as a content Uri from the app's provider.
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(stream);
        assertEquals(editor.getPackageName() + ".frame.provider", stream.getAuthority());
    }

    @Test
    public void aTipClosedWithDontShowAgainIsNotShownByItselfAgain() {
        // Step one opens its tip dialog on its own at a first start.
        StepOneActivity stepOne = start(StepOneActivity.class, new Intent());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        ((CheckBox) tip.findViewById(R.id.dont_show_again)).setChecked(true);
        tip.findViewById(R.id.btn_close_tip).performClick();
        // Closing with the box ticked stores true under DONT_SHOW_TIPS_1.
        assertTrue(SharedPrefHelper.readBoolean(stepOne, "DONT_SHOW_TIPS_1"));

        // Clearing the recorded dialogs means a null afterwards proves the second start opened
        // none.
        ShadowDialog.reset();
        start(StepOneActivity.class, new Intent());
        assertNull(ShadowDialog.getLatestDialog());

        // Tip 2 is opened directly; closing it unticked leaves DONT_SHOW_TIPS_2 false.
        Utils.showTipDialog(stepOne, 2);
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.btn_close_tip).performClick();
        assertFalse(SharedPrefHelper.readBoolean(stepOne, "DONT_SHOW_TIPS_2"));
    }
}
