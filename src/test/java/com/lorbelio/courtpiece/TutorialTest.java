/*
 * Plays the tutorial as a user would, from Dashboard through Playing to Winner, and checks every
 * step against the script in p.cardDealer. The main loop advances looper time in 100 ms steps, at
 * most 600 times (60 s). On each pass it dismisses any tip, checks one finished trick's team score
 * and plays the single enabled card when the user's turn comes. At the end it expects 13 tricks,
 * tips at tricks 1, 2 and 4, and a Winner screen titled "Tutorial Complete".
 */
package com.lorbelio.courtpiece;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    /** From the Tutorial button to the Winner screen, as a user plays it. */
    @Test
    public void tutorialPlaysToTheEnd() throws Exception {
        Start.host();
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        dashboard.findViewById(R.id.tutorial_button).performClick();
        // Builds Playing from the Intent that Dashboard started, so Playing receives whatever
        // extras the tutorial button put in it.
        Playing p = Robolectric.buildActivity(Playing.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        // Blocks the test thread for 6.5 s of wall-clock time, then runs the main-thread tasks
        // that are due, before the first tip is checked.
        Thread.sleep(6500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, p.tipBox.getVisibility());
        assertEquals("To decide turn, All player will get 1 card.", p.tipText.getText().toString());
        p.tipOk.performClick();
        // Two seconds of looper time let the deal finish; the hand then matches deckA in order,
        // and index 12 shows there are 13 card views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList(p.cardDealer.deckA), p.gameData.hand);
        assertEquals(View.VISIBLE, p.handCards[12].getVisibility());

        ArrayList<Integer> tips = new ArrayList<>();
        // Counts the tricks whose scores have been checked so far.
        int trick = 0;
        for (int k = 0; k < 600 && !p.isFinishing(); k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Index of the last card sent. step / 4 picks the user's card in deckA and step % 4 is
            // how many cards lie on the table at the user's turn; for example, sentCount 7 gives
            // step 6, deckA[1], played after 2 table cards.
            int step = p.cardDealer.sentCount - 1;
            if (p.tipOk.getVisibility() == View.VISIBLE) {
                tips.add(p.trickNumber);
                p.tipOk.performClick();
            }
            // Only one trick is checked per pass, so if two end together the next pass catches up.
            if (p.myTeamHands + p.otherTeamHands > trick) {
                int t = trick++;
                // An odd group means the user's team took trick t, and order[t] is that team's
                // expected running count.
                boolean mine = p.cardDealer.groups[t] % 2 == 1;
                assertEquals(p.cardDealer.order[t], mine ? p.myTeamHands : p.otherTeamHands);
                // Lets the score label update before its text is compared.
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(String.valueOf(p.cardDealer.order[t]), (mine ? p.myTeamHandsText : p.otherTeamHandsText).getText().toString());
            }
            ArrayList<View> playable = new ArrayList<>();
            for (int i = 0; i < p.gameData.hand.size(); i++)
                if (p.handCards[i].isEnabled())
                    playable.add(p.handCards[i]);
            // Plays only when the table holds the scripted number of cards; exactly one card may
            // be enabled then.
            if (!playable.isEmpty() && p.gameData.tableCards.size() == step % 4) {
                assertEquals(1, playable.size());
                assertEquals(p.cardDealer.deckA[step / 4], playable.get(0).getContentDescription());
                playable.get(0).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(p.cardDealer.deckA[step / 4], p.slot1.getContentDescription());
            }
            if (p.cardDealer.sentCount == 7)
                assertEquals(p.cardDealer.deckB[1], p.slot2.getContentDescription());
        }
        // All 13 tricks were counted, and tips appeared at tricks 1, 2 and 4.
        assertEquals(13, trick);
        assertArrayEquals(new Object[]{1, 2, 4}, tips.toArray());
        assertEquals(View.VISIBLE, p.hukamCard.getVisibility());
        assertTrue(p.isFinishing());
        Intent result = shadowOf(p).getNextStartedActivity();
        assertEquals(Winner.class.getName(), result.getComponent().getClassName());
        Winner winner = Robolectric.buildActivity(Winner.class, result).setup().get();
        assertEquals("Tutorial Complete", ((TextView) winner.findViewById(R.id.winner_title)).getText().toString());
    }
}
