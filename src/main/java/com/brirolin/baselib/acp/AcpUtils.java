/*
 * Wraps Acp: it packs the given permission names into AcpOptions and starts the request for the
 * activity, with the outcome reported to acpListener.
 */
package com.brirolin.baselib.acp;

import android.app.Activity;

public class AcpUtils {

    public static void request(Activity activity, AcpListener acpListener, String... mPermissions) {
        Acp.getInstance(activity).request(new AcpOptions.Builder()
                .setPermissions(mPermissions)
                .build(), acpListener);
    }

}
