/*
 * Holds eight float coordinates, an x and a y for each of four points named top, bottom, right and
 * left, plus a Rect. The constructor sets all nine values at once, and each setter can replace one
 * later. There is no checking or derivation, so every getter returns exactly what was last stored.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.model;

import android.graphics.Rect;

public class EyePointsModel {
    private float eyeTopX,eyeBottomX,eyeRightX,eyeLeftX;
    private float eyeTopY,eyeBottomY,eyeRightY,eyeLeftY;
    /**
     * The passed Rect is kept by reference with no copy, so later changes to that object show
     * through getClipBoundsCanvas. Null is accepted.
     */
    private Rect clipBoundsCanvas;

    /**
     * The parameters take all four x values first, then the four y values in the same top, bottom,
     * right, left order. Because every argument is a float, swapping two of them compiles with no
     * warning.
     */
    public EyePointsModel(float eyeTopX, float eyeBottomX, float eyeRightX, float eyeLeftX, float eyeTopY, float eyeBottomY, float eyeRightY, float eyeLeftY, Rect clipBoundsCanvas) {
        this.eyeTopX = eyeTopX;
        this.eyeBottomX = eyeBottomX;
        this.eyeRightX = eyeRightX;
        this.eyeLeftX = eyeLeftX;
        this.eyeTopY = eyeTopY;
        this.eyeBottomY = eyeBottomY;
        this.eyeRightY = eyeRightY;
        this.eyeLeftY = eyeLeftY;
        this.clipBoundsCanvas = clipBoundsCanvas;
    }

    public Rect getClipBoundsCanvas() {
        return clipBoundsCanvas;
    }

    public void setClipBoundsCanvas(Rect clipBoundsCanvas) {
        this.clipBoundsCanvas = clipBoundsCanvas;
    }

    public float getEyeTopX() {
        return eyeTopX;
    }

    public void setEyeTopX(float eyeTopX) {
        this.eyeTopX = eyeTopX;
    }

    public float getEyeBottomX() {
        return eyeBottomX;
    }

    public void setEyeBottomX(float eyeBottomX) {
        this.eyeBottomX = eyeBottomX;
    }

    public float getEyeRightX() {
        return eyeRightX;
    }

    public void setEyeRightX(float eyeRightX) {
        this.eyeRightX = eyeRightX;
    }

    public float getEyeLeftX() {
        return eyeLeftX;
    }

    public void setEyeLeftX(float eyeLeftX) {
        this.eyeLeftX = eyeLeftX;
    }

    public float getEyeTopY() {
        return eyeTopY;
    }

    public void setEyeTopY(float eyeTopY) {
        this.eyeTopY = eyeTopY;
    }

    public float getEyeBottomY() {
        return eyeBottomY;
    }

    public void setEyeBottomY(float eyeBottomY) {
        this.eyeBottomY = eyeBottomY;
    }

    public float getEyeRightY() {
        return eyeRightY;
    }

    public void setEyeRightY(float eyeRightY) {
        this.eyeRightY = eyeRightY;
    }

    public float getEyeLeftY() {
        return eyeLeftY;
    }

    public void setEyeLeftY(float eyeLeftY) {
        this.eyeLeftY = eyeLeftY;
    }
}
