/*
 * Maps this app's layout ids and root tags to generated bindings for the data-binding library.
 * Only activity_eye_color_home is recognised; any other id or tag gets null or 0.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.databinding.ActivityEyeColorHomeBindingImpl;

/**
 * Normally written by the data-binding compiler: activity_eye_color_home is the app's one
 * data-binding layout, and its root carries the tag "layout/activity_eye_color_home_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG_EYE_COLOR_HOME = "layout/activity_eye_color_home_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_eye_color_home) {
            Object tag = view.getTag();
            // The root tag must match exactly, so a view from some other layout passed under this
            // id throws instead of being bound.
            if (TAG_EYE_COLOR_HOME.equals(tag))
                return new ActivityEyeColorHomeBindingImpl(component, view);
            throw new IllegalArgumentException("The tag for activity_eye_color_home is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Unknown tags, including null, give 0.
        return TAG_EYE_COLOR_HOME.equals(tag) ? R.layout.activity_eye_color_home : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 1 is the "handlers" variable that EyeColorHomeActivity fills with setHandlers; any
        // other id gives null.
        return localId == 1 ? "handlers" : null;
    }
}
