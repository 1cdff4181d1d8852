// Stand-in for the video-editing SDK's timeline strip: video frames with timed item bars (ms).
package com.rd.veuisdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.rd.lib.utils.ThreadPoolUtils;
import com.rd.vecore.VirtualVideo;

import java.util.ArrayList;

public class ThumbNailLine extends View {
    private static final int MAX_FRAMES = 20;
    private final float mDp;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<SubInfo> mItems = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IThumbLineListener mListener;
    private boolean mEnableRepeat, mCanTouch, mMoveItem, mDrag, mIsAudio, mIsAdding;
    private int mDuration, mLineWidth, mHeight, mPadding, mCurrentId = -1;
    private VirtualVideo mVideo;
    private Bitmap[] mFrames;
    private int mFrameJob;
    private SubInfo mTouched;
    private float mDownX;
    private int mDownStart, mDownEnd;
    private boolean mMoved;

    public ThumbNailLine(Context context) {
        this(context, null);
    }

    public ThumbNailLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDp = context.getResources().getDisplayMetrics().density;
        mPadding = (int) (10 * mDp);
        mHeight = (int) (50 * mDp);
    }

    public void setSubtitleThumbNailListener(IThumbLineListener listener) {
        mListener = listener;
    }

    public void setEnableRepeat(boolean enable) {
        mEnableRepeat = enable;
    }

    public void setCantouch(boolean canTouch) {
        mCanTouch = canTouch;
    }

    public void setMoveItem(boolean moveItem) {
        mMoveItem = moveItem;
    }

    public void setDrag(boolean drag) {
        mDrag = drag;
    }

    public void setIsAudio(boolean isAudio) {
        mIsAudio = isAudio;
        invalidate();
    }

    public void setIsAdding(boolean adding) {
        mIsAdding = adding;
    }

    /**
     * Sizes the strip: 40 dp per second, at least halfParentWidth. Returns {width, height} in px.
     */
    public int[] setDuration(int durationMs, int halfParentWidth) {
        mDuration = Math.max(1, durationMs);
        mLineWidth = Math.max(Math.max(1, halfParentWidth), (int) (mDuration / 1000f * 40 * mDp));
        return new int[]{mLineWidth, mHeight};
    }

    public int getpadding() {
        return mPadding;
    }

    public float getThumbWidth() {
        return mLineWidth;
    }

    public void prepare(int visibleWidth) {
        loadFrames();
    }

    public void setVirtualVideo(VirtualVideo video) {
        mVideo = video;
        loadFrames();
    }

    private void loadFrames() {
        final VirtualVideo video = mVideo;
        if (video == null || mLineWidth <= 0 || mFrames != null) {
            return;
        }
        final int count = Math.max(1, Math.min(MAX_FRAMES, mLineWidth / mHeight));
        final Bitmap[] frames = new Bitmap[count];
        final int job = ++mFrameJob;
        mFrames = frames;
        final float step = mDuration / 1000f / count;
        ThreadPoolUtils.executeEx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < count && job == mFrameJob; i++) {
                    frames[i] = video.getFrameAt(step * i, mHeight * 2, mHeight);
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        invalidate();
                    }
                });
            }
        });
    }

    public void setStartThumb(int scrollX) {
        invalidate();
    }

    public void prepareData(ArrayList<SubInfo> list) {
        mItems.clear();
        for (SubInfo s : list) {
            mItems.add(s.clone());
        }
        invalidate();
    }

    private int toPx(int ms) {
        return (int) ((long) ms * mLineWidth / mDuration);
    }

    /**
     * Time (ms) at px along the strip (0 = its start).
     */
    public int getProgress(int px) {
        return (int) Math.max(0, Math.min(mDuration, (long) px * mDuration / Math.max(1, mLineWidth)));
    }

    /**
     * The furthest px the current item may reach: the strip end, or the next item's start when
     * items may not overlap.
     */
    public int getMaxRight() {
        SubInfo cur = find(mCurrentId);
        int right = mLineWidth;
        if (cur != null && !mEnableRepeat) {
            for (SubInfo s : mItems) {
                if (s != cur && s.getStart() >= cur.getStart()) {
                    right = Math.min(right, toPx(s.getStart()));
                }
            }
        }
        return right;
    }

    /**
     * Id of the current item, -1 for none.
     */
    public int getCurrent() {
        return mCurrentId;
    }

    public int[] getCurrent(int id) {
        SubInfo s = find(id);
        return s == null ? null : new int[]{s.getStart(), s.getEnd()};
    }

    public int[] getCurrentPx(int id) {
        SubInfo s = find(id);
        return s == null ? null : new int[]{mPadding + toPx(s.getStart()), mPadding + toPx(s.getEnd())};
    }

    private SubInfo find(int id) {
        for (SubInfo s : mItems) {
            if (s.getId() == id) {
                return s;
            }
        }
        return null;
    }

    public void addRect(int start, int end, String text, int id) {
        removeById(id);
        SubInfo s = new SubInfo(start, end, id);
        s.setText(text);
        mItems.add(s);
        mCurrentId = id;
        invalidate();
    }

    public SubInfo update(int id, int start, int end) {
        SubInfo s = find(id);
        if (s != null) {
            s.set(Math.max(0, start), Math.min(mDuration, Math.max(start, end)));
            invalidate();
        }
        return s;
    }

    public void replace(int id, int start, int end) {
        update(id, start, end);
    }

    public void replace(int id, String text) {
        SubInfo s = find(id);
        if (s != null) {
            s.setText(text);
            invalidate();
        }
    }

    public void removeById(int id) {
        SubInfo s = find(id);
        if (s != null) {
            mItems.remove(s);
        }
        if (mCurrentId == id) {
            mCurrentId = -1;
        }
        invalidate();
    }

    public void showCurrent(int id) {
        mCurrentId = id;
        invalidate();
    }

    public void editSub(int id) {
        showCurrent(id);
    }

    public void setShowCurrentFalse() {
        showCurrent(-1);
    }

    public void clearCurrent() {
        showCurrent(-1);
    }

    public void clearAll() {
        mItems.clear();
        showCurrent(-1);
    }

    public void recycle() {
        mFrameJob++;
        mFrames = null;
        invalidate();
    }

    public void recycle(boolean all) {
        recycle();
        if (all) {
            mVideo = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = getHeight();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mIsAudio ? 0xff2b2b3a : Color.DKGRAY);
        canvas.drawRect(mPadding, 0, mPadding + mLineWidth, h, mPaint);
        Bitmap[] frames = mFrames;
        if (frames != null && !mIsAudio) {
            float w = mLineWidth / (float) frames.length;
            for (int i = 0; i < frames.length; i++) {
                if (frames[i] != null) {
                    canvas.drawBitmap(frames[i], null, new RectF(mPadding + i * w, 0, mPadding + (i + 1) * w, h), mPaint);
                }
            }
        }
        mPaint.setTextSize(12 * mDp);
        for (SubInfo s : mItems) {
            boolean cur = s.getId() == mCurrentId;
            mPaint.setColor(cur ? 0xccff9800 : 0x882196f3);
            float l = mPadding + toPx(s.getStart()), r = Math.max(l + 2, mPadding + toPx(s.getEnd()));
            canvas.drawRect(l, h / 4f, r, h * 3 / 4f, mPaint);
            if (s.getText().length() > 0) {
                mPaint.setColor(Color.WHITE);
                canvas.drawText(s.getText(), l + 4 * mDp, h / 2f + 4 * mDp, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!(mCanTouch || mDrag) || mListener == null || mLineWidth <= 0) {
            return false;
        }
        int ms = getProgress((int) ev.getX() - mPadding);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouched = null;
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    SubInfo s = mItems.get(i);
                    if (ms >= s.getStart() && ms <= s.getEnd()) {
                        mTouched = s;
                        break;
                    }
                }
                if (mTouched == null) {
                    return false;
                }
                mDownX = ev.getX();
                mDownStart = mTouched.getStart();
                mDownEnd = mTouched.getEnd();
                mMoved = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                mListener.onTouchDown();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTouched != null && mTouched.getId() == mCurrentId && (mMoveItem || mDrag) && !mIsAdding) {
                    int dx = getProgress((int) Math.abs(ev.getX() - mDownX)) * (ev.getX() < mDownX ? -1 : 1);
                    int len = mDownEnd - mDownStart;
                    int start = Math.max(0, Math.min(mDuration - len, mDownStart + dx));
                    if (start != mTouched.getStart()) {
                        mMoved = true;
                        mTouched.set(start, start + len);
                        invalidate();
                        mListener.updateThumb(mTouched.getId(), start, start + len);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mTouched != null) {
                    if (mMoved) {
                        mListener.onTouchUp();
                    } else {
                        boolean changed = mTouched.getId() != mCurrentId;
                        mCurrentId = mTouched.getId();
                        invalidate();
                        mListener.onCheckItem(changed, mCurrentId);
                    }
                }
                mTouched = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mTouched = null;
                return true;
        }
        return true;
    }
}
