package com.zalvenor.adplay.widget;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One line of text that scrolls in from the right edge and out at the left, over and over. The
 * interval is the time in milliseconds the text takes to move one pixel.
 */
public class SubtitleView extends TextView implements Runnable {
    public int interval = 1;
    public long startTime;

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setHorizontallyScrolling(true);
        setEllipsize(null);
    }

    /** Shows text in its size (sp) and colour; it scrolls when scroll is set. */
    public void showText(boolean scroll, String text, int textSize, int textColor, int interval) {
        setText(text);
        setTextSize(textSize);
        setTextColor(textColor);
        this.interval = Math.max(1, interval);
        startTime = SystemClock.uptimeMillis();
        removeCallbacks(this);
        scrollTo(0, 0);
        if (scroll && !TextUtils.isEmpty(text)) {
            post(this);
        }
    }

    @Override
    public void run() {
        int span = getWidth() + (int) getPaint().measureText(getText().toString());
        if (span > 0) {
            long moved = (SystemClock.uptimeMillis() - startTime) / interval;
            scrollTo((int) (moved % span) - getWidth(), 0);
        }
        postDelayed(this, 16);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
