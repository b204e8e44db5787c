// Stand-in for the CircleProgress library's ArcProgress (com.github.lzyzsd.circleprogress.ArcProgress),
// not the library itself: a view that draws its progress (0..100) as an arc over a grey track.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {

    private static final int MAX = 100;
    /** The arc leaves a gap at the bottom: it spans 288 degrees starting at 126. */
    private static final float ARC_ANGLE = 288f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private int finishedStrokeColor = Color.WHITE;
    private int unfinishedStrokeColor = Color.rgb(72, 106, 176);

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public int getProgress() {
        return progress;
    }

    /** Also the "progress" property the callers animate. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, MAX));
        invalidate();
    }

    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2f;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        float startAngle = 270 - ARC_ANGLE / 2f;
        float finishedSweep = progress / (float) MAX * ARC_ANGLE;
        paint.setColor(unfinishedStrokeColor);
        canvas.drawArc(rect, startAngle + finishedSweep, ARC_ANGLE - finishedSweep, false, paint);
        paint.setColor(finishedStrokeColor);
        if (finishedSweep > 0) canvas.drawArc(rect, startAngle, finishedSweep, false, paint);
    }
}
