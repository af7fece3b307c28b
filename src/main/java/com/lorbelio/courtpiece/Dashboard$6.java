package com.lorbelio.courtpiece;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.game.HandlerCodes;
import com.utils.PreferenceManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class Dashboard$6 implements Handler.Callback {
    final Dashboard this$0;

    Dashboard$6(Dashboard dashboard) {
        this$0 = dashboard;
    }

    /**
     * Returns false for every message, so the Handler's own handleMessage still runs after this
     * callback.
     */
    @Override
    public final boolean handleMessage(Message message) {
        // Order matters: reset first, then reload the local user, then refresh so the UI shows the
        // reloaded values.
        if (message.what == 1033) {
            this$0.resetUser();
            Dashboard.loadLocalUser();
            this$0.refreshUserInfo();
        } else if (message.what == 7777) {
            // obj must be the reward amount as a decimal string, or Long.parseLong throws.
            String str = String.valueOf(message.obj);
            Log.e("data1234567", String.valueOf(str));
            Dashboard.access$400(this$0, "Daily Reward", "You Have Collect " + Dashboard.gameData.formatChips(Long.parseLong(str)) + " Chips...");
            this$0.new DailyRewardTask().execute(new String[0]);
        } else if (message.what == HandlerCodes.chipsCollected) {
            try {
                // If nothing was committed here (no pending changes, a false result or an
                // exception), commit() is tried again below.
                this$0.committed = false;
                if ((PreferenceManager.hasPendingChanges()) && (PreferenceManager.commit())) {
                    this$0.committed = true;
                }
                Log.e("Collection 1st log", "" + Dashboard.gameData.collection);
                Log.e("ChipBeforePlay 1st log", "" + Dashboard.gameData.chipsBeforePlay);
                Log.e("GetChips 1st log", "" + PreferenceManager.getChips());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                if (!(this$0.committed)) {
                    PreferenceManager.commit();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if ((message.what != 2026) && (message.what != 2027)) {
            if (message.what == 2009) {
                // Only arg1 == 1 shows the alert.
                if (message.arg1 == 1) {
                    Dashboard.gameData.showAlert(this$0, true, true, "You have not enough chips to play in this table.", "Out of Chips");
                }
            } else if (message.what == 1005) {
                Dashboard.access$500(this$0, "H", this$0.tableBet, this$0.tableType);
            } else if (message.what == 1022) {
                try {
                    this$0.waitingView.hide();
                    JSONObject data = new JSONObject(message.obj.toString()).getJSONObject("data");
                    HashMap<String, String> player = new HashMap<>();
                    player.put("uid", data.getString("uid"));
                    player.put("pp", data.getString("pp"));
                    player.put("un", data.getString("un"));
                    player.put("iP", data.getString("iP"));
                    player.put("chips", data.getString("chips"));
                    // MAC is optional. Any other absent field throws JSONException, and the player
                    // is not added.
                    if (data.has("MAC")) {
                        player.put("MAC", data.getString("MAC"));
                    }
                    player.put("seat", "" + Dashboard.gameData.seat);
                    // A player with zero or negative chips is never added to gameData.players.
                    if (Long.parseLong(data.getString("chips")) <= 0L) {
                        this$0.waitingView.hide();
                        return false;
                    }
                    Dashboard.gameData.players.add(player);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            } else if (message.what == 1018) {
                try {
                    // On a parse failure, deck and mode stay unchanged, but the activity still
                    // starts.
                    JSONObject table = new JSONObject(message.obj.toString());
                    Dashboard.gameData.deck = table.getInt("deck");
                    Dashboard.gameData.mode = table.getString("mode");
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                Intent intent = new Intent(this$0.getApplicationContext(), Playing.class);
                intent.addFlags(67239936);
                this$0.startActivity(intent);
                this$0.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
            } else if (message.arg1 == 5252552) {
                // Acts only if a client exists and the client is not connected, then sets the signed-in flag
                // true.
                if ((Dashboard.googleApiClient != null) && (!Dashboard.googleApiClient.isConnected())) {
                    Dashboard.googleApiClient.connect();
                    PreferenceManager.setGoogleSignedIn(true);
                }
            } else if ((message.arg1 == 52525522) && (Dashboard.googleApiClient != null) && (Dashboard.googleApiClient.isConnected())) {
                Dashboard.signOut();
                PreferenceManager.setGoogleSignedIn(false);
            }
        }
        return false;
    }
}
