package com.dordevia.eye.hair.color.changer.colour.photo.editor.model;

/**
 * One retina image of a colour set: its file in the set's asset folder.
 */
public class Images {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
