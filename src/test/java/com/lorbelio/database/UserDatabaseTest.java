/*
 * Checks UserDatabase on the Robolectric application: a round trip, chip and big-win updates,
 * counters, and the player list. PreferenceManager.init runs first because it supplies the local
 * user id that getPlayerList leaves out.
 */
package com.lorbelio.database;

import static org.junit.Assert.*;

import android.app.Application;

import com.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserDatabaseTest {
    /**
     * Fills every column with "0" first, so getUser has to return a map equal to the whole row.
     */
    static HashMap<String, String> user(String id, String name) {
        HashMap<String, String> u = new HashMap<>();
        for (String k : new String[]{"uid", "un", "pp", "chips", "played", "win", "bigWon"})
            u.put(k, "0");
        u.put("uid", id);
        u.put("un", name);
        u.put("chips", "100");
        return u;
    }

    /** A stored user reads back; chips, big win and counters update; the player list skips the local user and repeats. */
    @Test
    public void users() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.init(app);
        UserDatabase db = new UserDatabase(app);
        HashMap<String, String> a = user("a", "Ann");
        db.insertUser(a);
        assertEquals(a, db.getUser("a"));
        // true adds and false subtracts: 100 + 50 − 30 = 120.
        db.updateChips("a", 50, true);
        db.updateChips("a", 30, false);
        assertEquals("120", db.getUser("a").get("chips"));
        // Subtracting exactly the balance leaves 0.
        db.updateChips("a", 120, false);
        assertEquals("0", db.getUser("a").get("chips"));
        // Subtracting 1 from 0 is expected to give a balance between 100000 and 1000000 rather
        // than −1.
        db.updateChips("a", 1, false);
        long c = Long.parseLong(db.getUser("a").get("chips"));
        assertTrue(c >= 100000 && c <= 1000000);
        // bigWon keeps the larger value: 10, then 5, stays 10.
        db.updateBigWon("a", 10);
        db.updateBigWon("a", 5);
        assertEquals("10", db.getUser("a").get("bigWon"));
        db.incrementWins("a");
        db.incrementGamePlayed("a");
        db.incrementGamePlayed("a");
        assertEquals("1", db.getUser("a").get("win"));
        assertEquals("2", db.getUser("a").get("played"));
        db.insertUser(user(PreferenceManager.getUserId(), "Me"));
        db.insertUser(user("b", "Bo"));
        // A second insert with the same uid does not replace the first row, so "Bo" remains.
        db.insertUser(user("b", "Bob"));
        List<HashMap<String, String>> list = db.getPlayerList();
        // Two rows, "a" then "b", in insertion order; the row with the local user's id is
        // excluded.
        assertEquals(2, list.size());
        assertEquals("a", list.get(0).get("uid"));
        assertEquals("Bo", list.get(1).get("un"));
    }
}
