/*
 * Stores plain floats for two eyes labelled left and right: a centre x and y, a radius, and four
 * named outline points that each have an x and a y. Three constructors fill different subsets:
 * centres only, radii only, or centres with radii. The outline points can only be filled
 * afterwards, through setRightEyePoints, setLeftEyePoints or the single setters, so any field not
 * yet set reads 0f. Implementing Serializable lets Java serialization write out a whole instance,
 * including fields still at zero.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.model;

import java.io.Serializable;

public class PointsModel implements Serializable {
    /**
     * Centre and radius per eye. Only the six-argument constructor sets all six; the other two
     * constructors leave some of them at 0f.
     */
    private float radiusLeftEye, radiusRightEye, centerPosLeftEyeX, centerPosLeftEyeY, centerPosRightEyeX, centerPosRightEyeY;
    /**
     * Right-eye outline x values, in top, bottom, right, left order, the same order the bulk
     * setter's parameters use.
     */
    private float eyeTopXRight, eyeBottomXRight, eyeRightXRight, eyeLeftXRight;
    /**
     * Right-eye outline y values, in the same order as the x values above.
     */
    private float eyeTopYRight, eyeBottomYRight, eyeRightYRight, eyeLeftYRight;

    /**
     * Left-eye outline x values, ordered as for the right eye.
     */
    private float eyeTopXLeft, eyeBottomXLeft, eyeRightXLeft, eyeLeftXLeft;
    /**
     * Left-eye outline y values, ordered as for the right eye.
     */
    private float eyeTopYLeft, eyeBottomYLeft, eyeRightYLeft, eyeLeftYLeft;

    /**
     * Replaces all eight right-eye point values in one call. The parameters take every x first and
     * then every y. A call written as x, y pairs per point therefore stores mixed values with no
     * error: passing (topX, topY, ...) puts topY into eyeBottomXRight.
     */
    public void setRightEyePoints(float eyeTopXRight, float eyeBottomXRight, float eyeRightXRight,
                                  float eyeLeftXRight, float eyeTopYRight, float eyeBottomYRight,
                                  float eyeRightYRight, float eyeLeftYRight) {
        this.eyeTopXRight = eyeTopXRight;
        this.eyeBottomXRight = eyeBottomXRight;
        this.eyeRightXRight = eyeRightXRight;
        this.eyeLeftXRight = eyeLeftXRight;
        this.eyeTopYRight = eyeTopYRight;
        this.eyeBottomYRight = eyeBottomYRight;
        this.eyeRightYRight = eyeRightYRight;
        this.eyeLeftYRight = eyeLeftYRight;
    }

    /**
     * Left-eye counterpart of setRightEyePoints, with the same x-first, then-y parameter order. It
     * changes none of the right-eye, centre or radius fields.
     */
    public void setLeftEyePoints(float eyeTopXLeft, float eyeBottomXLeft, float eyeRightXLeft,
                                 float eyeLeftXLeft, float eyeTopYLeft, float eyeBottomYLeft, float eyeRightYLeft, float eyeLeftYLeft) {
        this.eyeTopXLeft = eyeTopXLeft;
        this.eyeBottomXLeft = eyeBottomXLeft;
        this.eyeRightXLeft = eyeRightXLeft;
        this.eyeLeftXLeft = eyeLeftXLeft;
        this.eyeTopYLeft = eyeTopYLeft;
        this.eyeBottomYLeft = eyeBottomYLeft;
        this.eyeRightYLeft = eyeRightYLeft;
        this.eyeLeftYLeft = eyeLeftYLeft;
    }

    public float getEyeTopXRight() {
        return eyeTopXRight;
    }

    public void setEyeTopXRight(float eyeTopXRight) {
        this.eyeTopXRight = eyeTopXRight;
    }

    public float getEyeBottomXRight() {
        return eyeBottomXRight;
    }

    public void setEyeBottomXRight(float eyeBottomXRight) {
        this.eyeBottomXRight = eyeBottomXRight;
    }

    public float getEyeRightXRight() {
        return eyeRightXRight;
    }

    public void setEyeRightXRight(float eyeRightXRight) {
        this.eyeRightXRight = eyeRightXRight;
    }

    public float getEyeLeftXRight() {
        return eyeLeftXRight;
    }

    public void setEyeLeftXRight(float eyeLeftXRight) {
        this.eyeLeftXRight = eyeLeftXRight;
    }

    public float getEyeTopYRight() {
        return eyeTopYRight;
    }

    public void setEyeTopYRight(float eyeTopYRight) {
        this.eyeTopYRight = eyeTopYRight;
    }

    public float getEyeBottomYRight() {
        return eyeBottomYRight;
    }

    public void setEyeBottomYRight(float eyeBottomYRight) {
        this.eyeBottomYRight = eyeBottomYRight;
    }

    public float getEyeRightYRight() {
        return eyeRightYRight;
    }

    public void setEyeRightYRight(float eyeRightYRight) {
        this.eyeRightYRight = eyeRightYRight;
    }

    public float getEyeLeftYRight() {
        return eyeLeftYRight;
    }

    public void setEyeLeftYRight(float eyeLeftYRight) {
        this.eyeLeftYRight = eyeLeftYRight;
    }

    public float getEyeTopXLeft() {
        return eyeTopXLeft;
    }

    public void setEyeTopXLeft(float eyeTopXLeft) {
        this.eyeTopXLeft = eyeTopXLeft;
    }

    public float getEyeBottomXLeft() {
        return eyeBottomXLeft;
    }

    public void setEyeBottomXLeft(float eyeBottomXLeft) {
        this.eyeBottomXLeft = eyeBottomXLeft;
    }

    public float getEyeRightXLeft() {
        return eyeRightXLeft;
    }

    public void setEyeRightXLeft(float eyeRightXLeft) {
        this.eyeRightXLeft = eyeRightXLeft;
    }

    public float getEyeLeftXLeft() {
        return eyeLeftXLeft;
    }

    public void setEyeLeftXLeft(float eyeLeftXLeft) {
        this.eyeLeftXLeft = eyeLeftXLeft;
    }

    public float getEyeTopYLeft() {
        return eyeTopYLeft;
    }

    public void setEyeTopYLeft(float eyeTopYLeft) {
        this.eyeTopYLeft = eyeTopYLeft;
    }

    public float getEyeBottomYLeft() {
        return eyeBottomYLeft;
    }

    public void setEyeBottomYLeft(float eyeBottomYLeft) {
        this.eyeBottomYLeft = eyeBottomYLeft;
    }

    public float getEyeRightYLeft() {
        return eyeRightYLeft;
    }

    public void setEyeRightYLeft(float eyeRightYLeft) {
        this.eyeRightYLeft = eyeRightYLeft;
    }

    public float getEyeLeftYLeft() {
        return eyeLeftYLeft;
    }

    public void setEyeLeftYLeft(float eyeLeftYLeft) {
        this.eyeLeftYLeft = eyeLeftYLeft;
    }

    /**
     * Sets centres only. Both radii stay 0f until setRadiusLeftEye and setRadiusRightEye are
     * called, and every outline point stays 0f.
     */
    public PointsModel(float centerPosLeftEyeX, float centerPosLeftEyeY, float centerPosRightEyeX, float centerPosRightEyeY) {
        this.centerPosLeftEyeX = centerPosLeftEyeX;
        this.centerPosLeftEyeY = centerPosLeftEyeY;
        this.centerPosRightEyeX = centerPosRightEyeX;
        this.centerPosRightEyeY = centerPosRightEyeY;
    }

    /**
     * Argument order is left centre x, y, then right centre x, y, then left radius, right radius.
     * Outline points still start at 0f here.
     */
    public PointsModel(float centerPosLeftEyeX, float centerPosLeftEyeY, float centerPosRightEyeX, float centerPosRightEyeY, float radiusLeftEye, float radiusRightEye) {
        this.centerPosLeftEyeX = centerPosLeftEyeX;
        this.centerPosLeftEyeY = centerPosLeftEyeY;
        this.centerPosRightEyeX = centerPosRightEyeX;
        this.centerPosRightEyeY = centerPosRightEyeY;
        this.radiusLeftEye = radiusLeftEye;
        this.radiusRightEye = radiusRightEye;
    }

    /**
     * Sets radii only. All four centre coordinates and every outline point start at 0f, so an
     * unset centre cannot be told apart from one at the origin.
     */
    public PointsModel(float radiusLeftEye, float radiusRightEye) {
        this.radiusLeftEye = radiusLeftEye;
        this.radiusRightEye = radiusRightEye;
    }

    public float getRadiusLeftEye() {
        return radiusLeftEye;
    }

    public void setRadiusLeftEye(float radiusLeftEye) {
        this.radiusLeftEye = radiusLeftEye;
    }

    public float getRadiusRightEye() {
        return radiusRightEye;
    }

    public void setRadiusRightEye(float radiusRightEye) {
        this.radiusRightEye = radiusRightEye;
    }

    public float getCenterPosLeftEyeX() {
        return centerPosLeftEyeX;
    }

    public void setCenterPosLeftEyeX(float centerPosLeftEyeX) {
        this.centerPosLeftEyeX = centerPosLeftEyeX;
    }

    public float getCenterPosLeftEyeY() {
        return centerPosLeftEyeY;
    }

    public void setCenterPosLeftEyeY(float centerPosLeftEyeY) {
        this.centerPosLeftEyeY = centerPosLeftEyeY;
    }

    public float getCenterPosRightEyeX() {
        return centerPosRightEyeX;
    }

    public void setCenterPosRightEyeX(float centerPosRightEyeX) {
        this.centerPosRightEyeX = centerPosRightEyeX;
    }

    public float getCenterPosRightEyeY() {
        return centerPosRightEyeY;
    }

    public void setCenterPosRightEyeY(float centerPosRightEyeY) {
        this.centerPosRightEyeY = centerPosRightEyeY;
    }
}
