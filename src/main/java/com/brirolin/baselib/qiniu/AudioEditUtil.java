/*
 * Edits wav files by treating everything after the fixed-size header as raw PCM bytes. Both public
 * operations go through createWav, which reserves a blank header, then stream their data, then
 * call finishWav, which fills the header from the final file length; that order matters because
 * the sizes are known only at the end. Byte offsets are cut to whole sample frames by align, so no
 * edit splits a frame. cutAudio writes a sibling .tmp file and swaps it in, while
 * insertAudioWithSame concatenates clips with zero-byte silence between them.
 */
package com.brirolin.baselib.qiniu;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * wav 音频的裁剪与拼接，所有文件都是 AudioConstant 的导出格式
 */
public class AudioEditUtil {
    /**
     * Size of the PCM header that createWav reserves and finishWav fills in.
     */
    static final int WAV_HEADER_SIZE = 44;
    /**
     * Bytes per sample frame across all channels; every offset is cut to a multiple of this.
     */
    private static final int FRAME_SIZE = AudioConstant.ExportChannelNumber * AudioConstant.ExportByteNumber;
    private static final int BYTES_PER_SECOND = FRAME_SIZE * AudioConstant.ExportSampleRate;

    /**
     * 把音频裁成 [startSecond, endSecond]，并按 volume 调整音量（1 为不变），结果写回原文件
     */
    public static boolean cutAudio(Audio audio, float startSecond, float endSecond, float volume) {
        File src = new File(audio.getPath());
        // Counts sample bytes only; the header is never part of the cut range.
        long dataLength = src.length() - WAV_HEADER_SIZE;
        // Seconds are turned into bytes and rounded down to whole frames; a negative start clamps
        // to 0 inside align.
        long from = align((long) (startSecond * BYTES_PER_SECOND));
        long to = Math.min(dataLength, align((long) (endSecond * BYTES_PER_SECOND)));
        // An empty or inverted range, including a start past the end, writes nothing and leaves
        // the file unchanged.
        if (to <= from) {
            return false;
        }
        // The copy goes to a sibling file first, so a failed copy leaves the original untouched.
        File tmp = new File(audio.getPath() + ".tmp");
        try (RandomAccessFile in = new RandomAccessFile(src, "r"); RandomAccessFile out = createWav(tmp.getPath())) {
            in.seek(WAV_HEADER_SIZE + from);
            byte[] buffer = new byte[16 * 1024];
            for (long left = to - from; left > 0; ) {
                int n = (int) Math.min(buffer.length, left);
                // readFully throws EOFException if the file ends early, and the catch turns that
                // into false.
                in.readFully(buffer, 0, n);
                if (volume != 1f) {
                    scale(buffer, n, volume);
                }
                out.write(buffer, 0, n);
                left -= n;
            }
            finishWav(out);
        } catch (IOException e) {
            tmp.delete();
            return false;
        }
        // Returns false if the original cannot be deleted or the temp file cannot take its name.
        return src.delete() && tmp.renameTo(src);
    }

    /**
     * 按顺序拼接：每段前面插入它的 delayTime 静音，最后再补 delayTime 毫秒静音，写到 out 的路径
     */
    public static boolean insertAudioWithSame(List<Audio> list, long delayTime, Audio out) {
        try (RandomAccessFile wav = createWav(out.getPath())) {
            byte[] buffer = new byte[16 * 1024];
            for (Audio audio : list) {
                // Each clip's own silence goes before it, and the list-wide delayTime only after
                // the last clip, so an empty list yields just that silence.
                writeSilence(wav, audio.getDelayTime());
                try (RandomAccessFile in = new RandomAccessFile(audio.getPath(), "r")) {
                    in.seek(WAV_HEADER_SIZE);
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        wav.write(buffer, 0, n);
                    }
                }
            }
            writeSilence(wav, delayTime);
            finishWav(wav);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static long align(long bytes) {
        // Java's % keeps the sign, so negative input gives a non-positive result that clamps to 0.
        // With a hypothetical 4-byte frame, 10 becomes 8.
        return Math.max(0, bytes - bytes % FRAME_SIZE);
    }

    private static void writeSilence(RandomAccessFile wav, long ms) throws IOException {
        byte[] zeros = new byte[16 * 1024];
        // Milliseconds are converted to bytes through BYTES_PER_SECOND and OneSecond, then
        // frame-aligned; zero or negative ms writes nothing.
        for (long left = align(ms * BYTES_PER_SECOND / AudioConstant.OneSecond); left > 0; left -= zeros.length) {
            wav.write(zeros, 0, (int) Math.min(zeros.length, left));
        }
    }

    private static void scale(byte[] pcm, int length, float volume) {
        ByteBuffer buffer = ByteBuffer.wrap(pcm, 0, length).order(ByteOrder.LITTLE_ENDIAN);
        // Samples are read as little-endian 16-bit values; a trailing odd byte is left as it is.
        for (int i = 0; i + 1 < length; i += 2) {
            int value = Math.round(buffer.getShort(i) * volume);
            // Clamped so that gain saturates instead of wrapping: a sample of 20000 at volume 2
            // becomes 32767.
            buffer.putShort(i, (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value)));
        }
    }

    /**
     * 新建 wav 文件并先空出文件头，写完数据后调 finishWav
     */
    static RandomAccessFile createWav(String path) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        RandomAccessFile wav = new RandomAccessFile(file, "rw");
        // Truncates an existing file so that no old bytes remain past the new data.
        wav.setLength(0);
        wav.write(new byte[WAV_HEADER_SIZE]);
        return wav;
    }

    /**
     * 按数据长度写 wav 文件头
     */
    static void finishWav(RandomAccessFile wav) throws IOException {
        // Must run after all data is written, because the sizes come from the file length. It
        // leaves the file pointer just past the header.
        int dataLength = (int) (wav.length() - WAV_HEADER_SIZE);
        ByteBuffer header = ByteBuffer.allocate(WAV_HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        // Standard PCM layout: the RIFF size is the data plus the 36 header bytes that follow it,
        // the fmt chunk length is 16, and format 1 means PCM.
        header.put("RIFF".getBytes("US-ASCII")).putInt(36 + dataLength).put("WAVE".getBytes("US-ASCII"))
                .put("fmt ".getBytes("US-ASCII")).putInt(16).putShort((short) 1)
                .putShort((short) AudioConstant.ExportChannelNumber).putInt(AudioConstant.ExportSampleRate)
                .putInt(BYTES_PER_SECOND).putShort((short) FRAME_SIZE).putShort((short) (AudioConstant.ExportByteNumber * 8))
                .put("data".getBytes("US-ASCII")).putInt(dataLength);
        wav.seek(0);
        wav.write(header.array());
    }
}
