/*
 * A horizontal strip, painted with an even gradient through COLORS that is rebuilt when the view
 * is resized, which turns a touch's x into a color. onTouchEvent brackets each gesture with
 * onColorPickStart and onColorPickEnd, and it calls pick on every down, move and up. pick stores
 * the color and reports it through onColorChanged. colorAt mixes neighbouring colors linearly,
 * which matches the evenly spaced gradient.
 */
package com.project.base.widgets.richedit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 横向色条: 按下开始取色, 拖动时按手指所在位置取色, 抬起结束取色.
 */
public class ColorPickerView extends View {

    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView colorPickerView, int color);

        void onColorPickStart(ColorPickerView colorPickerView);

        void onColorPickEnd(ColorPickerView colorPickerView);
    }

    /** 色条上从左到右的颜色 */
    public static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.WHITE};

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnColorPickerChangeListener listener;
    public int color = Color.BLACK;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Null positions spread the eight colors evenly from x 0 to the width; CLAMP keeps the end
        // colors past either edge.
        paint.setShader(new LinearGradient(0, 0, w, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    /** 色条上 x 处的颜色: 在相邻两色之间按比例混合. */
    public int colorAt(float x) {
        // Before layout there is no width to divide by, so the last picked color is returned.
        if (getWidth() <= 0) {
            return color;
        }
        // Clamps x to the strip and scales it to the range 0 to 7; for example, width 700 and x
        // 350 give 3.5.
        float position = Math.max(0f, Math.min(1f, x / getWidth())) * (COLORS.length - 1);
        // At the right edge the position is 7, which is capped to index 6 with fraction 1, so the
        // result is the last color, white.
        int index = Math.min((int) position, COLORS.length - 2);
        float fraction = position - index;
        int from = COLORS[index];
        int to = COLORS[index + 1];
        // Continuing with 3.5: index 3 is green, index 4 is cyan and the fraction is 0.5, which
        // gives rgb(0, 255, 127) after truncation.
        return Color.rgb(
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onColorPickStart(this);
                pick(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                pick(event.getX());
                return true;
            // Cancel is handled like up: it picks at the last x and still ends the pick.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pick(event.getX());
                if (listener != null) listener.onColorPickEnd(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void pick(float x) {
        color = colorAt(x);
        if (listener != null) {
            listener.onColorChanged(this, color);
        }
    }
}
