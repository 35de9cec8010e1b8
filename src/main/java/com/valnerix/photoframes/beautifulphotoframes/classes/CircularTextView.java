/*
 * Draws a TextView's text over a circle filled with one colour: the paint starts transparent, and
 * setSolidColor parses a colour string into it and redraws.
 */
package com.valnerix.photoframes.beautifulphotoframes.classes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView drawn as a circle filled with its solid colour, under its text.
 */
public class CircularTextView extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the shorter side is the radius, so a 40x20 view gets a 10-pixel circle centred at
        // (20, 10), painted before the text.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        super.onDraw(canvas);
    }

    public void setSolidColor(String color) {
        paint.setColor(Color.parseColor(color));
        invalidate();
    }
}
