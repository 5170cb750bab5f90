package com.dordevia.eye.hair.color.changer.colour.photo.editor.interfaces;

public interface HairColorClickListenerInterface {
    /**
     * The colour arrives as a bare int, with no range fixed here.
     */
    void onClick(int ColorID);
}
