// Stand-in for the video-editing SDK's overlay-export callback.
package com.rd.veuisdk.export;

public interface IExportSpecial {
    void onSpecial();
}
