/*
 * Holds one circle as a centre x, y and a radius, which the only constructor requires. It also
 * holds a Rect that is null until setClipPoints is called.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.model;

import android.graphics.Rect;

public class RetinaPosition {
    private float centerPosEyeX, centerPosEyeY, radiusEye;
    /**
     * Kept by reference with no copy, so changes to the passed Rect show through getClipPoints.
     */
    private Rect clipPoints;

    public Rect getClipPoints() {
        return clipPoints;
    }

    public void setClipPoints(Rect clipPoints) {
        this.clipPoints = clipPoints;
    }

    /**
     * Values are stored as given; a zero or negative radius is not rejected.
     */
    public RetinaPosition(float centerPosEyeX, float centerPosEyeY, float radiusEye) {
        this.centerPosEyeX = centerPosEyeX;
        this.centerPosEyeY = centerPosEyeY;
        this.radiusEye = radiusEye;
    }

    public float getCenterPosEyeX() {
        return centerPosEyeX;
    }

    public void setCenterPosEyeX(float centerPosEyeX) {
        this.centerPosEyeX = centerPosEyeX;
    }

    public float getCenterPosEyeY() {
        return centerPosEyeY;
    }

    public void setCenterPosEyeY(float centerPosEyeY) {
        this.centerPosEyeY = centerPosEyeY;
    }

    public float getRadiusEye() {
        return radiusEye;
    }

    public void setRadiusEye(float radiusEye) {
        this.radiusEye = radiusEye;
    }
}
