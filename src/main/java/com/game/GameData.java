package com.game;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The game in progress, shared by the dashboard and the table.
 */
public final class GameData {
    public int seat;
    public ArrayList<HashMap<String, String>> players = new ArrayList<>();
    public int deck;
    public String mode;
    /**
     * The boot of the table that is joined.
     */
    public long collection;
    public long chipsBeforePlay;
    /**
     * The player's hand, as card strings such as "F-12-1".
     */
    public ArrayList<String> hand = new ArrayList<>();
    /**
     * The cards on the table.
     */
    public ArrayList<String> tableCards = new ArrayList<>();
    /**
     * The seat that leads next.
     */
    public int leadSeat;

    public String formatChips(long chips) {
        return String.format(Locale.US, "%,d", chips);
    }

    public void showAlert(Activity activity, boolean cancelable, boolean withButton, String message, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable);
        if (withButton)
            builder.setPositiveButton("OK", null);
        builder.show();
    }
}
