// Stand-in for the video-editing SDK's SubtitleView: draws a subtitle with its styled spans and saves it as a PNG.
package com.rd.veuisdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.rd.veuisdk.model.ISpan;
import com.rd.veuisdk.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SubtitleView extends View {
    /**
     * Smallest text size (sp) the size bar offers.
     */
    public static final int MIN_TEXTSIZE = 10;
    private static final int DEFAULT_TEXTSIZE = 20;
    private final TextPaint mFillPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mStrokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private final List<ISpan> mSpans = new ArrayList<>();
    private float mColorAlpha = 1f, mStrokeAlpha = 1f, mStrokeWidth;
    private float mSelStart = 0f, mSelEnd = 1f;
    private boolean mControl, mApplyToAll = true;
    private StaticLayout mFill, mStroke;
    private final int mPad;

    public SubtitleView(Context context) {
        super(context);
        mPad = (int) (6 * context.getResources().getDisplayMetrics().density);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mBorder.setStyle(Paint.Style.STROKE);
        mBorder.setColor(Color.WHITE);
        mBorder.setStrokeWidth(2);
        mBorder.setPathEffect(new DashPathEffect(new float[]{8, 6}, 0));
    }

    public void setInputText(String text) {
        mText = text == null ? "" : text;
        changed();
    }

    public void setTTFLocal(String path, float space) {
        Typeface tf = Typeface.DEFAULT;
        if (path != null && new File(path).isFile()) {
            try {
                tf = Typeface.createFromFile(path);
            } catch (RuntimeException ignored) {
                // not a font file
            }
        }
        mFillPaint.setTypeface(tf);
        mStrokePaint.setTypeface(tf);
        changed();
    }

    public void setInputTextColorAlpha(float alpha) {
        mColorAlpha = alpha;
        changed();
    }

    public void setInputTextStrokeAlpha(float alpha) {
        mStrokeAlpha = alpha;
        changed();
    }

    public void setInputTextStrokeWidth(float width) {
        mStrokeWidth = width;
        changed();
    }

    public void setSpan(List<ISpan> spans) {
        mSpans.clear();
        if (spans != null) {
            mSpans.addAll(spans);
        }
        changed();
    }

    /**
     * The characters the next style edit applies to: all of them, or the range picked with
     * setStartEnd.
     */
    public ISpan getSpan() {
        int len = mText.length();
        if (mApplyToAll) {
            return new ISpan(0, 0, 0, len, false);
        }
        int start = Math.round(mSelStart * len), end = Math.round(mSelEnd * len);
        if (end <= start) {
            end = Math.min(len, start + 1);
            start = Math.max(0, end - 1);
        }
        return new ISpan(0, 0, start, end, false);
    }

    /**
     * Picks the styled range as fractions (0..1) of the text.
     */
    public void setStartEnd(float start, float end) {
        mSelStart = Math.max(0, Math.min(start, end));
        mSelEnd = Math.min(1, Math.max(start, end));
    }

    public void setControl(boolean control) {
        mControl = control;
        invalidate();
    }

    public void setStApplyToAll(boolean all) {
        mApplyToAll = all;
    }

    private void changed() {
        mFill = null;
        requestLayout();
        invalidate();
    }

    private int withAlpha(int color, float alpha) {
        return (color & 0xffffff) | (Math.round(Math.max(0, Math.min(1, alpha)) * 255) << 24);
    }

    private void build() {
        if (mFill != null) {
            return;
        }
        float sp = getResources().getDisplayMetrics().scaledDensity;
        SpannableString fill = new SpannableString(mText), stroke = new SpannableString(mText);
        int len = mText.length();
        mFillPaint.setTextSize(DEFAULT_TEXTSIZE * sp);
        mStrokePaint.setTextSize(DEFAULT_TEXTSIZE * sp);
        mFillPaint.setColor(withAlpha(Color.WHITE, mColorAlpha));
        mStrokePaint.setColor(withAlpha(Color.BLACK, mStrokeAlpha));
        mStrokePaint.setStrokeWidth(mStrokeWidth);
        for (ISpan s : mSpans) {
            int start = Math.max(0, Math.min(len, s.getStart())), end = Math.max(start, Math.min(len, s.getEnd()));
            if (start == end) {
                continue;
            }
            if (s.isSizeSpan()) {
                fill.setSpan(new AbsoluteSizeSpan((int) (s.getSize() * sp)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stroke.setSpan(new AbsoluteSizeSpan((int) (s.getSize() * sp)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (s.isStroke()) {
                stroke.setSpan(new ForegroundColorSpan(withAlpha(s.getColor(), mStrokeAlpha)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                fill.setSpan(new ForegroundColorSpan(withAlpha(s.getColor(), mColorAlpha)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        int width = (int) Math.ceil(Math.max(1, Layout.getDesiredWidth(fill, mFillPaint)));
        width = Math.min(width, getResources().getDisplayMetrics().widthPixels);
        mFill = new StaticLayout(fill, mFillPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        mStroke = new StaticLayout(stroke, mStrokePaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        build();
        setMeasuredDimension(mFill.getWidth() + mPad * 2, mFill.getHeight() + mPad * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        build();
        if (mControl) {
            canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, mBorder);
        }
        drawText(canvas);
    }

    private void drawText(Canvas canvas) {
        canvas.save();
        canvas.translate(mPad, mPad);
        if (mStrokeWidth > 0) {
            mStroke.draw(canvas);
        }
        mFill.draw(canvas);
        canvas.restore();
    }

    /**
     * Writes the subtitle alone (no border) as a PNG, at most w x h px.
     */
    public void save(String path, int w, int h) {
        build();
        int bw = Math.max(1, Math.min(w > 0 ? w : Integer.MAX_VALUE, mFill.getWidth() + mPad * 2));
        int bh = Math.max(1, Math.min(h > 0 ? h : Integer.MAX_VALUE, mFill.getHeight() + mPad * 2));
        Bitmap bitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
        drawText(new Canvas(bitmap));
        Utils.save(bitmap, path, Bitmap.CompressFormat.PNG);
        bitmap.recycle();
    }
}
