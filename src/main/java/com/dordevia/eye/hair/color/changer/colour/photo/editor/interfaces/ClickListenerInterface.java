package com.dordevia.eye.hair.color.changer.colour.photo.editor.interfaces;

public interface ClickListenerInterface {
    /**
     * Both values are plain strings; the argument order is font name, then message.
     */
    void onClick(String fontName, String myMsg);
}
