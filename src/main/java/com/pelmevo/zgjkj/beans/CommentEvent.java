/*
 * Holds a comment count that is fixed when the event is created.
 */
package com.pelmevo.zgjkj.beans;

public class CommentEvent {
    private int count;

    private int id;

    public CommentEvent(int count) {
        this.count = count;
    }
}
