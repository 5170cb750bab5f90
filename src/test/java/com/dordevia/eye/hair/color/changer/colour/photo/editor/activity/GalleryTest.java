/*
 * Checks the gallery screen against files put straight into the Pictures/HairAndEyeColorChanger
 * folder. It covers which files are listed and in what order, the empty state, and the dialog each
 * row opens to delete, open or share a file. Before each test, the FileProvider cache is cleared
 * and read permission is granted. The external storage root is also pointed at the folder's
 * grandparent, so the provider can build content Uris for files in it.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Computed for each test instance from the storage Robolectric sets up for that test.
     */
    private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "HairAndEyeColorChanger");

    @Before
    public void grantStorage() throws ReflectiveOperationException {
        FileProviderPaths.forget();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // As on a device, Pictures lies in the external storage, which the FileProvider's paths
        // name as their root.
        ShadowEnvironment.setExternalStorageDirectory(folder.getParentFile().getParentFile().toPath());
    }

    /**
     * Writes a blank 40 by 40 JPEG under the given name. The extension is only the caller's
     * choice, so "c.png" also holds JPEG bytes.
     */
    private File save(String name) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * setup plus an idle, so the list's rows exist before tests read them.
     */
    private static GalleryActivity start() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    /**
     * Taps the row at the position and returns the dialog that it opens.
     */
    private static Dialog tap(GalleryActivity gallery, int position) {
        // getChildAt counts laid-out rows, which match adapter positions only while every row is
        // on screen, as with the few files here.
        gallery.recyclerView.getChildAt(position).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsTheSavedJpegsSortedByName() throws IOException {
        save("b.jpg");
        save("a.jpg");
        save("c.png");
        GalleryActivity gallery = start();
        // c.png is left out of the count of 2, and a.jpg comes first even though b.jpg was written
        // first.
        assertEquals(2, gallery.recyclerView.getAdapter().getItemCount());
        assertEquals("a.jpg", ((TextView) gallery.recyclerView.getChildAt(0).findViewById(R.id.file_name)).getText().toString());
        assertEquals("b.jpg", ((TextView) gallery.recyclerView.getChildAt(1).findViewById(R.id.file_name)).getText().toString());
        assertEquals(View.GONE, gallery.findViewById(R.id.tv_emty_state).getVisibility());
    }

    @Test
    public void nothingSavedShowsTheEmptyState() {
        GalleryActivity gallery = start();
        // With no files, the screen shows this toast as well as the empty-state view.
        assertEquals("No Image Found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.tv_emty_state).getVisibility());
    }

    @Test
    public void deleteRemovesTheFileAndItsRow() throws IOException {
        File first = save("a.jpg");
        save("b.jpg");
        GalleryActivity gallery = start();
        // The dialog's delete removes both the file on disk and its row from the adapter.
        tap(gallery, 0).findViewById(R.id.delete_gallery_image).performClick();
        assertFalse(first.exists());
        assertEquals(1, gallery.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void openAndShareHandTheImageToOtherApps() throws IOException {
        save("a.jpg");
        GalleryActivity gallery = start();

        // Open sends a view intent with a content Uri from the app's provider and the read grant
        // flag set, so the viewing app can read the file.
        tap(gallery, 0).findViewById(R.id.open_gallery_image).performClick();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content", open.getData().getScheme());
        assertEquals(gallery.getPackageName() + ".frame.provider", open.getData().getAuthority());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // A second tap gives the dialog used for share, which closes once share is pressed; the
        // send intent is wrapped in a chooser.
        Dialog dialog = tap(gallery, 0);
        dialog.findViewById(R.id.share_gallery_image).performClick();
        assertFalse(dialog.isShowing());
        Intent share = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) instanceof Uri);
    }
}
