/*
 * Event object carrying a user id, a follow status and an enabled flag; TopicDetailAllFragment
 * receives it through EventBus and copies the follow status onto the matching author row.
 */
package com.pelmevo.zgjkj.activitys.topic;

public class FollowEvent {
    private String userId;
    private boolean enabled;
    private int index;
    private int followStatus;

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
