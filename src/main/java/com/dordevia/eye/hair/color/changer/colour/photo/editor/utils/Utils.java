package com.dordevia.eye.hair.color.changer.colour.photo.editor.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Utils {

    /**
     * Opens the app's page in the store app, or in the browser when no store app is installed.
     */
    public static void RateUs(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Writes the bitmap to the app's cache and returns a content Uri of it that another app can
     * read, for ACTION_SEND. Returns null when the file cannot be written.
     */
    public static Uri getLocalBitmapUri(Bitmap bitmap, Context context) {
        File file = new File(context.getCacheDir(), "share_image.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".frame.provider", file);
    }

    /**
     * A new file in Pictures/HairAndEyeColorChanger, the folder that GalleryActivity lists. The
     * folder is made when it is missing.
     */
    public static File newPictureFile() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "HairAndEyeColorChanger");
        folder.mkdirs();
        return new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Shows the tip of a step: 1 to 3 are the eye steps, 4 is the hair editor. Closing it with
     * "Don't show again" checked stores DONT_SHOW_TIPS_<step>, which the screens read before they
     * show the tip by themselves.
     */
    public static void showTipDialog(Context context, int step) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_tip);
        ((TextView) dialog.findViewById(R.id.tip_text)).setText(context.getResources().getStringArray(R.array.tips)[step - 1]);
        CheckBox dontShowAgain = dialog.findViewById(R.id.dont_show_again);
        dialog.findViewById(R.id.btn_close_tip).setOnClickListener(view -> {
            if (dontShowAgain.isChecked())
                SharedPrefHelper.writeBoolean(context, "DONT_SHOW_TIPS_" + step, true);
            dialog.dismiss();
        });
        dialog.show();
    }
}
