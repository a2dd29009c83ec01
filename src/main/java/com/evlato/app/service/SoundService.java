/*
 * The service is only started, never bound: onBind returns null. stopService or stopSelf ends the
 * sound through onDestroy.
 */
package com.evlato.app.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.evlato.app.R;

/**
 * Loops the alarm sound from its start until the service is stopped.
 */
public class SoundService extends Service {

    MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start command while a player exists is ignored, so the sound never plays
        // twice over.
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.alarm);
            player.setLooping(true);
            player.start();
        }
        // START_STICKY asks the system to recreate the service after killing it. onStartCommand
        // then runs again and starts a new player.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.stop();
            // release frees the player. Nulling it lets a later start create a new one.
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
