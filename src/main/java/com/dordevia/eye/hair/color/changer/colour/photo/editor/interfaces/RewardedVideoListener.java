/*
 * Declares five argument-free callbacks, so an implementer learns which event fired but receives
 * no data with it.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.interfaces;

public interface RewardedVideoListener {
    void onRewardedVideoLoaded();
    void onRewardedVideoStarted();
    void onRewardedVideoClosed();
    void onRewardedVideoCompleted();
    void onGotReward();
}
