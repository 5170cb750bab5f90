/*
 * Mutable pair of floats named XAxis and YAxis. The no-argument constructor leaves both at 0f
 * until the setters run, so an unset pointer cannot be told apart from one at the origin.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.model;

public class PointerPosModel {

    private float XAxis, YAxis;

    public PointerPosModel() {
    }

    public PointerPosModel(float XAxis, float YAxis) {
        this.XAxis = XAxis;
        this.YAxis = YAxis;
    }

    public float getXAxis() {
        return XAxis;
    }

    public void setXAxis(float XAxis) {
        this.XAxis = XAxis;
    }

    public float getYAxis() {
        return YAxis;
    }

    public void setYAxis(float YAxis) {
        this.YAxis = YAxis;
    }
}
