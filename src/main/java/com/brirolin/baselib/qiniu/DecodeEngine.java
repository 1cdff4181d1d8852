/*
 * A lazily created singleton whose convertMusicFileToWaveFile drives the platform MediaExtractor
 * and MediaCodec. The first audio track is fed to the decoder, and each decoded buffer is read as
 * interleaved 16-bit little-endian samples. Each frame is averaged to one channel and resampled by
 * repeating or skipping samples, and the result is appended after a blank header that finishWav
 * fills in at the end. Input and output are handled in one loop through the buffer-array API. Any
 * exception returns false, and the finally block releases the extractor and codec in every case.
 */
package com.brirolin.baselib.qiniu;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.brirolin.baselib.utils.LogUtils;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 音频解码：用系统解码器把音乐文件解成 AudioConstant 导出格式的 wav（多声道取平均，重采样到 44100Hz）
 */
public class DecodeEngine {
    /**
     * Each dequeue call waits at most 10 ms (the unit is microseconds) before the loop moves on.
     */
    private static final long TIMEOUT_US = 10000;
    private static DecodeEngine instance;

    public static synchronized DecodeEngine getInstance() {
        if (instance == null) {
            instance = new DecodeEngine();
        }
        return instance;
    }

    public boolean convertMusicFileToWaveFile(String path, String outPath) {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        // The blank-header wav is opened first, and try-with-resources closes it on every path.
        try (RandomAccessFile wav = AudioEditUtil.createWav(outPath)) {
            extractor.setDataSource(path);
            MediaFormat format = null;
            // Picks the first track whose MIME type starts with audio/; the loop stops as soon as
            // format is set.
            for (int i = 0; i < extractor.getTrackCount() && format == null; i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    format = extractor.getTrackFormat(i);
                    extractor.selectTrack(i);
                }
            }
            if (format == null) {
                return false;
            }
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            // Starting values from the container; they are replaced when the decoder reports its
            // own output format.
            int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            // Running counts of input and output samples, kept across buffers so the resampling
            // ratio holds over buffer boundaries.
            long inIndex = 0;
            long outIndex = 0;
            ByteBuffer[] inputBuffers = codec.getInputBuffers();
            ByteBuffer[] outputBuffers = codec.getOutputBuffers();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            while (true) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        int size = extractor.readSampleData(inputBuffers[in], 0);
                        // When no samples are left, an empty end-of-stream buffer is queued, and
                        // after that only output is drained.
                        if (size < 0) {
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int out = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                // The decoder's real channel count and rate can differ from the track's, so all
                // later buffers use these values.
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat outFormat = codec.getOutputFormat();
                    channels = outFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    sampleRate = outFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                } else if (out == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    // The output buffer array is fetched again because the old references are no
                    // longer valid.
                    outputBuffers = codec.getOutputBuffers();
                } else if (out >= 0) {
                    // The buffer is duplicated so that changing position and limit does not
                    // disturb the codec's own buffer; the window is the valid range given by info.
                    ByteBuffer pcm = outputBuffers[out].duplicate().order(ByteOrder.LITTLE_ENDIAN);
                    pcm.position(info.offset);
                    pcm.limit(info.offset + info.size);
                    // Frames in this buffer, at 2 bytes per channel sample.
                    long frames = info.size / (2 * channels);
                    // Room for the resampled mono samples plus two spare, counted in bytes.
                    int capacity = (int) (frames * AudioConstant.ExportSampleRate / sampleRate + 2) * 2;
                    ByteBuffer mono = ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN);
                    while (pcm.remaining() >= channels * 2) {
                        int sum = 0;
                        for (int c = 0; c < channels; c++) {
                            sum += pcm.getShort();
                        }
                        // Channels are summed in an int before dividing, so averaging cannot
                        // overflow a short.
                        short sample = (short) (sum / channels);
                        // 每个输入样本按采样率比例输出 0 到多次
                        while (outIndex * sampleRate <= inIndex * AudioConstant.ExportSampleRate) {
                            // Output slot k gets the first input sample at or after its time. When
                            // the input runs at half the export rate, each sample after the first
                            // is written twice; at double the rate, every second sample is kept.
                            mono.putShort(sample);
                            outIndex++;
                        }
                        inIndex++;
                    }
                    // Only the filled part of the mono buffer is written.
                    wav.write(mono.array(), 0, mono.position());
                    // Handed back to the codec after copying so the codec can reuse it.
                    codec.releaseOutputBuffer(out, false);
                    // The end-of-stream flag on an output buffer is the only normal exit from the
                    // loop.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            AudioEditUtil.finishWav(wav);
            return true;
        } catch (Exception e) {
            LogUtils.e("DecodeEngine", "convertMusicFileToWaveFile: " + e.getMessage());
            return false;
        } finally {
            extractor.release();
            if (codec != null) {
                // stop is wrapped because it throws when the codec never started, for example
                // after a failed configure; release still runs.
                try {
                    codec.stop();
                } catch (Exception ignored) {
                }
                codec.release();
            }
        }
    }
}
