/*
 * Keeps local player profiles in one SQLite table, one row per user with every stat stored as
 * text, and passes them to and from callers as string maps keyed by DataKeys. Each read or
 * read-modify-write method runs SELECT * and matches user_id in Java while scanning every row,
 * then the update methods write back with a user_id filter. Chips, big win, wins and played counts
 * are parsed from text, changed, and written back. Most methods catch and swallow or print
 * exceptions, and most close the database before returning.
 */
package com.lorbelio.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteOpenHelper;

import com.utils.DataKeys;
import com.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Random;

/**
 * Cursor positions used below follow the onCreate column order: 0 is the autoincrement id, then 1
 * user_id, 2 user_name, 3 user_image, 4 user_chip, 5 user_played, 6 user_win, 7 user_big_won.
 */
public final class UserDatabase extends SQLiteOpenHelper {
    /**
     * The methods below repeat these names as literals instead of reading these fields, so
     * renaming a column means editing those literals as well.
     */
    public final String tableName = "User";
    public final String userIdColumn = "user_id";
    public final String userNameColumn = "user_name";
    public final String userImageColumn = "user_image";
    public final String userChipColumn = "user_chip";
    public final String userPlayedColumn = "user_played";
    public final String userWinColumn = "user_win";
    public final String userBigWonColumn = "user_big_won";
    DataKeys keys = DataKeys.getInstance();
    /**
     * Bounds for the chip refill in updateChips, where nextInt gets 1000000 - 100000 + 1 = 900001.
     */
    public int minChips = 100000;
    public int maxChips = 1000000;
    public Random random = new Random();
    // Sorts users by chip count, highest first.
    Comparator<HashMap<String, String>> chipsComparator = new Comparator<HashMap<String, String>>() {
        @Override
        public final int compare(HashMap<String, String> first, HashMap<String, String> second) {
            // Long.parseLong throws on a missing or non-numeric value, so every map being compared
            // needs a numeric chipsKey entry.
            long firstChips = Long.parseLong(first.get(keys.chipsKey));
            long secondChips = Long.parseLong(second.get(keys.chipsKey));
            // Returning -1 when first holds more chips sorts it earlier; for 500 against 200 the
            // 500 entry leads. Comparing with < and > avoids the overflow that subtracting two
            // longs into an int result could cause.
            if (secondChips < firstChips) {
                return -1;
            }
            if (secondChips > firstChips) {
                return 1;
            }
            return 0;
        }
    };

    public UserDatabase(Context context) {
        // The file name and schema version 1 fix which database opens; onCreate runs only when the
        // file has no schema yet.
        super(context, "Mindi.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // Every stat column is text, so the update methods parse strings and write numbers that
        // the column's text affinity stores back as text.
        database.execSQL("create table User(id integer primary key autoincrement, user_id text, user_name text, user_image text, user_chip text, user_played text, user_win text, user_big_won text)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * Nothing checks for an existing user_id, so inserting the same id twice leaves two rows; keys
     * absent from the map become NULL columns.
     */
    public final void insertUser(HashMap<String, String> user) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("user_id", user.get(this.keys.userIdKey));
        values.put("user_name", user.get(this.keys.userNameKey));
        values.put("user_image", user.get(this.keys.userImageKey));
        values.put("user_chip", user.get(this.keys.chipsKey));
        values.put("user_played", user.get(this.keys.playedKey));
        values.put("user_win", user.get(this.keys.winKey));
        values.put("user_big_won", user.get(this.keys.bigWonKey));
        database.insert("User", null, values);
    }

    /**
     * Returns an empty map when no row matches or the query throws; if several rows share the id,
     * later matches overwrite earlier ones, so the last row wins.
     */
    public final HashMap<String, String> getUser(String userId) {
        HashMap<String, String> user = new HashMap<>();
        try {
            SQLiteDatabase database = getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM User", null);

            if (cursor.moveToFirst()) {
                for (; ; ) {
                    // Matching is done in Java rather than with a WHERE clause, so every row is
                    // read on each call.
                    if (cursor.getString(1).equals(userId)) {
                        user.put(this.keys.userIdKey, cursor.getString(1));
                        user.put(this.keys.userNameKey, cursor.getString(2));
                        user.put(this.keys.userImageKey, cursor.getString(3));
                        user.put(this.keys.chipsKey, cursor.getString(4));
                        user.put(this.keys.playedKey, cursor.getString(5));
                        user.put(this.keys.winKey, cursor.getString(6));
                        user.put(this.keys.bigWonKey, cursor.getString(7));
                    }
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            cursor.close();

            database.close();
        } catch (Exception ignored) {
        }
        return user;
    }

    /**
     * add true credits chips, false debits them; the final update only touches rows whose user_id
     * equals userId, so an unknown id changes nothing.
     */
    public final void updateChips(String userId, long chips, boolean add) {
        try {
            SQLiteDatabase database = getWritableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM User", null);
            long balance = 0L;

            if (cursor.moveToFirst()) {
                for (; ; ) {
                    if (cursor.getString(1).equals(userId)) {
                        balance = Long.parseLong(cursor.getString(4));
                    }
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            cursor.close();

            if (add) {
                balance += chips;
            } else {
                // Example: balance 300 minus 500 gives -200, which triggers the refill below; a
                // debit that lands exactly on 0 is kept.
                balance -= chips;
                // Out of chips: refill with a random amount.
                if (balance < 0L) {
                    // nextInt(900001) yields 0 to 900000, so the refilled balance falls between
                    // 100000 and 1000000 inclusive.
                    balance = minChips + random.nextInt(maxChips - minChips + 1);
                }
            }
            ContentValues values = new ContentValues();
            values.put("user_chip", balance);
            // The filter updates every row with this id, even though balance came from the last
            // matching row.
            database.update("User", values, "user_id=?", new String[]{userId});
            database.close();
        } catch (SQLiteDatabaseLockedException lockedException) {
            lockedException.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Keeps user_big_won as a running maximum: stored 5000 with bigWon 3000 is left alone, while
     * 8000 replaces it.
     */
    public final void updateBigWon(String userId, long bigWon) {
        SQLiteDatabase database = getWritableDatabase();

        try {
            Cursor cursor = database.rawQuery("SELECT * FROM User", null);
            long storedBigWon = 0L;

            if (cursor.moveToFirst()) {
                for (; ; ) {
                    if (cursor.getString(1).equals(userId)) {
                        // Long.valueOf throws on a null or non-numeric value; the catch then skips
                        // the update and the close call.
                        storedBigWon = Long.valueOf(cursor.getString(7));
                    }
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            cursor.close();
            if (bigWon > storedBigWon) {
                ContentValues values = new ContentValues();
                values.put("user_big_won", Long.valueOf(bigWon));
                database.update("User", values, "user_id=?", new String[]{userId});
            }
            database.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the last matching win count, adds one and writes it as text; with no matching row wins
     * stays 0 and the update touches no rows.
     */
    public final void incrementWins(String userId) {
        SQLiteDatabase database = getWritableDatabase();

        try {
            Cursor cursor = database.rawQuery("SELECT * FROM User", null);
            int wins = 0;

            if (cursor.moveToFirst()) {
                for (; ; ) {
                    if (cursor.getString(1).equals(userId)) {
                        wins = Integer.valueOf(cursor.getString(6));
                    }
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            cursor.close();
            ContentValues values = new ContentValues();
            values.put("user_win", String.valueOf(wins + 1));
            database.update("User", values, "user_id=?", new String[]{userId});
            database.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Same read-increment-write pattern as incrementWins, applied to the played count in column 5.
     */
    public final void incrementGamePlayed(String playUserId) {
        try {
            SQLiteDatabase database = getWritableDatabase();
            int played = 0;

            Cursor cursor = database.rawQuery("SELECT * FROM User", null);
            if (cursor.moveToFirst()) {
                for (; ; ) {
                    if (cursor.getString(1).equals(playUserId)) {
                        played = Integer.valueOf(cursor.getString(5));
                    }

                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            cursor.close();
            ContentValues values = new ContentValues();
            values.put("user_played", String.valueOf(played + 1));
            database.update("User", values, "user_id=?", new String[]{playUserId});
            database.close();
            return;
        } catch (Exception ignored) {
        }
    }

    /**
     * Lists every stored user except the id PreferenceManager reports as current, for use as
     * opponents or a leaderboard.
     */
    public final ArrayList<HashMap<String, String>> getPlayerList() {
        ArrayList<HashMap<String, String>> playerList = new ArrayList<>();
        try {
            SQLiteDatabase database = getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM User", null);

            if (cursor.moveToFirst()) {
                for (; ; ) {
                    // Skip the current user and any duplicate ids.
                    if (!cursor.getString(1).equals(PreferenceManager.getUserId())) {
                        boolean seen = false;

                        // Each row is checked against the players already kept, so the first row
                        // for an id is the one listed, unlike getUser, which keeps the last.
                        for (int i = 0; i < playerList.size(); i++) {
                            if (playerList.get(i).get(this.keys.userIdKey).equals(cursor.getString(1))) {
                                seen = true;
                            }
                        }
                        if (!seen) {
                            HashMap<String, String> player = new HashMap<>();
                            player.put(this.keys.userIdKey, cursor.getString(1));
                            player.put(this.keys.userNameKey, cursor.getString(2));
                            player.put(this.keys.userImageKey, cursor.getString(3));
                            player.put(this.keys.chipsKey, cursor.getString(4));
                            player.put(this.keys.playedKey, cursor.getString(5));
                            player.put(this.keys.winKey, cursor.getString(6));
                            player.put(this.keys.bigWonKey, cursor.getString(7));
                            playerList.add(player);
                        }
                    }
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }

            cursor.close();
            database.close();
        } catch (Exception ignored) {
        }
        // The list follows the cursor's row order; sorting by chips is left to the caller, for
        // example with chipsComparator.
        return playerList;
    }
}
