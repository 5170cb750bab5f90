/*
 * Declares two argument-free callbacks, onAdLoaded and onAdFailed, that carry no payload.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.interfaces;

public interface BannerAdInterface {
    void onAdLoaded();
    void onAdFailed();
}
