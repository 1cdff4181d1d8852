package com.brirolin.baselib.acp;

import java.util.List;

/**
 * Result of a permission request: all granted, or the permissions that were refused.
 */
public interface AcpListener {

    void onGranted();

    void onDenied(List<String> permissions);
}
