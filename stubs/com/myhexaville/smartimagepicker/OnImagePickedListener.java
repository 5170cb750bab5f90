package com.myhexaville.smartimagepicker;

import android.net.Uri;

/**
 * Replacement for the smart image picker's callback: the Uri of the picked, cropped image.
 */
public interface OnImagePickedListener {
    void onImagePicked(Uri imageUri);
}
