package com.dordevia.eye.hair.color.changer.colour.photo.editor.interfaces;

public interface ClickListenerInterface {
    /**
     * The argument order is the colour set's asset folder, then the file name within it.
     */
    void onClick(String resourcePath, String filePath);
}
