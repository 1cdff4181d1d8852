// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo), which no registry serves: a media file's metadata, read with the platform's MediaMetadataRetriever/MediaExtractor (no decoding).
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

public class PLMediaFile {
    private final String filepath;
    private long durationMs;
    private int width;
    private int height;
    private int rotation;
    private int bitrate;

    /** An unreadable path (also "") gives a file whose values are all 0. */
    public PLMediaFile(String filepath) {
        this.filepath = filepath;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filepath);
            durationMs = number(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION);
            width = (int) number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            height = (int) number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            rotation = (int) number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            bitrate = (int) number(retriever, MediaMetadataRetriever.METADATA_KEY_BITRATE);
        } catch (RuntimeException e) {
            // not a readable media file
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static long number(MediaMetadataRetriever retriever, int key) {
        String value = retriever.extractMetadata(key);
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getFilepath() {
        return filepath;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public int getVideoWidth() {
        return width;
    }

    public int getVideoHeight() {
        return height;
    }

    public int getVideoRotation() {
        return rotation;
    }

    public int getVideoBitrate() {
        return bitrate;
    }

    /** Counts the samples (or only the key-frame samples) of the first video track. */
    public int getVideoFrameCount(boolean keyFrame) {
        MediaExtractor extractor = new MediaExtractor();
        int count = 0;
        try {
            extractor.setDataSource(filepath);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/")) {
                    extractor.selectTrack(i);
                    while (extractor.getSampleTime() >= 0) {
                        if (!keyFrame || (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0) {
                            count++;
                        }
                        extractor.advance();
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // not a readable media file
        } finally {
            extractor.release();
        }
        return count;
    }

    /** This stand-in decodes no frames, so there is never a frame to return. */
    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean keyFrame, int width, int height) {
        return null;
    }

    public void release() {
        // the metadata is read in the constructor, so nothing stays open
    }
}
