/*
 * Cuts the text outline into short segments stored as {x1, y1, x2, y2}, rebuilding them whenever
 * the size changes. onMoving feeds the pull fraction to onDraw, which fades each piece in and
 * slides it from an offset into place. onStartAnimator switches onDraw to a moving-band mode that
 * redraws about every 16 ms until onFinish. setPrimaryColors can change the background and the
 * piece colour.
 */
package com.brirolin.baselib.recyclerview.storehousehead;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Refresh header that draws the app's name as short line pieces. Pulling gathers the scattered
 * pieces into the letters; while refreshing a bright band runs along the pieces.
 */
public class StoreHouseHeader extends View implements RefreshHeader {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<float[]> lines = new ArrayList<>();
    private final String text;
    private int textColor = 0xffcccccc;
    private float progress;
    private boolean refreshing;
    private long startTime;

    public StoreHouseHeader(Context context) {
        super(context);
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        text = TextUtils.isEmpty(label) ? "Loading" : label.toString();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildLines(w, h);
    }

    /**
     * Cuts the outline of the text into pieces about 1/12 of the text height long, centred in the
     * view.
     */
    private void buildLines(int w, int h) {
        lines.clear();
        // A zero size leaves no pieces, and onDraw then draws nothing.
        if (w <= 0 || h <= 0) {
            return;
        }
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(h * 0.4f);
        Path path = new Path();
        // The path is laid out with its baseline at y 0, so its bounds start at a negative top,
        // and dy below corrects for that.
        textPaint.getTextPath(text, 0, text.length(), 0, 0, path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // Example: w 400 with bounds width 200 and left 2 gives dx 98, which centres the text.
        float dx = (w - bounds.width()) / 2 - bounds.left;
        float dy = (h - bounds.height()) / 2 - bounds.top;
        // Example: bounds 48 px high give pieces 4 px long and a 1 px stroke.
        float piece = Math.max(2, bounds.height() / 12);
        paint.setStrokeWidth(Math.max(1, piece / 4));
        PathMeasure measure = new PathMeasure(path, false);
        float[] from = new float[2];
        float[] to = new float[2];
        // The measure starts on the first contour, and each contour is measured and cut
        // separately.
        do {
            float length = measure.getLength();
            for (float d = 0; d < length; d += piece) {
                measure.getPosTan(d, from, null);
                measure.getPosTan(Math.min(length, d + piece), to, null);
                lines.add(new float[]{from[0] + dx, from[1] + dy, to[0] + dx, to[1] + dy});
            }
        } while (measure.nextContour());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = lines.size();
        long elapsed = System.currentTimeMillis() - startTime;
        for (int i = 0; i < n; i++) {
            float[] l = lines.get(i);
            float alpha;
            float shift = 0;
            if (refreshing) {
                // A band a fifth as long as the text runs through all pieces every 1.2 s.
                float band = (elapsed % 1200) / 1200f * n;
                float distance = Math.abs(i - band);
                alpha = distance < n / 10f ? 1f : 0.4f;
            } else {
                // Piece i shows once the pull passes i / n and moves in from a scattered place.
                float p = Math.max(0, Math.min(1, progress * 1.2f - 0.2f * i / Math.max(1, n)));
                alpha = p * 0.4f;
                shift = (1 - p) * getHeight() * 0.5f;
            }
            if (alpha <= 0) {
                continue;
            }
            // Sine and cosine of the index give each piece a fixed scatter direction, so pieces do
            // not jump between frames.
            float sx = (float) Math.sin(i * 1.7) * shift;
            float sy = (float) Math.cos(i * 2.3) * shift;
            paint.setColor(textColor);
            // The factor scales the colour's own alpha: the default colour has alpha 255, so 0.4
            // gives 102.
            paint.setAlpha((int) (alpha * alphaOf(textColor)));
            canvas.drawLine(l[0] + sx, l[1] + sy, l[2] + sx, l[3] + sy, paint);
        }
        if (refreshing) {
            postInvalidateDelayed(16);
        }
    }

    private static int alphaOf(int color) {
        return color >>> 24;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            textColor = colors[1];
        }
        invalidate();
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Overpulling gives a percent above 1, so it is capped to keep the pieces in place.
        progress = Math.min(1f, percent);
        invalidate();
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        refreshing = true;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        refreshing = false;
        // Progress 1 shows the assembled text once the band stops.
        progress = 1f;
        invalidate();
        return 200;
    }
}
