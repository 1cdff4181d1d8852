// Stand-in for the video-editing SDK's preview view: a clock-driven player that shows decoded frames (times in seconds).
package com.rd.vecore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rd.lib.utils.ThreadPoolUtils;

public class VirtualVideoView extends FrameLayout {
    private static final int TICK_MS = 100;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ImageView mFrame;
    private VirtualVideo mVideo;
    private VideoViewListener mListener;
    private VirtualVideo.OnInfoListener mInfoListener;
    private boolean mPrepared, mPlaying, mAutoRepeat;
    private float mDuration, mBase, mRatio;
    private long mStartedAt;
    private int mFrameRequest;

    public VirtualVideoView(Context context) {
        this(context, null);
    }

    public VirtualVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mFrame = new ImageView(context);
        mFrame.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPlaybackListener(VideoViewListener listener) {
        mListener = listener;
    }

    public void setOnInfoListener(VirtualVideo.OnInfoListener listener) {
        mInfoListener = listener;
    }

    public void setAutoRepeat(boolean autoRepeat) {
        mAutoRepeat = autoRepeat;
    }

    /**
     * Width / height of the preview; 0 or less fills the parent.
     */
    public void setPreviewAspectRatio(float ratio) {
        mRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        if (mRatio > 0 && w > 0) {
            int fitH = (int) (w / mRatio);
            if (h > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && fitH > h) {
                w = (int) (h * mRatio);
            } else {
                h = fitH;
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    void setSource(final VirtualVideo video) {
        reset();
        mVideo = video;
        mDuration = video.getDuration();
        mPrepared = mDuration > 0;
        if (mInfoListener != null) {
            mInfoListener.onInfo(2, 0, null);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mVideo != video || mListener == null) {
                    return;
                }
                if (!mPrepared) {
                    mListener.onPlayerError(VirtualVideo.RESULT_EDITOR_NO_MEDIA, 0);
                    return;
                }
                showFrame(mBase);
                mListener.onPlayerPrepared();
            }
        });
    }

    public float getDuration() {
        return mPrepared ? mDuration : 0;
    }

    public float getCurrentPosition() {
        if (!mPlaying) {
            return mBase;
        }
        return Math.min(mDuration, mBase + (SystemClock.uptimeMillis() - mStartedAt) / 1000f);
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void seekTo(float seconds) {
        boolean playing = mPlaying;
        mBase = Math.max(0, Math.min(seconds, mDuration));
        mStartedAt = SystemClock.uptimeMillis();
        if (!playing) {
            showFrame(mBase);
        }
    }

    public void start() {
        if (!mPrepared || mPlaying) {
            return;
        }
        if (mBase >= mDuration) {
            mBase = 0;
        }
        mPlaying = true;
        mStartedAt = SystemClock.uptimeMillis();
        mHandler.postDelayed(mTick, TICK_MS);
    }

    public void pause() {
        if (mPlaying) {
            mBase = getCurrentPosition();
            mPlaying = false;
            mHandler.removeCallbacks(mTick);
            showFrame(mBase);
        }
    }

    public void reset() {
        mHandler.removeCallbacksAndMessages(null);
        mPlaying = false;
        mPrepared = false;
        mBase = 0;
        mDuration = 0;
        mVideo = null;
    }

    public void cleanUp() {
        reset();
        mFrame.setImageBitmap(null);
    }

    /**
     * During playback this tick only moves the clock forward and reports the position. The picture
     * is redrawn only on prepare, seek, pause and completion, and no sound plays. The SDK's
     * preview player, in contrast, renders the clips as they play.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            float pos = getCurrentPosition();
            if (pos >= mDuration) {
                if (mAutoRepeat) {
                    mBase = 0;
                    mStartedAt = SystemClock.uptimeMillis();
                } else {
                    mPlaying = false;
                    mBase = mDuration;
                    showFrame(mBase);
                    if (mListener != null) {
                        mListener.onPlayerCompletion();
                    }
                    return;
                }
            }
            if (mListener != null) {
                mListener.onGetCurrentPosition(pos);
            }
            if (mPlaying) {
                mHandler.postDelayed(this, TICK_MS);
            }
        }
    };

    private void showFrame(final float at) {
        final VirtualVideo video = mVideo;
        if (video == null) {
            return;
        }
        final int request = ++mFrameRequest;
        final int w = getWidth() > 0 ? getWidth() : 720, h = getHeight() > 0 ? getHeight() : 720;
        ThreadPoolUtils.executeEx(new Runnable() {
            @Override
            public void run() {
                final Bitmap frame = video.getFrameAt(at, w, h);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (request == mFrameRequest && frame != null) {
                            mFrame.setImageBitmap(frame);
                        }
                    }
                });
            }
        });
    }

    public interface VideoViewListener {
        void onPlayerPrepared();

        boolean onPlayerError(int what, int extra);

        void onPlayerCompletion();

        void onGetCurrentPosition(float position);
    }
}
