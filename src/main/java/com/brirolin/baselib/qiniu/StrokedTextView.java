/*
 * Draws the text twice. The layout is first drawn as a black outline, with the shared TextPaint
 * switched to stroke style, and then the normal TextView drawing goes on top, so the fill covers
 * the inner half of the stroke.
 */
package com.brirolin.baselib.qiniu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import com.qiniu.pili.droid.shortvideo.PLTextView;

/**
 * 描边字幕：先用描边画笔画一遍文字轮廓，再正常绘制文字
 */
public class StrokedTextView extends PLTextView {
    private static final int STROKE_COLOR = Color.BLACK;

    public StrokedTextView(Context context) {
        super(context);
    }

    public StrokedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null) {
            TextPaint paint = getPaint();
            // The paint is shared with the TextView's own drawing, so its colour, style and width
            // are saved here and restored before super.onDraw.
            int color = paint.getColor();
            Paint.Style style = paint.getStyle();
            float strokeWidth = paint.getStrokeWidth();
            paint.setStyle(Paint.Style.STROKE);
            // The stroke width is a twelfth of the text size but at least 2 px: 48 px text gives
            // 4, and 18 px text gives 2.
            paint.setStrokeWidth(Math.max(2f, getTextSize() / 12));
            paint.setColor(STROKE_COLOR);
            canvas.save();
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + verticalOffset(layout));
            layout.draw(canvas);
            canvas.restore();
            paint.setStyle(style);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(color);
        }
        super.onDraw(canvas);
    }

    /**
     * 与 TextView 相同的竖直对齐偏移
     */
    private int verticalOffset(Layout layout) {
        int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        int boxHeight = getMeasuredHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
        int textHeight = layout.getHeight();
        if (gravity == Gravity.TOP || textHeight >= boxHeight) {
            return 0;
        }
        // Example: a 100 px box with 40 px of text gives 30 when centred and 60 for BOTTOM.
        return gravity == Gravity.BOTTOM ? boxHeight - textHeight : (boxHeight - textHeight) / 2;
    }
}
