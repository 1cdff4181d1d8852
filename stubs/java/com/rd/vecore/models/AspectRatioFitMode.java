// Stand-in for the video-editing SDK's AspectRatioFitMode.
package com.rd.vecore.models;

public enum AspectRatioFitMode {
    KEEP_ASPECTRATIO, KEEP_ASPECTRATIO_EXPANDING
}
