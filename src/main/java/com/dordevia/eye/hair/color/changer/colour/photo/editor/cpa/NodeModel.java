package com.dordevia.eye.hair.color.changer.colour.photo.editor.cpa;

/**
 * One promoted app, as stored in the cross-promotion database: its gif and its store link.
 */
public class NodeModel {
    private String reference_application_gif_link;
    private String reference_application_link;

    public String getReference_application_gif_link() {
        return reference_application_gif_link;
    }

    public String getReference_application_link() {
        return reference_application_link;
    }
}
