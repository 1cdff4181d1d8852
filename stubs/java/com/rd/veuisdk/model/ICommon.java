// Stand-in for the video-editing SDK's ICommon (a timed timeline item; ms).
package com.rd.veuisdk.model;

public interface ICommon {
    int getId();

    long getStart();

    long getEnd();

    String getText();
}
