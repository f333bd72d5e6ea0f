package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

/**
 * The visualizer loop: while running, captures through the controller's VisualizerHelper and
 * posts the peak of the 8-bit waveform as a percent (0..100) to systemVolume, which the LEDs show.
 */
public final class VisualizerThread extends Thread {
    public volatile boolean running;
    private final PlayerController controller;

    public VisualizerThread(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        while (this.running) {
            VisualizerHelper helper = this.controller.visualizerHelper;
            if (helper == null) {
                return;
            }
            helper.updateVisualizer();
            int peak = 0;
            for (byte b : helper.captureBuffer) {
                // unsigned samples around 128
                peak = Math.max(peak, Math.abs((b & 0xff) - 128));
            }
            this.controller.viewModel.systemVolume.postValue(Math.min(peak * 100f / 128f, 100f));
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
