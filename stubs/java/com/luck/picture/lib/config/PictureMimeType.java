// Stand-in for PictureSelector 2.2 (com.luck.picture.lib): media kinds and mime types.
package com.luck.picture.lib.config;

import java.io.File;
import java.util.Locale;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /**
     * 1 for images and anything unknown, 2 for videos, 3 for audio.
     */
    public static int isPictureType(String pictureType) {
        if (pictureType == null) {
            return ofImage();
        }
        if (isVideo(pictureType)) {
            return ofVideo();
        }
        if (pictureType.startsWith("audio/")) {
            return ofAudio();
        }
        return ofImage();
    }

    public static boolean isVideo(String pictureType) {
        if (pictureType == null) {
            return false;
        }
        switch (pictureType) {
            case "video/3gp":
            case "video/3gpp":
            case "video/avi":
            case "video/mp4":
            case "video/x-msvideo":
                return true;
            default:
                return false;
        }
    }

    /**
     * Mime type by file name extension: "video/mp4", "audio/mpeg" or "image/jpeg" (also for
     * anything else).
     */
    public static String fileToType(File file) {
        if (file == null) {
            return "image/jpeg";
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        if (name.endsWith(".mp4") || name.endsWith(".avi") || name.endsWith(".3gp") || name.endsWith(".3gpp")) {
            return "video/mp4";
        }
        if (name.endsWith(".mp3") || name.endsWith(".amr") || name.endsWith(".aac") || name.endsWith(".war")
                || name.endsWith(".flac") || name.endsWith(".m4a") || name.endsWith(".wav")) {
            return "audio/mpeg";
        }
        return "image/jpeg";
    }
}
