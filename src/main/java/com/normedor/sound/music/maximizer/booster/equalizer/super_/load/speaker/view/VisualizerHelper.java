/*
 * Captures the audio output's waveform or FFT bytes into a buffer through an
 * android.media.audiofx.Visualizer on the global output mix. The constructor sizes the buffer and
 * creates the Visualizer disabled, and enableVisualizer switches it on. updateVisualizer is polled
 * to refill captureBuffer and falls back to silence on error. On counted failures in MainActivity
 * it also shows a toast and stops the controller's visualizer thread. readSnoop offers a second
 * sample source through a hidden MediaPlayer method.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.SystemClock;
import android.widget.Toast;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.activity.MainActivity;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

public final class VisualizerHelper {
    public boolean active = false;
    Context context;
    private PlayerController controller;
    /**
     * fftData, history and randomOffsets each hold 100 entries.
     */
    public int[] fftData;
    private int[] randomOffsets;
    /**
     * 0 selects waveform capture and any other value FFT; it also picks the silence value written
     * on failure.
     */
    public int captureMode;
    public int levelLimit;
    private int updateCounter;
    public byte[] captureBuffer;

    private Method snoopMethod;
    public Visualizer visualizer;
    private Queue<Integer> pendingQueue;
    public long lastUpdateTime;
    private Random random;
    public int[] history;

    /**
     * bufferSize is clamped to the device's capture size range, raised to its minimum and lowered
     * to its maximum, before the buffer is allocated.
     */
    public VisualizerHelper(Context context, PlayerController controller, int bufferSize) {
        this.levelLimit = 100;
        this.random = new Random();
        this.pendingQueue = new LinkedList<>();
        this.context = context;
        this.controller = controller;

        this.lastUpdateTime = SystemClock.uptimeMillis();

        this.randomOffsets = new int[100];
        for (int i = 0; i < 100; i++) {
            // Each offset is a float in [-30, 30) truncated toward zero, so values run from -29 to
            // 29.
            this.randomOffsets[i] = (int) ((this.random.nextFloat() * 60.0f) - 30.0f);
        }
        this.fftData = new int[100];
        this.history = new int[100];
        // active is still false here, so the capture setup always runs in the constructor.
        if (!this.active) {
            int[] captureRange = Visualizer.getCaptureSizeRange();
            this.captureMode = 0;
            // Example: with a range of 128..1024, a requested 2048 becomes 1024 and a requested 64
            // becomes 128.
            if (bufferSize < captureRange[0]) {
                bufferSize = captureRange[0];
            }
            if (bufferSize > captureRange[1]) {
                bufferSize = captureRange[1];
            }
            this.captureBuffer = new byte[bufferSize];
            this.visualizer = null;
            // If construction throws, visualizer stays null, enableVisualizer then does nothing
            // and updateVisualizer fails into its catch.
            try {
                this.visualizer = new Visualizer(0);
                if (this.visualizer != null) {
                    // The capture size can only be changed while the Visualizer is disabled, so it
                    // is disabled first.
                    if (this.visualizer.getEnabled()) {
                        this.visualizer.setEnabled(false);
                    }
                    this.visualizer.setCaptureSize(this.captureBuffer.length);
                }
            } catch (UnsupportedOperationException e) {
            } catch (IllegalStateException e) {
            } catch (RuntimeException e) {
            }
        }
    }

    // Parses a decimal number, accumulating the digits as a negative value.
    private static int parseInt(String text) {
        int sign;
        int value;
        // Example: "-12" gives 0, then -1, then -12, and times sign 1 that is -12; "12" gives -1,
        // then -12, and times -1 that is 12. Working in negatives lets Integer.MIN_VALUE parse
        // without overflow. An empty string throws from charAt.
        int length = text.length();
        if (text.charAt(0) == '-') {
            sign = 1;
            value = 0;
        } else {
            value = 48 - text.charAt(0);
            sign = -1;
        }
        int index = 1;
        while (index < length) {
            index++;
            value = 48 + (value * 10) - text.charAt(index - 1);
        }
        return sign * value;
    }

    // Calls the hidden MediaPlayer.snoop(short[], int) through reflection.
    public final int readSnoop(short[] samples) {
        Method method = this.snoopMethod;
        if (method != null) {
            try {
                // The result is read through toString and parseInt; any failure, including a null
                // result, returns 1.
                return parseInt(method.invoke(MediaPlayer.class, samples, 0).toString());
            } catch (Exception e) {
                return 1;
            }
        } else {
            try {
                // The found Method is cached in snoopMethod so later calls skip the lookup; if the
                // lookup fails nothing is cached and the next call tries again.
                method = MediaPlayer.class.getMethod("snoop", samples.getClass(), Integer.TYPE);
                method.setAccessible(true);
                this.snoopMethod = method;
                return parseInt(method.invoke(MediaPlayer.class, samples, 0).toString());
            } catch (Exception e) {
                return 1;
            }
        }
    }

    public final void enableVisualizer() {
        // Does nothing when the constructor could not create the Visualizer or when active is set.
        if (!this.active && this.visualizer != null) {
            try {
                if (!this.visualizer.getEnabled()) {
                    this.visualizer.setEnabled(true);
                }
            } catch (IllegalStateException e) {
            }
        }
    }

    public final void updateVisualizer() {
        try {
            // Status 0 means success, and the buffer then holds the fresh capture.
            int status = this.captureMode == 0 ? this.visualizer.getWaveForm(this.captureBuffer) : this.visualizer.getFft(this.captureBuffer);
            if (status != 0) {
                if (this.captureMode == 0) {
                    // Waveform bytes are unsigned 8-bit samples, so 0x80 (Byte.MIN_VALUE) is the
                    // midline; for FFT, all zeros means no energy.
                    Arrays.fill(this.captureBuffer, Byte.MIN_VALUE);
                } else {
                    Arrays.fill(this.captureBuffer, (byte) 0);
                }
                // ERROR and ERROR_INVALID_OPERATION only blank the buffer; other failure codes are
                // counted.
                if (!(status == Visualizer.ERROR || status == Visualizer.ERROR_INVALID_OPERATION)) {
                    this.updateCounter++;
                    // The counter goes from 0 to 1 here and is reset to 0 below, so in a
                    // MainActivity each counted failure meets the % 200 == 1 test.
                    if ((this.context instanceof MainActivity) && this.updateCounter % 200 == 1) {
                        ((MainActivity) this.context).runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // Runs on the UI thread, which Toast needs; the shared toast is
                                // reused so repeated failures replace one message instead of
                                // stacking.
                                String message = VisualizerHelper.this.context.getString(R.string.visualizer_capture_failed);
                                if (ToastHolder.toast == null) {
                                    ToastHolder.toast = Toast.makeText(VisualizerHelper.this.context, message, Toast.LENGTH_LONG);
                                } else {
                                    ToastHolder.toast.setText(message);
                                    ToastHolder.toast.setDuration(Toast.LENGTH_LONG);
                                }
                                ToastHolder.toast.show();
                            }
                        });
                        if (this.controller.visualizerThread != null) {
                            this.controller.visualizerThread.running = false;
                        }
                        this.updateCounter = 0;
                    }
                }
            }
        } catch (Exception e) {
            // A null visualizer from a failed constructor ends here as a NullPointerException and
            // is only printed.
            e.printStackTrace();
        }
    }
}
