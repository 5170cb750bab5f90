package com.dordevia.eye.hair.color.changer.colour.photo.editor;

/**
 * Values shared between the screens of the eye flow.
 */
public class Constants {
    public static boolean isShowAd;
    /**
     * Zoom of the step two and three eye views, set by StepOneActivity from the eye distance.
     */
    public static float SCALE_FACTOR;
    /**
     * How far the eye outline bulges out between two of its points, set by ViewThree.
     */
    public static float CURVE_RADIUS;
}
