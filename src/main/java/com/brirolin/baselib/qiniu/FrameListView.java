/*
 * Draws a scrollable timeline with one square thumbnail per second of a video and converts between
 * scroll pixels and milliseconds. setVideoPath opens a PLMediaFile and posts buildFrames, which
 * sizes the strip from the view height and starts a thread that grabs thumbnails and posts them
 * back to the UI thread. mediaFile is the state shared with that thread, and a replaced file is
 * released under its own lock. lengthOf and timeOf convert time to pixels at one view height per
 * second. Selectors sit on this view and stay fixed while scrolling; addRect turns one into a rect
 * inside the scrolled strip, tagged with its SectionItem.
 */
package com.brirolin.baselib.qiniu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

/**
 * 视频帧列表：横向滚动的缩略图条（每张一秒，正方形），中线是当前时间。
 * 帧条左右各留半个控件宽（getHalfGroupWidth），所以开头和结尾都能滚到中线。
 * 上面可以放选区（FrameSelectorView，不随帧滚动），选区确认后变成随帧滚动的矩形，矩形的 tag 是它的 SectionItem。
 */
public class FrameListView extends FrameLayout {
    /**
     * One FRAME_MS step equals one square thumbnail, so the strip has one view height of pixels
     * per second.
     */
    private static final long FRAME_MS = 1000;
    private static final long DEFAULT_SELECT_MS = 3000;
    private static final int RECT_COLOR = 0x80FF6100;
    private static final int RECT_COLOR2 = 0x8000A0FF;

    /**
     * scrollView holds frameList, which holds the thumbnail row and any rects, so the rects scroll
     * together with the thumbnails.
     */
    private final HorizontalScrollView scrollView;
    private final FrameLayout frameList;
    private final LinearLayout frames;
    /**
     * Volatile because the thumbnail thread compares its captured file against this field to
     * notice that the video was replaced.
     */
    private volatile PLMediaFile mediaFile;
    private long durationMs;
    /**
     * Set only around scrollToTime so that code-driven scrolls do not reach the listener; this
     * works because View.scrollTo calls onScrollChanged synchronously.
     */
    private boolean scrollByCode;
    private OnVideoFrameScrollListener listener;

    public FrameListView(Context context) {
        this(context, null);
    }

    public FrameListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scroll X maps straight to time because the strip starts after half a view width of
        // padding, so scroll X 0 puts time 0 under the center line.
        scrollView = new HorizontalScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (!scrollByCode && listener != null) {
                    listener.onVideoFrameScrollChanged(timeOf(l));
                }
            }
        };
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        frameList = new FrameLayout(context);
        frames = new LinearLayout(context);
        frameList.addView(frames, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.addView(frameList, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View centerLine = new View(context);
        centerLine.setBackgroundColor(Color.WHITE);
        // A 2dp line centred horizontally; the current time is the strip position under it.
        addView(centerLine, new LayoutParams((int) (context.getResources().getDisplayMetrics().density * 2),
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
    }

    public void setVideoPath(String path) {
        // The new file is published before the old one is released, and release waits on the old
        // file's lock. A thumbnail grab already running therefore finishes first, and the loader
        // then stops because its file is no longer current.
        PLMediaFile old = mediaFile;
        mediaFile = new PLMediaFile(path);
        if (old != null) {
            synchronized (old) {
                old.release();
            }
        }
        durationMs = mediaFile.getDurationMs();
        // Posted so that it runs after layout; if the height is still 0, buildFrames returns and
        // onSizeChanged posts it again.
        post(this::buildFrames);
    }

    public void setOnVideoFrameScrollListener(OnVideoFrameScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Thumbnail size and strip length both follow the height, so any resize rebuilds the
        // strip.
        if (mediaFile != null) {
            post(this::buildFrames);
        }
    }

    /**
     * 按控件高度铺缩略图，再在后台取帧
     */
    private void buildFrames() {
        int frameWidth = getHeight();
        int total = getTotalScrollLength();
        if (frameWidth <= 0 || total <= 0) {
            return;
        }
        frames.removeAllViews();
        // Ceiling division: 2500 ms gives 3 thumbnails. With height 100 the strip is 250 px, so
        // the widths are 100, 100 and 50 (250 - 2*100).
        int count = (int) ((durationMs + FRAME_MS - 1) / FRAME_MS);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Alternating grey placeholders are shown until a frame arrives.
            imageView.setBackgroundColor(i % 2 == 0 ? 0xFF333333 : 0xFF444444);
            frames.addView(imageView, new LinearLayout.LayoutParams(Math.min(frameWidth, total - i * frameWidth), frameWidth));
        }
        LayoutParams framesParams = (LayoutParams) frames.getLayoutParams();
        // Half-width padding on both sides lets the first and last times reach the center line; a
        // width of 1080 adds 540 px on each side.
        framesParams.leftMargin = getHalfGroupWidth();
        frames.setLayoutParams(framesParams);
        ViewGroup.LayoutParams listParams = frameList.getLayoutParams();
        listParams.width = total + getHalfGroupWidth() * 2;
        frameList.setLayoutParams(listParams);
        // Captured so the thread can stop once setVideoPath replaces mediaFile. The check is
        // repeated under the file's lock because release takes that same lock.
        PLMediaFile file = mediaFile;
        new Thread(() -> {
            for (int i = 0; i < count && file == mediaFile; i++) {
                PLVideoFrame frame;
                synchronized (file) {
                    if (file != mediaFile) {
                        break;
                    }
                    frame = file.getVideoFrameByTime(i * FRAME_MS, true, frameWidth, frameWidth);
                }
                // A missing frame leaves that slot on its placeholder.
                if (frame == null) {
                    continue;
                }
                int index = i;
                post(() -> {
                    // Checked again on the UI thread, because the video may have changed or the
                    // row may have been rebuilt with fewer children since the grab.
                    if (file == mediaFile && index < frames.getChildCount()) {
                        ImageView imageView = (ImageView) frames.getChildAt(index);
                        imageView.setImageBitmap(frame.toBitmap());
                        imageView.setRotation(frame.getRotation());
                    }
                });
            }
        }, "FrameListView").start();
    }

    /**
     * 把时间滚到中线，不回调滚动监听
     */
    public void scrollToTime(int timeMs) {
        scrollByCode = true;
        // scrollTo clamps to the scrollable range, so a time beyond the strip stops at its end.
        scrollView.scrollTo(lengthOf(timeMs), 0);
        scrollByCode = false;
    }

    /**
     * 帧条（含两侧留白）
     */
    public View getmFrameList() {
        return frameList;
    }

    public int getHalfGroupWidth() {
        return getWidth() / 2;
    }

    /**
     * 整个视频对应的帧条长度
     */
    public int getTotalScrollLength() {
        return lengthOf(durationMs);
    }

    private int lengthOf(long timeMs) {
        // Converts milliseconds to pixels at one height per second: height 100 and 2500 ms give
        // 250 px. Returns 0 while no duration is known.
        return durationMs <= 0 ? 0 : (int) (timeMs * getHeight() / FRAME_MS);
    }

    private long timeOf(int length) {
        int total = getTotalScrollLength();
        // Inverse of lengthOf, taken as a share of the whole strip and clamped to [0, duration]:
        // on a 250 px strip for 2500 ms, 125 px gives 1250 ms.
        return total <= 0 ? 0 : Math.max(0, Math.min(durationMs, length * durationMs / total));
    }

    /**
     * 从中线（当前时间）开始加一个默认 3 秒的选区
     */
    public FrameSelectorView addSelectorView() {
        long current = timeOf(scrollView.getScrollX());
        // The width is 3 s or the time left, whichever is shorter. At the very end this is 0, and
        // addSelector widens it to the minimum.
        return addSelector(lengthOf(Math.min(DEFAULT_SELECT_MS, durationMs - current)));
    }

    /**
     * 从中线开始加一个与该音频等长的选区
     */
    public FrameSelectorView addSelectorView(String path) {
        // The file is opened only to read its duration, then released.
        PLMediaFile audioFile = new PLMediaFile(path);
        long audioDurationMs = audioFile.getDurationMs();
        audioFile.release();
        return addSelector(lengthOf(audioDurationMs));
    }

    private FrameSelectorView addSelector(int width) {
        FrameSelectorView selectorView = new FrameSelectorView(getContext());
        // Added to this view rather than to the strip, at the center line, so it stays fixed while
        // the frames scroll under it. It is never narrower than its two handles.
        LayoutParams params = new LayoutParams(Math.max(width, selectorView.getMinWidth()), ViewGroup.LayoutParams.MATCH_PARENT);
        params.leftMargin = getHalfGroupWidth();
        addView(selectorView, params);
        return selectorView;
    }

    public void removeSelectorView(FrameSelectorView selectorView) {
        removeView(selectorView);
    }

    /**
     * 把选区收起，换成帧条上的矩形；选区完全落在视频外时返回 null
     */
    public View addSelectedRect(View selectorView) {
        return addRect(selectorView, RECT_COLOR);
    }

    /**
     * 同 addSelectedRect，贴纸用另一种颜色
     */
    public View addSelectedRect2(View selectorView) {
        return addRect(selectorView, RECT_COLOR2);
    }

    private View addRect(View selectorView, int color) {
        if (selectorView == null || !(selectorView.getLayoutParams() instanceof LayoutParams)) {
            return null;
        }
        // Hidden rather than removed, so showSelectorByRectView can bring the same selector back.
        selectorView.setVisibility(GONE);
        LayoutParams selectorParams = (LayoutParams) selectorView.getLayoutParams();
        int total = getTotalScrollLength();
        // Converts a screen position to a strip position: with half width 540, scroll 300 and
        // selector margin 540, start is 300, the pixel under the center line. The range is then
        // clipped to [0, total].
        int start = selectorParams.leftMargin + scrollView.getScrollX() - getHalfGroupWidth();
        int end = Math.min(total, start + selectorParams.width);
        start = Math.max(0, start);
        if (end <= start) {
            return null;
        }
        View rect = new View(getContext());
        rect.setBackgroundColor(color);
        // The times come from the clipped pixels, so a selector hanging past either end still
        // yields a section inside the video.
        rect.setTag(new SectionItem(timeOf(start), timeOf(end)));
        LayoutParams params = new LayoutParams(end - start, ViewGroup.LayoutParams.MATCH_PARENT);
        // Strip coordinates include the left padding, so the rect lines up with the thumbnails.
        params.leftMargin = getHalfGroupWidth() + start;
        frameList.addView(rect, params);
        return rect;
    }

    public void removeRectView(View rectView) {
        if (rectView != null) {
            frameList.removeView(rectView);
        }
    }

    /**
     * 把选区放回矩形当前在屏幕上的位置
     */
    public void showSelectorByRectView(FrameSelectorView selectorView, View rectView) {
        LayoutParams rectParams = (LayoutParams) rectView.getLayoutParams();
        LayoutParams params = (LayoutParams) selectorView.getLayoutParams();
        // Reverses addRect: the rect's strip margin minus the scroll gives the selector's screen
        // margin. rectView must come from addRect, because its LayoutParams are cast.
        params.leftMargin = rectParams.leftMargin - scrollView.getScrollX();
        params.width = rectParams.width;
        selectorView.setLayoutParams(params);
        selectorView.setVisibility(VISIBLE);
    }

    public SectionItem getSectionByRectView(View rectView) {
        // Reads the SectionItem that addRect stored as the rect's tag.
        return rectView == null ? null : (SectionItem) rectView.getTag();
    }

    public interface OnVideoFrameScrollListener {
        /**
         * Receives the time under the center line in ms, only for scrolls the user makes.
         */
        void onVideoFrameScrollChanged(long timeMs);
    }

    /**
     * 一段区域：起止时间（毫秒），混音时再填音频路径和它前面的静音时长
     */
    public static class SectionItem {
        private final long startTime;
        private final long endTime;
        private long delayTime;
        private String mVideoPath;

        public SectionItem(long startTime, long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getDelayTime() {
            return delayTime;
        }

        public void setDelayTime(long delayTime) {
            this.delayTime = delayTime;
        }

        public String getmVideoPath() {
            return mVideoPath;
        }

        public void setmVideoPath(String mVideoPath) {
            this.mVideoPath = mVideoPath;
        }
    }
}
