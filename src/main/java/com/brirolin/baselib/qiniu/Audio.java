/*
 * Describes one wav clip for AudioEditUtil.insertAudioWithSame, which skips the clip's header and
 * writes delayTime milliseconds of silence before it.
 */
package com.brirolin.baselib.qiniu;

import java.io.File;

/**
 * 一段 wav 音频（AudioConstant 的导出格式，44 字节文件头）：文件路径，以及混音时它前面的静音时长（毫秒）
 */
public class Audio {
    private String path;
    private long delayTime;

    /**
     * 文件不存在或没有 wav 文件头时返回 null
     */
    public static Audio createAudioFromFile(File file) {
        // A file of exactly header size is accepted even though it holds no samples; delayTime
        // starts at 0.
        if (file == null || !file.isFile() || file.length() < AudioEditUtil.WAV_HEADER_SIZE) {
            return null;
        }
        Audio audio = new Audio();
        audio.setPath(file.getAbsolutePath());
        return audio;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }
}
