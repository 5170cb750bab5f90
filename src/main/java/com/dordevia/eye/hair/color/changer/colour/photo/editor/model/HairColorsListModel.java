package com.dordevia.eye.hair.color.changer.colour.photo.editor.model;

/**
 * One hair colour: its swatch file under assets/haircolors and the colour the brush paints.
 */
public class HairColorsListModel {
    private String filePath;
    private String color;

    public String getFilePath() {
        return filePath;
    }

    public String getColor() {
        return color;
    }
}
