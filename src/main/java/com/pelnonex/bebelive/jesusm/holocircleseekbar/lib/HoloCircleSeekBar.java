/*
 * Draws a grey ring with a blue arc over it for progress out of max, and turns touches on the view
 * into progress. Touches go through onTouchEvent: down tells the listener that tracking started
 * and sets progress, each move sets it again, and up or cancel tells the listener that tracking
 * stopped. setProgressFromTouch writes progress, asks for a redraw and reports the change as
 * coming from the user. onDraw reads progress and max again on every draw.
 */
package com.pelnonex.bebelive.jesusm.holocircleseekbar.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A circular seek bar: the progress runs clockwise round a ring from the top, and dragging round
 * it sets the progress from the touch angle.
 */
public class HoloCircleSeekBar extends View {
    /**
     * Writing max or progress directly does not redraw the view or call the listener. Only a touch
     * does both.
     */
    public int max = 100;
    public int progress = 0;
    public OnCircleSeekBarChangeListener listener;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    public HoloCircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(24);
        ringPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(24);
        progressPaint.setColor(Color.parseColor("#2B71DA"));
    }

    public interface OnCircleSeekBarChangeListener {
        void onProgressChanged(HoloCircleSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(HoloCircleSeekBar seekBar);

        void onStopTrackingTouch(HoloCircleSeekBar seekBar);
    }

    public void setOnSeekBarChangeListener(OnCircleSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on the oval's edge, so insetting by the full 24 px width leaves half
        // a stroke of space outside the ring. For example, a 200 by 300 view gives size 200 and an
        // oval from 24 to 176 on both axes, placed in the top-left square.
        float inset = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        ring.set(inset, inset, size - inset, size - inset);
        canvas.drawArc(ring, 0, 360, false, ringPaint);
        // The arc starts at -90 degrees, the top, and sweeps clockwise. For example, progress 25
        // of 100 sweeps 90 degrees, to the right-hand side.
        canvas.drawArc(ring, -90, 360f * progress / max, false, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This stops parents such as scrolling containers from taking over the drag once
                // it has begun.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                setProgressFromTouch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgressFromTouch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    // The angle is measured clockwise from the top of the ring.
    private void setProgressFromTouch(float x, float y) {
        float size = Math.min(getWidth(), getHeight());
        // atan2 gets the rightward offset first and the upward offset second, so 0 degrees is
        // straight up and the angle grows clockwise. A touch at the middle of the right edge gives
        // 90, which is progress 25 with max 100. One at the left edge gives -90, then 270, which
        // is 75. Any touch maps by its angle alone, even off the ring. Angles near 360 round up to
        // max, for example 359 gives 99.7, which rounds to 100.
        double angle = Math.toDegrees(Math.atan2(x - size / 2, size / 2 - y));
        if (angle < 0) {
            angle += 360;
        }
        progress = (int) Math.round(angle / 360 * max);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, true);
        }
    }
}
