/*
 * Robolectric tests of the Playing table driven by server messages. open builds a Dashboard, gives
 * it a boot of 500, sends 1005 and 1018 through its handler, and builds Playing from the intent
 * the dashboard started; later messages go to Playing.handler with their JSON wrapped under data.
 * The main looper is advanced in simulated time so delayed steps and animations run. The last
 * tests follow a round to Winner and check chips and stats in UserDatabase and PreferenceManager.
 */
package com.lorbelio.courtpiece;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.GameData;
import com.lorbelio.database.UserDatabase;
import com.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PlayingTest {
    /**
     * The first twelve cards of a hand as an open JSON array; each test either appends a
     * thirteenth card or just closes it.
     */
    static final String HAND = "[\"F-8-0\",\"F-9-0\",\"S-10-0\",\"S-11-0\",\"L-12-0\",\"L-13-0\",\"K-14-0\",\"K-8-1\",\"F-10-1\",\"S-12-1\",\"L-9-1\",\"K-11-1\"";
    Dashboard dashboard;
    Playing p;

    /** The dashboard joins a table of boot 500 and the server's 1018 opens it. */
    void open() {
        Start.host();
        Dashboard.gameData = new GameData();
        dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        // Set before the join messages so the table opens with a boot of 500.
        dashboard.tableBet = 500;
        Dashboard.handler.sendEmptyMessage(1005);
        Dashboard.handler.sendMessage(Message.obtain(null, 1018, "{\"deck\":1,\"mode\":\"H\"}"));
        idle(0);
        // Playing is built from the dashboard's own started intent, so it gets the extras set when
        // 1018 was handled.
        p = Robolectric.buildActivity(Playing.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        idle(0);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void send(int what, String data) {
        Playing.handler.sendMessage(Message.obtain(null, what, "{\"data\":" + data + "}"));
        // 3000 ms of looper time lets delayed steps finish before the test asserts.
        idle(3000);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The table opens with its bet and the countdown, then the waiting overlay. */
    @Test
    public void tableOpens() throws Exception {
        open();
        // A boot-500 table shows a bet of 2,000.
        assertEquals(" 2,000\nBet", text(p.betText));
        assertEquals("New round will start in 5", text(p.countdownText));
        // Real time passes here as well as looper time, so the five-second countdown can run out;
        // idle(0) then runs what it posted.
        Thread.sleep(6500);
        idle(0);
        assertEquals(View.VISIBLE, p.waitingOverlay.getVisibility());
        assertEquals(View.GONE, p.countdownText.getVisibility());
    }

    /** 1017 starts a round when the chips cover the boot; otherwise the dashboard says so and the table closes. */
    @Test
    public void roundStarts() {
        open();
        int played = PreferenceManager.getRoundsPlayed();
        // Sent raw rather than through send; rounds played must grow by one per round.
        Playing.handler.sendMessage(Message.obtain(null, 1017, "{}"));
        idle(3000);
        assertEquals(played + 1, PreferenceManager.getRoundsPlayed());
        assertEquals(View.INVISIBLE, p.potBox.getVisibility());
        // Set by hand so the next round is seen to reset the count to 0.
        p.myTeamHands = 5;
        send(1017, "{}");
        assertEquals("0", text(p.myTeamHandsText));
        assertEquals(View.VISIBLE, p.potBox.getVisibility());
        // The chips still cover the boot, so the round starts and shows the full 100,000.
        assertEquals("100,000", text(p.chipsView));
        assertEquals(2, p.seat4Deals);
        assertEquals(View.GONE, p.dealCard.getVisibility());
        assertEquals(played + 2, PreferenceManager.getRoundsPlayed());
        // 400 is below the 500 boot, so the next 1017 closes the table and the dashboard raises
        // Out of Chips.
        PreferenceManager.setChips(400L);
        send(1017, "{}");
        assertTrue(p.isFinishing());
        assertEquals("Out of Chips", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** 1016 shows a playable hand; 12 cards get "U-0-0"; with hukam 1 a double tap hides a card face down. */
    @Test
    public void handArrives() {
        open();
        send(1016, "{\"card\":" + HAND + ",\"F-11-0\"],\"hukam\":0}");
        // The thirteenth card fills slot 12 and the hand is enabled for play.
        assertEquals("F-11-0", p.handCards[12].getContentDescription());
        assertTrue(p.handCards[0].isEnabled());
        // With only twelve cards and hukam 1, slot 12 holds "U-0-0".
        send(1016, "{\"card\":" + HAND + "],\"hukam\":1}");
        assertEquals("U-0-0", p.gameData.hand.get(12));
        assertEquals(View.VISIBLE, p.tipBox.getVisibility());
        // Two clicks on one card are the double tap: S-10-0 goes face down as the hukam card, the
        // hand drops from 13 to 12 and is disabled.
        p.handCards[2].performClick();
        p.handCards[2].performClick();
        assertEquals(View.VISIBLE, p.hukamCard.getVisibility());
        assertEquals(12, p.gameData.hand.size());
        assertFalse(p.gameData.hand.contains("S-10-0"));
        assertFalse(p.handCards[0].isEnabled());
    }

    /** 1013 marks the seat on turn; on the player's seat the hand is playable and a tap plays a card. */
    @Test
    public void turns() {
        open();
        send(1016, "{\"card\":" + HAND + ",\"F-11-0\"],\"hukam\":0}");
        // Seat 2 then seat 1; only the seat on turn stays selected, and seat 1 enables the hand.
        send(1013, "{\"seat\":2}");
        assertTrue(p.seat2.isSelected());
        send(1013, "{\"seat\":1}");
        assertFalse(p.seat2.isSelected());
        assertTrue(p.seat1.isSelected());
        assertTrue(p.handCards[3].isEnabled());
        // Index 3 holds S-11-0, which must land in slot1 and end the turn.
        p.handCards[3].performClick();
        idle(0);
        assertEquals("S-11-0", p.slot1.getContentDescription());
        assertEquals(View.VISIBLE, p.slot1.getVisibility());
        assertFalse(p.seat1.isSelected());
        assertFalse(p.handCards[0].isEnabled());
    }

    /** 1008: the winner's team counts the hand, the cards are collected and the winner gets the turn. */
    @Test
    public void trickWon() {
        open();
        int hands = PreferenceManager.getHandsWon();
        // Seat 3 counts for the player's team and raises hands won; seat 4 counts for the other
        // team and leaves it unchanged.
        send(1008, "{\"seat\":3}");
        assertEquals("1", text(p.myTeamHandsText));
        assertEquals(View.GONE, p.collectCards[3].getVisibility());
        assertEquals(hands + 1, PreferenceManager.getHandsWon());
        assertTrue(p.seat3.isSelected());
        send(1008, "{\"seat\":4}");
        assertEquals("1", text(p.otherTeamHandsText));
        assertEquals(hands + 1, PreferenceManager.getHandsWon());
        assertTrue(p.seat4.isSelected());
    }

    /** At 13 hands the Winner screen opens; a win is stored and the button returns to the dashboard. */
    @Test
    public void roundWon() {
        open();
        // 12 plus this hand makes 13, ending the round; a 13 to 0 result comes with
        // isShowDoublePay true.
        p.myTeamHands = 12;
        send(1008, "{\"seat\":1}");
        Intent intent = shadowOf(p).getNextStartedActivity();
        assertEquals(13, intent.getIntExtra("MY_HAND", 0));
        assertEquals(0, intent.getIntExtra("OPPO_HAND", -1));
        assertEquals(500L, intent.getLongExtra("BOOT_VALUE", 0));
        assertTrue(intent.getBooleanExtra("WINNER", false));
        assertTrue(intent.getBooleanExtra("isShowDoublePay", false));
        Winner winner = Robolectric.buildActivity(Winner.class, intent).setup().get();
        assertEquals("You Won!", text(winner.findViewById(R.id.winner_title)));
        HashMap<String, String> user = new UserDatabase(winner).getUser(PreferenceManager.getUserId());
        // 100,000 plus 2 times the 500 boot gives 101,000, with one played, one win and bigWon
        // 1,000.
        assertEquals("101000", user.get("chips"));
        assertEquals("1", user.get("played"));
        assertEquals("1", user.get("win"));
        assertEquals("1000", user.get("bigWon"));
        assertEquals(101000L, PreferenceManager.getChips());
        winner.findViewById(R.id.winner_button).performClick();
        assertTrue(winner.isFinishing());
        assertEquals(Dashboard.class.getName(), shadowOf(winner).getNextStartedActivity().getComponent().getClassName());
    }

    /** 13 hands to the other side: double pay, one boot at the table and one in the result. */
    @Test
    public void roundLostByThirteen() {
        open();
        p.otherTeamHands = 12;
        send(1008, "{\"seat\":2}");
        // The table already took one boot: 100,000 minus 500 gives 99,500.
        assertEquals(99500L, PreferenceManager.getChips());
        Intent intent = shadowOf(p).getNextStartedActivity();
        assertFalse(intent.getBooleanExtra("WINNER", true));
        Winner winner = Robolectric.buildActivity(Winner.class, intent).setup().get();
        assertEquals("You Lost", text(winner.findViewById(R.id.winner_title)));
        HashMap<String, String> user = new UserDatabase(winner).getUser(PreferenceManager.getUserId());
        // Winner takes the second boot, leaving 99,000, and records no win.
        assertEquals("99000", user.get("chips"));
        assertEquals("0", user.get("win"));
        assertEquals(99000L, PreferenceManager.getChips());
    }

    /** Back leaves the table and the dashboard commits the chips. */
    @Test
    public void backLeaves() {
        open();
        // open leaves uncommitted changes; leaving through back must get them written.
        assertTrue(PreferenceManager.hasPendingChanges());
        p.onBackPressed();
        idle(0);
        assertTrue(p.isFinishing());
        assertFalse(PreferenceManager.hasPendingChanges());
    }

    /** The sound and vibration switches store the setting and change their icons. */
    @Test
    public void switches() {
        open();
        // setChecked fires the switch listeners, which store the setting and swap the icon.
        p.soundSwitch.setChecked(false);
        p.vibrationSwitch.setChecked(false);
        assertFalse(PreferenceManager.isSoundEnabled());
        assertFalse(PreferenceManager.isVibrationEnabled());
        assertEquals(R.drawable.icnsoundoff1, shadowOf(((ImageView) p.soundIcon).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icnvibrationoff1, shadowOf(p.vibrationIcon.getDrawable()).getCreatedFromResId());
        p.soundSwitch.setChecked(true);
        // Only checks that the icon is no longer the off drawable.
        assertNotEquals(R.drawable.icnsoundoff1, shadowOf(p.soundIcon.getDrawable()).getCreatedFromResId());
    }
}
