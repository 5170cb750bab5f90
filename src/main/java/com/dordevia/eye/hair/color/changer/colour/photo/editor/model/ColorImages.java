package com.dordevia.eye.hair.color.changer.colour.photo.editor.model;

import java.util.List;

/**
 * One set of eye colours: the asset folder and the images in it.
 */
public class ColorImages {
    private String resourcePath;
    private List<Images> images;

    public String getResourcePath() {
        return resourcePath;
    }

    public List<Images> getImages() {
        return images;
    }
}
