package com.myhexaville.smartimagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Small working replacement for the smart image picker library, which is not served. It offers a
 * gallery image (and a camera capture when asked) in a chooser, crops the result to the x:y
 * aspect, centred, writes it to the app's cache and hands that file's Uri to the listener. A
 * cancelled pick hands nothing on.
 */
public class ImagePicker {
    private static final int PICK_IMAGE_REQUEST = 7301;
    private static final int PERMISSION_REQUEST = 7302;

    private final Activity activity;
    private final Fragment fragment;
    private final OnImagePickedListener listener;
    private int aspectX, aspectY;
    private boolean withCamera;

    public ImagePicker(Activity activity, Fragment fragment, OnImagePickedListener listener) {
        this.activity = activity;
        this.fragment = fragment;
        this.listener = listener;
    }

    public ImagePicker setWithImageCrop(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        return this;
    }

    /**
     * Below Android 13, where it can still be granted, asks for the storage permission first when
     * it is not held; handlePermission goes on.
     */
    public void choosePicture(boolean withCamera) {
        this.withCamera = withCamera;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
            return;
        }
        Intent chooser = Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), "Select a picture");
        if (withCamera)
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        if (fragment != null)
            fragment.startActivityForResult(chooser, PICK_IMAGE_REQUEST);
        else
            activity.startActivityForResult(chooser, PICK_IMAGE_REQUEST);
    }

    public void handlePermission(int requestCode, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            choosePicture(withCamera);
    }

    /**
     * A gallery pick brings a Uri, a camera capture without output file a small bitmap.
     */
    public void handleActivityResult(int resultCode, int requestCode, Intent data) {
        if (requestCode != PICK_IMAGE_REQUEST || resultCode != Activity.RESULT_OK || data == null)
            return;
        try {
            Bitmap picked = data.getData() != null
                    ? MediaStore.Images.Media.getBitmap(activity.getContentResolver(), data.getData())
                    : (Bitmap) data.getParcelableExtra("data");
            if (picked == null)
                return;
            File file = new File(activity.getCacheDir(), "picked_image.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                crop(picked).compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            listener.onImagePicked(Uri.fromFile(file));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The largest centred part of the image with the x:y aspect.
     */
    private Bitmap crop(Bitmap source) {
        if (aspectX <= 0 || aspectY <= 0)
            return source;
        int width = source.getWidth(), height = source.getHeight();
        int cropWidth = Math.min(width, height * aspectX / aspectY);
        int cropHeight = Math.min(height, cropWidth * aspectY / aspectX);
        return Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }
}
