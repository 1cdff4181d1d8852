// Stand-in for the video-editing SDK's FlipType.
package com.rd.vecore.models;

public enum FlipType {
    FLIP_TYPE_NONE, FLIP_TYPE_HORIZONTAL
}
