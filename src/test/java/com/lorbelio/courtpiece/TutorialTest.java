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
        Playing p = Robolectric.buildActivity(Playing.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        Thread.sleep(6500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, p.dy.getVisibility());
        assertEquals("To decide turn, All player will get 1 card.", p.dA.getText().toString());
        p.dz.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList(p.ei.deckA), p.ep.hand);
        assertEquals(View.VISIBLE, p.g[12].getVisibility());

        ArrayList<Integer> tips = new ArrayList<>();
        int trick = 0;
        for (int k = 0; k < 600 && !p.isFinishing(); k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            int step = p.ei.sentCount - 1;
            if (p.dz.getVisibility() == View.VISIBLE) {
                tips.add(p.dC);
                p.dz.performClick();
            }
            if (p.em + p.en > trick) {
                int t = trick++;
                boolean mine = p.ei.groups[t] % 2 == 1;
                assertEquals(p.ei.order[t], mine ? p.em : p.en);
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(String.valueOf(p.ei.order[t]), (mine ? p.by : p.bG).getText().toString());
            }
            ArrayList<View> playable = new ArrayList<>();
            for (int i = 0; i < p.ep.hand.size(); i++)
                if (p.g[i].isEnabled())
                    playable.add(p.g[i]);
            if (!playable.isEmpty() && p.ep.tableCards.size() == step % 4) {
                assertEquals(1, playable.size());
                assertEquals(p.ei.deckA[step / 4], playable.get(0).getContentDescription());
                playable.get(0).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(p.ei.deckA[step / 4], p.at.getContentDescription());
            }
            if (p.ei.sentCount == 7)
                assertEquals(p.ei.deckB[1], p.au.getContentDescription());
        }
        assertEquals(13, trick);
        assertArrayEquals(new Object[]{1, 2, 4}, tips.toArray());
        assertEquals(View.VISIBLE, p.fu.getVisibility());
        assertTrue(p.isFinishing());
        Intent result = shadowOf(p).getNextStartedActivity();
        assertEquals(Winner.class.getName(), result.getComponent().getClassName());
        Winner winner = Robolectric.buildActivity(Winner.class, result).setup().get();
        assertEquals("Tutorial Complete", ((TextView) winner.findViewById(R.id.winner_title)).getText().toString());
    }
}
