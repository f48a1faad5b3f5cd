/*
 * Start and end callbacks for DiscussionAvatarView's avatar removal animation.
 */
package com.pelmevo.zgjkj.weight.DiscussionAvatarView;

public interface AvatarAnimationListener {
    void onStart();

    void onEnd();
}
