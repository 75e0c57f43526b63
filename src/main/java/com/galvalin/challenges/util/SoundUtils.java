package com.galvalin.challenges.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.galvalin.challenges.R;
import com.galvalin.challenges.Treehouse;

import javax.inject.Inject;

/**
 * Plays the short answer sounds. "If ok" means the device's ringer is on normal: a phone set to
 * silent or vibrate stays quiet.
 */
public class SoundUtils {

    @Inject Prefs prefs;

    public SoundUtils(Context context) {
        Treehouse.component(context).inject(this);
    }

    public void playSuccessIfOk(Context context) {
        playIfOk(context, R.raw.success);
    }

    public void playFailureIfOk(Context context) {
        playIfOk(context, R.raw.failure);
    }

    private void playIfOk(Context context, int sound) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            return;
        }
        // create() answers null when the sound cannot be opened; the answer then goes unheard.
        MediaPlayer player = MediaPlayer.create(context, sound);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
