// Stand-in for the video-editing SDK's MediaType.
package com.rd.vecore.models;

public enum MediaType {
    MEDIA_IMAGE_TYPE, MEDIA_VIDEO_TYPE
}
