// Stand-in for the zagum speech recognition view, written from this app's calls: sits between
// the recognizer and the app's listener and draws dots that bob (idle), follow the voice level
// (speaking) or circle (processing).
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;

public class RecognitionProgressView extends View implements RecognitionListener {
    private static final int IDLE = 1, SPEAKING = 2, PROCESSING = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecognitionListener listener;
    private int[] colors = {Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY};
    private int[] heights = {20, 20, 20, 20, 20};
    private int radius = 4, spacing = 5, amplitude = 4, rotation = 10, state;
    private float level;

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        recognizer.setRecognitionListener(this);
    }

    public void setRecognitionListener(RecognitionListener l) {
        listener = l;
    }

    public void setColors(int[] c) {
        colors = c;
    }

    public void setBarMaxHeightsInDp(int[] h) {
        heights = h;
    }

    public void setCircleRadiusInDp(int r) {
        radius = r;
    }

    public void setSpacingInDp(int s) {
        spacing = s;
    }

    public void setIdleStateAmplitudeInDp(int a) {
        amplitude = a;
    }

    public void setRotationRadiusInDp(int r) {
        rotation = r;
    }

    public void play() {
        go(IDLE);
    }

    public void stop() {
        go(0);
    }

    private void go(int s) {
        state = s;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density, r = radius * dp, step = 2 * r + spacing * dp;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        double t = SystemClock.uptimeMillis() / 200.0;
        int n = colors.length;
        for (int i = 0; i < n; i++) {
            float x = cx + (i - (n - 1) / 2f) * step, y = cy, h = 0;
            if (state == IDLE) y += (float) Math.sin(t + i) * amplitude * dp;
            else if (state == SPEAKING) h = Math.max(amplitude, level * heights[i]) * dp;
            else if (state == PROCESSING) {
                double a = t + i * 2 * Math.PI / n;
                x = cx + (float) Math.cos(a) * rotation * dp;
                y = cy + (float) Math.sin(a) * rotation * dp;
            }
            paint.setColor(colors[i]);
            canvas.drawRoundRect(x - r, y - r - h / 2, x + r, y + r + h / 2, r, r, paint);
        }
        if (state != 0) postInvalidateOnAnimation();
    }

    public void onReadyForSpeech(Bundle params) {
        // Forwards without a null check, so callbacks throw until setRecognitionListener is
        // called; the zagum view skips forwarding when no listener is set.
        listener.onReadyForSpeech(params);
    }

    public void onBeginningOfSpeech() {
        go(SPEAKING);
        listener.onBeginningOfSpeech();
    }

    public void onRmsChanged(float rmsdB) {
        level = Math.min(1, Math.max(0, (rmsdB + 2) / 12));
        listener.onRmsChanged(rmsdB);
    }

    public void onBufferReceived(byte[] buffer) {
        listener.onBufferReceived(buffer);
    }

    public void onEndOfSpeech() {
        go(PROCESSING);
        listener.onEndOfSpeech();
    }

    public void onError(int error) {
        go(0);
        listener.onError(error);
    }

    public void onResults(Bundle results) {
        go(0);
        listener.onResults(results);
    }

    public void onPartialResults(Bundle partialResults) {
        listener.onPartialResults(partialResults);
    }

    public void onEvent(int eventType, Bundle params) {
        listener.onEvent(eventType, params);
    }
}
