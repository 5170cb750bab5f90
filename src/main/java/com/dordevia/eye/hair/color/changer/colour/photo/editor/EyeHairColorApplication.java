package com.dordevia.eye.hair.color.changer.colour.photo.editor;

import android.app.Application;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.manager.AdsManager;

/**
 * Hands the application context to AdsManager, whose callers pass none.
 */
public class EyeHairColorApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AdsManager.getInstance().init(this);
    }
}
