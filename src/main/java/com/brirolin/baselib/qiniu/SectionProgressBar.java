/*
 * Draws a recording progress bar with a translucent background and an orange fill up to the
 * current recorded time. It also draws a white mark at the minimum time and a black mark at each
 * break point, all scaled so totalTime fills the width. Break points are cumulative, so the last
 * one is where progress stands while paused. While the state is START, onDraw adds the time since
 * recording began, divided by the speed, and schedules another frame, so the fill keeps growing
 * until setCurrentState(PAUSE).
 */
package com.brirolin.baselib.qiniu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 分段录制进度条：已录的各段（断点为累计时长）、最短时长标记，录制中按速度实时增长
 */
public class SectionProgressBar extends View {
    public enum State {
        START, PAUSE
    }

    private static final int BG_COLOR = 0x66000000;
    private static final int PROGRESS_COLOR = 0xFFFF9900;
    private static final int FIRST_POINT_COLOR = Color.WHITE;
    private static final int BREAK_POINT_COLOR = Color.BLACK;

    private final Paint paint = new Paint();
    private final List<Long> breakPoints = new ArrayList<>();
    private long totalTime;
    private long firstPointTime;
    private double proceedingSpeed = 1;
    /**
     * Mark width is 2 dp in pixels, e.g. 6 px at density 3.
     */
    private final float pointWidth;
    private State currentState = State.PAUSE;
    private long stateStartedAt;

    public SectionProgressBar(Context context) {
        this(context, null);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointWidth = context.getResources().getDisplayMetrics().density * 2;
    }

    /**
     * 总时长（毫秒）
     */
    public void setTotalTime(Context context, long totalTime) {
        this.totalTime = totalTime;
        invalidate();
    }

    /**
     * 最短时长标记（毫秒），0 为不显示
     */
    public void setFirstPointTime(long firstPointTime) {
        this.firstPointTime = firstPointTime;
        invalidate();
    }

    /**
     * 录制速度：录制中进度按 实际时间 / 速度 增长
     */
    public void setProceedingSpeed(double speed) {
        // A zero or negative speed falls back to 1, which also keeps the division in onDraw away
        // from zero.
        proceedingSpeed = speed > 0 ? speed : 1;
    }

    public void setCurrentState(State state) {
        // Only a change into START resets the start time, so calling START again while recording
        // keeps the elapsed time counting.
        if (state == State.START && currentState != State.START) {
            stateStartedAt = SystemClock.uptimeMillis();
        }
        currentState = state;
        invalidate();
    }

    /**
     * 添加断点（累计时长，毫秒）
     */
    public void addBreakPointTime(long time) {
        breakPoints.add(time);
        invalidate();
    }

    public void removeLastBreakPoint() {
        if (!breakPoints.isEmpty()) {
            breakPoints.remove(breakPoints.size() - 1);
            invalidate();
        }
    }

    /**
     * 是否已经录制过
     */
    public boolean isRecorded() {
        return !breakPoints.isEmpty() || currentState == State.START;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        paint.setColor(BG_COLOR);
        canvas.drawRect(0, 0, width, height, paint);
        // Without a total there is no scale, and xOf divides by it.
        if (totalTime <= 0) {
            return;
        }
        long current = breakPoints.isEmpty() ? 0 : breakPoints.get(breakPoints.size() - 1);
        if (currentState == State.START) {
            // Example: last break point 3000 and 4000 ms since START at speed 2 give 3000 + 2000 =
            // 5000.
            current += (long) ((SystemClock.uptimeMillis() - stateStartedAt) / proceedingSpeed);
        }
        paint.setColor(PROGRESS_COLOR);
        canvas.drawRect(0, 0, xOf(current, width), height, paint);
        if (firstPointTime > 0 && firstPointTime < totalTime) {
            paint.setColor(FIRST_POINT_COLOR);
            float x = xOf(firstPointTime, width);
            canvas.drawRect(x, 0, x + pointWidth, height, paint);
        }
        paint.setColor(BREAK_POINT_COLOR);
        for (long point : breakPoints) {
            float x = xOf(point, width);
            // Break marks sit just left of their x so they end where the segment ends, while the
            // first-point mark extends to the right.
            canvas.drawRect(x - pointWidth, 0, x, height, paint);
        }
        if (currentState == State.START) {
            postInvalidateOnAnimation();
        }
    }

    private float xOf(long time, int width) {
        // Times past totalTime are clamped to the right edge. Example: totalTime 10000, width 500
        // and time 2500 give 0.25 * 500 = 125.
        return Math.min(time, totalTime) * 1f / totalTime * width;
    }
}
