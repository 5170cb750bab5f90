/*
 * An image view that recolours its drawable from the tintColorList attribute, picking the colour
 * for the current drawable state each time that state changes.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.customView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;

/**
 * Custom ImageView class
 * It has functionality to change its drawable color dynamically.
 */

public class TintImageView extends AppCompatImageView {

    private ColorStateList tint;

    public TintImageView(Context context) {
        super(context);
    }

    public TintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TintImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Only the constructors that take attributes call this, so a view built from code alone has no
     * tint.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {

        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.TintImageView, defStyle, 0);
        tint = a.getColorStateList(R.styleable.TintImageView_tintColorList);
        a.recycle();
    }


    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // A single-colour list is not stateful, so it is never applied here.
        if (tint != null && tint.isStateful()) {
            updateTintColor();
        }
    }

    private void updateTintColor() {
        // If no state in the list matches, 0 (fully transparent) is passed to setColorFilter.
        int color = tint.getColorForState(getDrawableState(), 0);
        setColorFilter(color);
    }

}
