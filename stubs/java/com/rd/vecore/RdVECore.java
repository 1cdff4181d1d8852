// Stand-in for the video-editing SDK's core entry (installed MV packages).
package com.rd.vecore;

import com.rd.vecore.models.mv.CurrentMV;

public class RdVECore {
    /**
     * The stand-in ships no MV packages, so no id resolves to one.
     */
    public static CurrentMV getCurrentMV(int mvId) {
        return null;
    }
}
