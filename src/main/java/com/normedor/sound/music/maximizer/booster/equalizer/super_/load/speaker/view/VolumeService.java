package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of ExtraVolumeService: stream volume, media keys and the LoudnessEnhancer's
 * gain (0..8000 mB).
 */
public interface VolumeService extends IInterface {
    void setBoostActive(boolean active) throws RemoteException;

    void setVolume(int volume) throws RemoteException;

    void playPause() throws RemoteException;

    void previousTrack() throws RemoteException;

    void nextTrack() throws RemoteException;

    void updateBoostNotice(boolean active, int decibel) throws RemoteException;

    void setBoostEnabled(boolean enable) throws RemoteException;

    void releaseEnhancer() throws RemoteException;

    void stopBoost() throws RemoteException;

    void setBoostGain(int gain) throws RemoteException;

    /**
     * The service's binder. The service runs in the app's process, so a client gets the stub
     * itself back from asInterface.
     */
    abstract class VolumeServiceStub extends Binder implements VolumeService {
        private static final String DESCRIPTOR = "com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.VolumeService";

        public VolumeServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static VolumeService asInterface(IBinder binder) {
            return binder == null ? null : (VolumeService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
