package com.pelmevo.zgjkj.utils;

/**
 * The live-course screen's helper type (VideoLiveActivity keeps a field of it); the screen calls
 * none of its members yet.
 */
public class LiveHelper {
}
