/*
 * Robolectric tests of Dashboard: the player shown at start, the exit dialog, joining a table, the
 * tutorial, and the codes its static handler handles. Helpers build the activity and drain the
 * main looper after each action, post messages to Dashboard.handler, and read text views from a
 * window or dialog. gameData and userDatabase are statics reached from the tests as well as the
 * activity, so start sets a fresh GameData before each build.
 */
package com.lorbelio.courtpiece;

import static com.lorbelio.courtpiece.Dashboard.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

import com.game.GameData;
import com.game.HandlerCodes;
import com.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * A player message cut off inside the chips value; each test appends the digits and closes the
     * JSON, sometimes with extra fields first.
     */
    static final String P = "{\"data\":{\"uid\":\"u\",\"pp\":\"\",\"un\":\"Ann\",\"iP\":\"1\",\"chips\":\"";

    static Dashboard start() {
        Start.host();
        // gameData is static; setting a new one before the build keeps state left by another test
        // out of this one.
        gameData = new GameData();
        return build();
    }

    static Dashboard build() {
        Dashboard d = Robolectric.buildActivity(Dashboard.class).setup().get();
        // Setup posts work to the main looper, so it is drained before the activity is inspected.
        idle();
        return d;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void send(int w, int a, Object o) {
        // obtainMessage puts w in what, a in arg1 and o in obj; arg2 is always 0 here.
        handler.obtainMessage(w, a, 0, o).sendToTarget();
        idle();
    }

    static String t(Window w, int id) {
        return ((TextView) w.findViewById(id)).getText().toString();
    }

    static String chips(Dashboard d) {
        return t(d.getWindow(), R.id.user_chips);
    }

    static Intent playing(Dashboard d) {
        // The shadow hands out each started intent once, so a second call sees the next launch.
        Intent i = shadowOf(d).getNextStartedActivity();
        assertEquals(Playing.class.getName(), i.getComponent().getClassName());
        return i;
    }

    static void click(Dialog g, int id) {
        g.findViewById(id).performClick();
        idle();
    }

    /** The first start makes Guest with 100,000 chips; a later start shows the stored user. */
    @Test
    public void startShowsPlayer() {
        Dashboard d = start();
        assertEquals("Guest", t(d.getWindow(), R.id.user_name));
        assertEquals("100,000 Chips", chips(d));
        // 100,000 plus 2,345 makes 102,345; the fresh build reads the database again, since the
        // first dashboard's text is not refreshed by this write.
        userDatabase.updateChips(PreferenceManager.getUserId(), 2345, true);
        assertEquals("102,345 Chips", chips(build()));
    }

    /** Back opens the exit dialog: No keeps the dashboard, Yes closes it. */
    @Test
    public void exitDialog() {
        Dashboard d = start();
        d.onBackPressed();
        assertTrue(d.exitDialog.isShowing());
        click(d.exitDialog, R.id.dialog_no);
        assertFalse(d.exitDialog.isShowing());
        assertFalse(d.isFinishing());
        d.onBackPressed();
        click(d.exitDialog, R.id.dialog_yes);
        assertTrue(d.isFinishing());
    }

    /** Play joins a table in mode H and shows the waiting view. */
    @Test
    public void playJoinsTable() {
        Dashboard d = start();
        // Play takes mode H, copies tableBet into collection and records the 100,000 chips held
        // before play.
        d.findViewById(R.id.play_button).performClick();
        idle();
        assertTrue(d.waitingView.isShowing());
        assertEquals("H", gameData.mode);
        assertEquals(d.tableBet, gameData.collection);
        assertEquals(100000, gameData.chipsBeforePlay);
    }

    /** Tutorial opens Playing in tutorial mode. */
    @Test
    public void tutorialOpensPlaying() {
        Dashboard d = start();
        d.findViewById(R.id.tutorial_button).performClick();
        assertTrue(playing(d).getBooleanExtra("Tutorial", false));
    }

    /** 1033 starts the player over from the starting chips. */
    @Test
    public void resetUser() {
        Dashboard d = start();
        userDatabase.updateChips(PreferenceManager.getUserId(), 500, true);
        // Left pending, not committed; the reset must still bring it back to 0.
        PreferenceManager.setRoundsPlayed(7);
        send(1033, 0, null);
        assertEquals("100000", userDatabase.getUser(PreferenceManager.getUserId()).get("chips"));
        assertEquals(0, PreferenceManager.getRoundsPlayed());
        assertEquals("100,000 Chips", chips(d));
    }

    /** 7777 shows the reward, OK closes it, the player is reloaded and shown. */
    @Test
    public void dailyReward() throws Exception {
        Dashboard d = start();
        // The database is credited directly; 7777 only carries the amount to show, which the
        // dialog formats as 2,500.
        userDatabase.updateChips(PreferenceManager.getUserId(), 2500, true);
        send(7777, 0, "2500");
        assertTrue(d.popupDialog.isShowing());
        assertEquals("Daily Reward", t(d.popupDialog.getWindow(), R.id.dialog_title));
        assertTrue(t(d.popupDialog.getWindow(), R.id.dialog_message).contains("2,500"));
        click(d.popupDialog, R.id.dialog_yes);
        assertFalse(d.popupDialog.isShowing());
        // The reload runs asynchronously, so this polls up to 50 times at 100 ms, idling each
        // time, until the text starts with 102.
        for (int i = 0; i < 50 && !chips(d).startsWith("102"); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("102,500 Chips", chips(d));
    }

    /** chipsCollected writes the pending changes. */
    @Test
    public void chipsCollectedCommits() {
        Dashboard d = start();
        PreferenceManager.setChips(777L);
        send(HandlerCodes.chipsCollected, 0, null);
        assertFalse(PreferenceManager.hasPendingChanges());
        // Reading SharedPreferences directly shows the pending value was written, not just visible
        // through PreferenceManager's read.
        assertEquals(777, d.getSharedPreferences("courtpiece", 0).getLong("chips", 0));
    }

    /** 2009 shows Out of Chips only with arg1 1. */
    @Test
    public void outOfChips() {
        start();
        // arg1 0 must raise no alert.
        send(2009, 0, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        send(2009, 1, null);
        AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(a.isShowing());
        assertEquals("Out of Chips", shadowOf(a).getTitle());
    }

    /** 1022 adds a player with chips and all fields, and hides the waiting view. */
    @Test
    public void playerJoins() {
        Dashboard d = start();
        send(1005, 0, null);
        send(1022, 0, P + "50\",\"MAC\":\"m\"}}");
        assertFalse(d.waitingView.isShowing());
        assertEquals(1, gameData.players.size());
        assertEquals("m", gameData.players.get(0).get("MAC"));
        // A player with chips 0 and one without iP are both left out, so the count stays at 1.
        send(1022, 0, P + "0\"}}");
        send(1022, 0, P.replace("\"iP\":\"1\",", "") + "9\"}}");
        assertEquals(1, gameData.players.size());
    }

    /** 1018 takes deck and mode and opens the table. */
    @Test
    public void tableReady() {
        Dashboard d = start();
        // deck and mode come from the message's JSON and overwrite what gameData held.
        send(1018, 0, "{\"deck\":2,\"mode\":\"K\"}");
        assertEquals(2, gameData.deck);
        assertEquals("K", gameData.mode);
        playing(d);
    }

    /** showError and the message dialog close with their OK buttons. */
    @Test
    public void errorAndMessageDialogs() {
        Dashboard d = start();
        d.showError("bad");
        AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("bad", shadowOf(a).getMessage());
        a.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(a.isShowing());
        showMessage(d, "msg", "Title");
        Dialog m = ShadowDialog.getLatestDialog();
        assertEquals("msg", t(m.getWindow(), R.id.dialog_message));
        click(m, R.id.dialog_yes);
        assertFalse(m.isShowing());
    }
}
