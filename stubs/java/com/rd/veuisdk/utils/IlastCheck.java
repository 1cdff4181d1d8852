// Stand-in for the video-editing SDK's IlastCheck (the checked row of a list).
package com.rd.veuisdk.utils;

public interface IlastCheck {
    int getIastCheck();
}
