/*
 * Robolectric tests for com.utils. One checks SoundManager's click volume and when the click
 * plays. Another checks how LoaderDialog is built and when dismissLoader closes it. The last
 * checks that PreferenceManager changes stay pending until commit(). Each test sets up its own
 * state with init, host() or a reset singleton, sharing only the application field.
 */
package com.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorbelio.courtpiece.Dashboard;
import com.lorbelio.courtpiece.R;
import com.lorbelio.courtpiece.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    Application app = RuntimeEnvironment.getApplication();

    /** A click sounds at the volume of the moment with sound on and the app in front; not with sound off or another app in front. */
    @Test
    public void sound() {
        Start.host();
        // Clears the singleton so getInstance builds a new manager and pool for this test.
        SoundManager.instance = null;
        PreferenceManager.init(app);
        AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Volume is 0 while the manager is built and at maximum when it plays. A playback at 1f
        // therefore shows the volume is read at play time, max/max = 1.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        SoundManager sm = SoundManager.getInstance(app);
        ShadowSoundPool pool = shadowOf(sm.soundPool);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        sm.playButtonClick();
        assertEquals(1f, pool.getResourcePlaybacks(R.raw.button_click).get(0).leftVolume, 0f);
        // Forgets earlier plays so wasResourcePlayed sees only what follows.
        pool.clearPlayed();
        PreferenceManager.setSoundEnabled(false);
        sm.playButtonClick();
        assertFalse(pool.wasResourcePlayed(R.raw.button_click));
        // Sound is back on, so the last check depends only on which task is in front.
        PreferenceManager.setSoundEnabled(true);
        ActivityManager.RunningTaskInfo t = new ActivityManager.RunningTaskInfo();
        t.topActivity = new ComponentName("other.app", "A");
        // Replaces the list from host() with another app on top.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(t));
        sm.playButtonClick();
        assertFalse(pool.wasResourcePlayed(R.raw.button_click));
    }

    /** The loader is built from its layout, art and font, not cancelable; dismissLoader closes it unless the activity is finishing. */
    @Test
    public void loader() {
        Start.host();
        // A resumed Dashboard gives the dialog a live activity window.
        Activity a = Robolectric.buildActivity(Dashboard.class).setup().get();
        LoaderDialog l = new LoaderDialog(a);
        TextView t = l.dialog.findViewById(R.id.reloading_text);
        // loadingText is the very view from the dialog's layout, not a copy.
        assertSame(t, l.loadingText);
        assertNotNull(l.animation);
        assertEquals(View.GONE, t.getVisibility());
        // The font is loaded from this asset path.
        assertEquals("fonts/PoetsenOne-Regular.otf", shadowOf(t.getTypeface()).getFontDescription().getFamilyName());
        assertFalse(shadowOf(l.dialog).isCancelable());
        l.dialog.show();
        // Runs the main-thread tasks so show() completes before the dismissal is checked.
        shadowOf(Looper.getMainLooper()).idle();
        l.dismissLoader();
        assertFalse(l.dialog.isShowing());
        l.dialog.show();
        // Once the activity is finishing, dismissLoader leaves the dialog showing.
        a.finish();
        l.dismissLoader();
        assertTrue(l.dialog.isShowing());
    }

    /** Settings stay pending until commit(); committed ones outlive a new start, uncommitted do not. */
    @Test
    public void preferences() {
        PreferenceManager.init(app);
        // Kept to check later that the id stays the same after init and commit.
        String id = PreferenceManager.getUserId();
        PreferenceManager.setSoundEnabled(false);
        PreferenceManager.setChips(7L);
        assertTrue(PreferenceManager.hasPendingChanges());
        assertFalse(PreferenceManager.isSoundEnabled());
        // A new init drops uncommitted changes, so sound returns to its default of on.
        PreferenceManager.init(app);
        assertFalse(PreferenceManager.hasPendingChanges());
        assertTrue(PreferenceManager.isSoundEnabled());
        PreferenceManager.setSoundEnabled(false);
        PreferenceManager.setVibrationEnabled(false);
        PreferenceManager.setChips(7L);
        PreferenceManager.setRoundsPlayed(3);
        PreferenceManager.setHandsWon(2);
        // commit() reports success and clears the pending state; the later init reads back every
        // committed value.
        assertTrue(PreferenceManager.commit());
        assertFalse(PreferenceManager.hasPendingChanges());
        PreferenceManager.init(app);
        assertFalse(PreferenceManager.isSoundEnabled());
        assertFalse(PreferenceManager.isVibrationEnabled());
        assertEquals(7L, PreferenceManager.getChips());
        assertEquals(3, PreferenceManager.getRoundsPlayed());
        assertEquals(2, PreferenceManager.getHandsWon());
        assertEquals(id, PreferenceManager.getUserId());
    }
}
