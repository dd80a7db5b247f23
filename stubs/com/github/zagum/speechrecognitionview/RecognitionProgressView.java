// Stand-in for com.github.zagum.speechrecognitionview.RecognitionProgressView: animated bars that follow a speech recognizer.
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;

public class RecognitionProgressView extends View implements RecognitionListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private RecognitionListener listener;
    private int[] colors = {Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY};
    private int[] barMaxHeightsDp = {20, 20, 20, 20, 20};
    private int circleRadiusDp = 5;
    private int spacingDp = 11;
    private int idleAmplitudeDp = 2;
    private int rotationRadiusDp = 25;
    private boolean running;
    private boolean rotating;
    private float level;
    private float phase;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            phase += 0.15f;
            invalidate();
            if (running) postDelayed(this, 16);
        }
    };

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        recognizer.setRecognitionListener(this);
    }

    public void setRecognitionListener(RecognitionListener listener) {
        this.listener = listener;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setBarMaxHeightsInDp(int[] heights) {
        barMaxHeightsDp = heights;
    }

    public void setCircleRadiusInDp(int radius) {
        circleRadiusDp = radius;
    }

    public void setSpacingInDp(int spacing) {
        spacingDp = spacing;
    }

    public void setIdleStateAmplitudeInDp(int amplitude) {
        idleAmplitudeDp = amplitude;
    }

    public void setRotationRadiusInDp(int radius) {
        rotationRadiusDp = radius;
    }

    public void play() {
        running = true;
        removeCallbacks(tick);
        post(tick);
    }

    public void stop() {
        running = false;
        rotating = false;
        level = 0;
        removeCallbacks(tick);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float radius = circleRadiusDp * density;
        float step = 2 * radius + spacingDp * density;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float startX = centerX - step * (colors.length - 1) / 2f;
        for (int index = 0; index < colors.length; index++) {
            paint.setColor(colors[index]);
            if (rotating) {
                double angle = phase + 2 * Math.PI * index / colors.length;
                float distance = rotationRadiusDp * density;
                canvas.drawCircle(centerX + distance * (float) Math.cos(angle),
                        centerY + distance * (float) Math.sin(angle), radius, paint);
                continue;
            }
            float x = startX + step * index;
            float y = centerY;
            float half = radius;
            if (running && level > 0) {
                float maxHeight = barMaxHeightsDp[index % barMaxHeightsDp.length] * density;
                half = Math.max(radius, maxHeight * level / 2f);
            } else if (running) {
                y += idleAmplitudeDp * density * (float) Math.sin(phase + index);
            }
            bar.set(x - radius, y - half, x + radius, y + half);
            canvas.drawRoundRect(bar, radius, radius, paint);
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        if (listener != null) listener.onReadyForSpeech(params);
    }

    @Override
    public void onBeginningOfSpeech() {
        if (listener != null) listener.onBeginningOfSpeech();
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        level = Math.max(0f, Math.min(1f, (rmsdB + 2f) / 12f));
        if (listener != null) listener.onRmsChanged(rmsdB);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        if (listener != null) listener.onBufferReceived(buffer);
    }

    @Override
    public void onEndOfSpeech() {
        rotating = true;
        if (listener != null) listener.onEndOfSpeech();
    }

    @Override
    public void onError(int error) {
        rotating = false;
        level = 0;
        if (listener != null) listener.onError(error);
    }

    @Override
    public void onResults(Bundle results) {
        rotating = false;
        level = 0;
        if (listener != null) listener.onResults(results);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        if (listener != null) listener.onPartialResults(partialResults);
    }

    @Override
    public void onSegmentResults(Bundle segmentResults) {
        if (listener != null) listener.onSegmentResults(segmentResults);
    }

    @Override
    public void onEndOfSegmentedSession() {
        if (listener != null) listener.onEndOfSegmentedSession();
    }

    @Override
    public void onLanguageDetection(Bundle results) {
        if (listener != null) listener.onLanguageDetection(results);
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        if (listener != null) listener.onEvent(eventType, params);
    }
}
