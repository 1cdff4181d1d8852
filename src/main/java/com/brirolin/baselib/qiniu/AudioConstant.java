/*
 * Constants for exported audio: mono 16-bit samples at 44100 Hz, so one second is 1 × 2 × 44100 =
 * 88200 bytes, plus file suffixes and a progress maximum.
 */
package com.brirolin.baselib.qiniu;

public class AudioConstant {
    //导出音频音轨数
    public static final int ExportChannelNumber=1 ;
    //导出音频位宽（字节数）
    public static final int ExportByteNumber=2 ;
    //导出音频采样频率
    public static final int ExportSampleRate=44100 ;
    //一秒时间
    public static final int OneSecond=1000 ;
    //是否大端模式
    public static boolean isBigEnding=false ;

    public static String SUFFIX_WAV=".wav" ;
    public static String SUFFIX_PCM=".pcm" ;

    //全圆进度长度
    public static final int NormalMaxProgress=100 ;


}
