/*
 * Drives the hair-colour editor on a plain 320 by 320 photo of one colour, PHOTO, set in
 * HomeActivity.userImage before each test. Strokes are sent as touch events to the DrawingView
 * found among photoEditorView's children, and tools are switched by clicking their layouts.
 * Results are checked on the decoded saved JPEG, on view visibility, on seek bar labels and on the
 * magnifier's drawn pixels. Colour checks go through close, which allows for JPEG loss. Each click
 * idles the main looper so the next click is not swallowed.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;
import com.dordevia.eye.hair.color.changer.colour.photo.editor.adapter.viewHolders.HairColorsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import ja.burhanrashid52.photoeditor.DrawingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HairEditorTest {
    private static final int PHOTO = Color.rgb(200, 200, 200);
    private HairColorEditorActivity editor;
    private DrawingView drawingView;

    @Before
    public void startEditor() {
        // Set before the activity is built, since the editor takes its photo from this field.
        HomeActivity.userImage = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        HomeActivity.userImage.eraseColor(PHOTO);
        editor = Robolectric.buildActivity(HairColorEditorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the last DrawingView child; if there is none, drawingView stays null and every
        // stroke throws.
        for (int i = 0; i < editor.photoEditorView.getChildCount(); i++)
            if (editor.photoEditorView.getChildAt(i) instanceof DrawingView)
                drawingView = (DrawingView) editor.photoEditorView.getChildAt(i);
    }

    /**
     * ButterKnife lets the next click through only once the main looper has run.
     */
    private void click(int id) {
        editor.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(View view, int action, float x, float y) {
        long time = SystemClock.uptimeMillis();
        // One event at the given point, with down time and event time both set to now.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A horizontal stroke across the drawing area at height y, from x = from to 300.
     */
    private void stroke(int from, float y) {
        // For example, stroke(170, 200) sends down at x 170, moves at 180, 190 and so on up to
        // 300, then up at 300, all at y 200.
        touch(drawingView, MotionEvent.ACTION_DOWN, from, y);
        for (int x = from + 10; x <= 300; x += 10)
            touch(drawingView, MotionEvent.ACTION_MOVE, x, y);
        touch(drawingView, MotionEvent.ACTION_UP, 300, y);
    }

    /**
     * Sums the red, green and blue differences and ignores alpha. (200,200,200) against
     * (210,205,200) gives 15, which counts as close, the slack that JPEG needs.
     */
    private static boolean close(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual)) < 30;
    }

    static void assertColor(int expected, int actual) {
        // The message masks off alpha and prints both colours as six hex digits.
        assertTrue(String.format("expected #%06X, was #%06X", expected & 0xFFFFFF, actual & 0xFFFFFF), close(expected, actual));
    }

    /**
     * Scans column x from the top and returns the first row close to the colour, or -1 if there is
     * none.
     */
    private static int firstRow(Bitmap bitmap, int x, int color) {
        for (int y = 0; y < bitmap.getHeight(); y++)
            if (close(color, bitmap.getPixel(x, y)))
                return y;
        return -1;
    }

    private File save() throws InterruptedException {
        click(R.id.save_layout);
        // Polls up to 200 times at 25 ms, about 5 s, idling the main looper each time so a toast
        // posted from other work gets shown; it stops at the first toast.
        for (int wait = 0; wait < 200 && ShadowToast.getTextOfLatestToast() == null; wait++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "HairAndEyeColorChanger").listFiles();
        // The test's storage starts empty, so the single file is the one just saved.
        assertEquals(1, saved.length);
        return saved[0];
    }

    @Test
    public void twoColoursPartlyErasedAreSavedAsPainted() throws Exception {
        // The colour list starts with position 2 selected.
        assertEquals(2, ((HairColorsAdapter) editor.colorRecyclerView.getAdapter()).getSelectedPosition());
        ((SeekBar) editor.findViewById(R.id.brush_opacity)).setProgress(100);
        // The first stroke runs across y 100 from x 20 to 300 in the starting colour, at the full
        // opacity just set.
        stroke(20, 100);

        click(R.id.color_layout);
        assertEquals(View.VISIBLE, editor.colorsLayout.getVisibility());
        // Row 5 becomes the brush colour for the second stroke at y 200.
        editor.colorRecyclerView.getChildAt(5).performClick();
        assertEquals(5, ((HairColorsAdapter) editor.colorRecyclerView.getAdapter()).getSelectedPosition());
        stroke(20, 200);

        click(R.id.eraser_layout);
        assertTrue(editor.eraserIcon.isSelected());
        // Erasing from x 170 to 300 along y 200 removes the right part of the second stroke.
        stroke(170, 200);

        // The editor crops the saved picture to what is drawn, so the strokes are found by colour
        // down two columns: on the left the red stroke, the photo 50 px below it and the blue
        // stroke 100 px below; on the right, where the blue was erased, only the red one.
        Bitmap saved = BitmapFactory.decodeFile(save().getPath());
        // Columns at a quarter and three quarters of the cropped width.
        int left = saved.getWidth() / 4, right = saved.getWidth() * 3 / 4;
        int red = firstRow(saved, left, Color.parseColor("#B71C1C"));
        assertTrue(red >= 0);
        assertColor(PHOTO, saved.getPixel(left, red + 50));
        // The strokes lie 100 photo rows apart, so the second is expected 100 rows below the
        // first, give or take 2.
        assertEquals(red + 100, firstRow(saved, left, Color.parseColor("#1565C0")), 2);
        assertEquals(red, firstRow(saved, right, Color.parseColor("#B71C1C")), 2);
        assertEquals(-1, firstRow(saved, right, Color.parseColor("#1565C0")));
        assertColor(PHOTO, saved.getPixel(right, red + 100));
    }

    @Test
    public void theTipOpensByItselfUntilDontShowAgainIsStoredAndHelpStillShowsIt() {
        // The tip opens on its own at the first start; closing it with the box ticked stores that
        // choice.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        ((CheckBox) tip.findViewById(R.id.dont_show_again)).setChecked(true);
        tip.findViewById(R.id.btn_close_tip).performClick();

        ShadowDialog.reset();
        Robolectric.buildActivity(HairColorEditorActivity.class).setup();
        // A new editor built after that choice opens no tip on its own, yet the help icon still
        // opens one.
        assertNull(ShadowDialog.getLatestDialog());
        click(R.id.help_tip_icon);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void compareHidesThePaintedLayerWhilePressed() {
        View compare = editor.findViewById(R.id.ll_compare);
        // The painted layer is hidden only while the finger is down on compare.
        touch(compare, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(View.INVISIBLE, drawingView.getVisibility());
        touch(compare, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(View.VISIBLE, drawingView.getVisibility());
    }

    @Test
    public void sizeAndOpacityLabelsFollowTheirSeekBars() {
        ((SeekBar) editor.findViewById(R.id.size_seekbar)).setProgress(40);
        ((SeekBar) editor.findViewById(R.id.brush_opacity)).setProgress(70);
        // Each label shows its seek bar's progress as a plain number.
        assertEquals("40", ((TextView) editor.findViewById(R.id.size_text)).getText().toString());
        assertEquals("70", ((TextView) editor.findViewById(R.id.opacity_text)).getText().toString());
    }

    /**
     * On a screen taller than the photo, as on a phone, the photo is centred with space above it.
     */
    @Test
    @Config(qualifiers = "h640dp")
    public void zoomMagnifiesUnderTheFingerOnlyWhileItIsOn() {
        View magnifier = editor.findViewById(R.id.magnification_view);
        // With zoom off, a touch on the drawing leaves the magnifier's corner transparent.
        touch(drawingView, MotionEvent.ACTION_DOWN, 100, 100);
        Bitmap frame = Bitmap.createBitmap(magnifier.getWidth(), magnifier.getHeight(), Bitmap.Config.ARGB_8888);
        magnifier.draw(new Canvas(frame));
        assertEquals(Color.TRANSPARENT, frame.getPixel(2, 2));
        touch(drawingView, MotionEvent.ACTION_UP, 100, 100);

        // The photo's rows above 100 turn black, so the square's centre shows that edge.
        new Canvas(HomeActivity.userImage).drawRect(0, 0, 320, 100, new Paint());
        // With zoom on, the same touch fills the magnifier: a white corner, black at (175,160) and
        // the photo's colour below at (175,190).
        click(R.id.zoom_layout);
        assertTrue(editor.zoomIcon.isSelected());
        touch(drawingView, MotionEvent.ACTION_DOWN, 100, 100);
        magnifier.draw(new Canvas(frame));
        assertEquals(Color.WHITE, frame.getPixel(2, 2));
        assertEquals(Color.BLACK, frame.getPixel(175, 160));
        assertEquals(PHOTO, frame.getPixel(175, 190));

        touch(drawingView, MotionEvent.ACTION_UP, 100, 100);
        // The frame is cleared first so pixels left from the zoomed draw cannot pass for a fresh
        // one; once the finger lifts, the magnifier draws nothing at the corner.
        frame.eraseColor(Color.TRANSPARENT);
        magnifier.draw(new Canvas(frame));
        assertEquals(Color.TRANSPARENT, frame.getPixel(2, 2));
    }
}
