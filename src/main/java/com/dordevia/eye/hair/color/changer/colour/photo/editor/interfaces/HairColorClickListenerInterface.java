package com.dordevia.eye.hair.color.changer.colour.photo.editor.interfaces;

public interface HairColorClickListenerInterface {
    /**
     * The position of the chosen colour in the adapter's list.
     */
    void onClick(int position);
}
