// Stand-in for the video-editing SDK's renderer colour filter (wraps an android ColorFilter).
package com.rd.vecore.graphics;

public class ColorFilter {
    final android.graphics.ColorFilter mFilter;

    public ColorFilter(android.graphics.ColorFilter filter) {
        mFilter = filter;
    }
}
