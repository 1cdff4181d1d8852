// Stand-in for PictureSelector 2.2 (com.luck.picture.lib): picker constants.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    /**
     * Result Intent extra holding the picked ArrayList of LocalMedia.
     */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
