/*
 * Runnable that registers all media broadcast receivers against the controller's activity and
 * stores the returned list in the controller's receivers field.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

public final class ReceiverLoader implements Runnable {
    final PlayerController controller;

    public ReceiverLoader(PlayerController playerController) {
        this.controller = playerController;
    }

    @Override
    public final void run() {
        this.controller.receivers = PlayerController.registerReceivers(this.controller.activity);
    }
}
