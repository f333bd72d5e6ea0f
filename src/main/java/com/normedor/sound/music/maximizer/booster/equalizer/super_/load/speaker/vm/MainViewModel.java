package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the main screen. Every value but savedVolume starts empty (null) until the screen or PlayerController
 * sets it; the data bindings show the ones the code only writes.
 */
public class MainViewModel extends ViewModel {
    /**
     * Music volume in percent of the stream maximum.
     */
    public final MutableLiveData<Integer> volumePercent = new MutableLiveData<>();
    /**
     * The slider's percent: the same value as volumePercent under the name MainActivity uses.
     */
    public final MutableLiveData<Integer> volumeLevel = volumePercent;
    /**
     * Last nonzero slider percent, restored when unmuting; 0 until the slider has shown one.
     */
    public final MutableLiveData<Integer> savedVolume = new MutableLiveData<>(0);
    public final MutableLiveData<Float> boostDegree = new MutableLiveData<>();
    /**
     * Visualizer level in percent, shown on the LEDs.
     */
    public final MutableLiveData<Float> systemVolume = new MutableLiveData<>();
    public final MutableLiveData<Boolean> musicActive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isBluetoothConnected = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> artist = new MutableLiveData<>();
    public final MutableLiveData<String> deviceName = new MutableLiveData<>();
    public final MutableLiveData<String> bluetoothDevice = new MutableLiveData<>();
}
