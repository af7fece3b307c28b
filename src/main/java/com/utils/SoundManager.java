/*
 * Keeps one process-wide SoundPool with the game's clips preloaded and plays them on request.
 * getInstance builds the instance on first use, which also stores the context that isAppForeground
 * reads, so getInstance must run before any static foreground check. Most play methods first check
 * that the app's package owns the top task and that PreferenceManager reports sound enabled. They
 * then play their clip once at the music volume read at that moment. Any error in a check or in
 * playback is printed and the sound is skipped.
 */
package com.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.lorbelio.courtpiece.R;

import java.util.List;

public final class SoundManager {
    public static SoundManager instance;
    public static Context appContext;
    public float volume = 0.99f;
    public SoundPool soundPool;
    int buttonClickSound;
    int dealtCardSound;
    int throwCardSound;
    int hukumOpenSound;
    public int throwMindiSound;
    public int mindiWonSound;
    public int oppoMindiWonSound;
    int winSound;
    int loseSound;
    int magicCollectSound;
    int jokerAnimationSound;
    int userTurnsComeSound;
    int hathComingSound;
    int magicFullSound;
    Context context;

    /**
     * Private, so it runs only through init when no instance exists yet.
     */
    private SoundManager(Context context) {
        // Up to 10 clips can sound at once, all routed through the music stream whose volume the
        // playback reads.
        this.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
        this.context = context;

        // load returns an id at once while decoding continues in the background, so a clip played
        // right after startup may stay silent.
        buttonClickSound = soundPool.load(this.context, R.raw.button_click, 1);
        dealtCardSound = soundPool.load(this.context, R.raw.dealt_card, 1);
        throwCardSound = soundPool.load(this.context, R.raw.throw_card, 1);
        hukumOpenSound = soundPool.load(this.context, R.raw.hukum_open, 1);
        throwMindiSound = soundPool.load(this.context, R.raw.throw_mindi, 1);
        mindiWonSound = soundPool.load(this.context, R.raw.mindi_won, 1);
        oppoMindiWonSound = soundPool.load(this.context, R.raw.oppo_mindi_won, 1);
        winSound = soundPool.load(this.context, R.raw.win_sound, 1);
        loseSound = soundPool.load(this.context, R.raw.lose_sound, 1);
        magicCollectSound = soundPool.load(this.context, R.raw.magic_collect, 1);
        jokerAnimationSound = soundPool.load(this.context, R.raw.joker_animation, 1);
        userTurnsComeSound = soundPool.load(this.context, R.raw.user_turns_come, 1);
        hathComingSound = soundPool.load(this.context, R.raw.hath_coming, 1);
        magicFullSound = soundPool.load(this.context, R.raw.magic_full, 1);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Float division scales the current music volume into 0..1, so 7 of 15 gives about 0.47.
        // This always replaces the 0.99 default; each play reads the volume afresh.
        float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volume = actualVolume / maxVolume;
    }

    /**
     * The music volume scaled into 0..1 as it is now, so a change made while the app runs is heard.
     */
    float currentVolume() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Each play calls this twice, once for the left and once for the right channel.
        return (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * The first caller's context is kept for the life of the process; later calls ignore their
     * argument.
     */
    public static SoundManager getInstance(Context context) {
        if (instance == null)
            init(context);
        return instance;
    }

    private static void init(Context context) {
        if (instance == null)
            instance = new SoundManager(context);
        // Set in the same call that builds the pool, so appContext and the pool's context are the
        // same object.
        appContext = context;
    }

    public static void updateIfForeground() {
        try {
            if (isAppForeground())
                PreferenceManager.isSoundEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the first entry of the running-task list, the most recent task, and compares its top
     * activity's package name with the app's own, ignoring case. An empty list makes get(0) throw,
     * which the play methods catch and treat as no sound.
     */
    public static boolean isAppForeground() {
        ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
        ActivityManager.RunningTaskInfo info = tasks.get(0);
        ComponentName activity = info.topActivity;
        return (activity.getPackageName().equalsIgnoreCase(appContext.getPackageName()));
    }

    public final void playButtonClick() {
        try {
            if (isAppForeground() && PreferenceManager.isSoundEnabled())
                this.soundPool.play(buttonClickSound, currentVolume(), currentVolume(), 1, 0, 1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void playDealtCard() {
        try {
            if (isAppForeground() && PreferenceManager.isSoundEnabled())
                this.soundPool.play(dealtCardSound, currentVolume(), currentVolume(), 1, 0, 1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void playThrowCard() {
        try {
            if (isAppForeground() && PreferenceManager.isSoundEnabled())
                this.soundPool.play(throwCardSound, currentVolume(), currentVolume(), 1, 0, 1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void playHukumOpen() {
        try {
            if (isAppForeground() && PreferenceManager.isSoundEnabled())
                this.soundPool.play(hukumOpenSound, currentVolume(), currentVolume(), 1, 0, 1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void playUserTurnsCome() {
        try {
            if (isAppForeground() && PreferenceManager.isSoundEnabled())
                this.soundPool.play(userTurnsComeSound, currentVolume(), currentVolume(), 1, 0, 1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void playHathComing() {
        try {
            // Unlike the other play methods, this one skips the foreground check, so it can sound
            // while another app's task is on top.
            if (PreferenceManager.isSoundEnabled())
                this.soundPool.play(hathComingSound, currentVolume(), currentVolume(), 1, 0, 1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
