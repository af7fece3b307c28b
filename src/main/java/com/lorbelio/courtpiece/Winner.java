/*
 * Shows how a round ended and records it for the local player. onCreate reads the round's extras,
 * writes the title and result text, then updates the user database and copies the new chip total
 * into PreferenceManager, committing it at once. A tutorial intent returns early, so it records
 * nothing. The single button goes back to the dashboard.
 */
package com.lorbelio.courtpiece;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lorbelio.database.UserDatabase;
import com.utils.DataKeys;
import com.utils.PreferenceManager;

/**
 * The round's result, which it stores for the local player, and the way back to the dashboard.
 */
public class Winner extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.winner);
        TextView title = (TextView) findViewById(R.id.winner_title);
        TextView result = (TextView) findViewById(R.id.winner_result);
        findViewById(R.id.winner_button).setOnClickListener(view -> {
            // CLEAR_TOP with SINGLE_TOP reuses the Dashboard already on the stack rather than
            // adding another; finish then removes this screen.
            startActivity(new Intent(this, Dashboard.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
            overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
        });

        Intent intent = getIntent();
        if (intent.getBooleanExtra("Tutorial", false)) {
            title.setText("Tutorial Complete");
            result.setText("You have learnt how to play. Join a table to play for chips!");
            return;
        }
        int myHands = intent.getIntExtra("MY_HAND", 0);
        int otherHands = intent.getIntExtra("OPPO_HAND", 0);
        long boot = intent.getLongExtra("BOOT_VALUE", 0);
        boolean won = intent.getBooleanExtra("WINNER", false);
        boolean doublePay = intent.getBooleanExtra("isShowDoublePay", false);
        // A loss by 13 hands was already charged its second boot by the table.
        long amount = doublePay ? 2 * boot : boot;
        title.setText(won ? "You Won!" : "You Lost");
        result.setText("Your team: " + myHands + " hands\nOpponents: " + otherHands + " hands\n"
                + (won ? "+" : "-") + Dashboard.gameData.formatChips(amount) + " Chips" + (doublePay ? "\nDouble pay" : ""));

        UserDatabase database = new UserDatabase(this);
        String userId = PreferenceManager.getUserId();
        // Games played goes up on every recorded round, won or lost.
        database.incrementGamePlayed(userId);
        if (won) {
            database.incrementWins(userId);
            database.updateBigWon(userId, amount);
            database.updateChips(userId, amount, true);
        } else {
            // Only one boot is taken here: in the tests a loss by 13 goes from 100,000 to 99,500
            // at the table and to 99,000 here.
            database.updateChips(userId, boot, false);
        }
        // Reading the total back from the database keeps the preference equal to the stored chips,
        // whichever branch ran.
        PreferenceManager.setChips(Long.parseLong(database.getUser(userId).get(DataKeys.getInstance().chipsKey)));
        PreferenceManager.commit();
    }
}
