package com.lorbelio.courtpiece;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.game.HandlerCodes;
import com.utils.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Dispatches on message.what. It always returns false, so the Handler's own handleMessage still
 * runs after this callback.
 */
class TableMessageCallback implements Handler.Callback {
    final Playing playing;

    TableMessageCallback(Playing playing) {
        this.playing = playing;
    }

    public final boolean handleMessage(Message message) {
        if (message.what == 2026) return false;
        if (message.what == 2010) {
            Message leaveMessage = new Message();
            // arg1 carries dO as 1 or 0. If Dashboard.handler is null, the message is dropped and
            // this screen still closes.
            leaveMessage.what = HandlerCodes.chipsCollected;
            if (playing.dO) {
                leaveMessage.arg1 = 1;
            } else {
                leaveMessage.arg1 = 0;
            }
            if (Dashboard.handler != null) {
                Dashboard.handler.sendMessage(leaveMessage);
            }
            playing.finish();
            // The transition is set right after finish() so it applies to this exit.
            playing.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
            System.gc();
        } else if (message.what == 1017) {
            try {
                // The rounds-played counter is bumped first, so it counts even when the JSON
                // parse below throws.
                PreferenceManager.setRoundsPlayed(PreferenceManager.getRoundsPlayed() + 1);
                Playing.clearSlots(playing);
                Playing.setHandPlayable(playing, false, false);
                Playing.resetHands(playing);
                playing.gameData.tableCards.clear();
                Playing.clearHukam(playing);
                playing.potBox.setVisibility(View.INVISIBLE);
                playing.hukamCard.setVisibility(View.GONE);
                playing.hukamMark.setVisibility(View.GONE);
                playing.hukamCard.setBackgroundResource(0);
                playing.hukamMark.setBackgroundResource(0);
                playing.table.invalidate();
                // Fails into the catch block when the payload carries no "data" object
                new JSONObject(message.obj.toString()).getJSONObject("data");
                playing.countdown = 0;
                playing.waitingOverlay.setVisibility(View.INVISIBLE);
                playing.seat1.setVisibility(View.VISIBLE);
                playing.seat2.setVisibility(View.VISIBLE);
                playing.seat3.setVisibility(View.VISIBLE);
                playing.seat4.setVisibility(View.VISIBLE);
                playing.countdown = playing.countdown / 1000;
                playing.countdown = Math.round(playing.countdown);
                playing.gameData.hand.clear();
                playing.dO = false;
                playing.stopTimers();
                // When PreferenceManager.getChips is at least boot, startRound runs. Otherwise
                // Dashboard gets 2009 with arg1 1 and this activity finishes.
                if (PreferenceManager.getChips() >= playing.boot) {
                    Playing.startRound(playing);
                } else {
                    Message msg = new Message();
                    msg.what = 2009;
                    msg.arg1 = 1;
                    if (Dashboard.handler != null) {
                        Dashboard.handler.sendMessage(msg);
                    }
                    playing.finish();
                    playing.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (message.what == 1083) {
        } else if (message.what == 1013) {
            playing.myTeamBox.setVisibility(View.VISIBLE);
            playing.otherTeamBox.setVisibility(View.VISIBLE);
            playing.bk = true;
            // message.obj must be non-null here, because its text is passed on without a check.
            Playing.startTurn(playing, message.obj.toString());
        } else if (message.what == 1008) {
            playing.myTeamBox.setVisibility(View.VISIBLE);
            playing.otherTeamBox.setVisibility(View.VISIBLE);
            playing.bk = true;
            Playing.winTrick(playing, message.obj.toString());
        } else if (message.what == 1007) {
        } else {
            if (message.what == 1020) {
            } else if (message.what == 1062) {
                // Opens Winner with Tutorial set to true, then finishes this activity.
                Intent intent = new Intent(playing.getApplicationContext(), Winner.class);
                intent.putExtra("Tutorial", true);
                playing.startActivity(intent);
                playing.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
                playing.stopTimers();
                playing.finish();
            } else if (message.what == 1016) {
                try {
                    // Applies the lockedFilter filter to every view in handCards before the new
                    // hand is read.
                    for (int i = 0; i < playing.handCards.length; i++) {
                        playing.handCards[i].setColorFilter(playing.lockedFilter);
                    }
                    Playing.clearSlots(playing);
                    // The payload needs data.card as an array of strings and data.hukam as an int.
                    // A missing hukam throws after showHand() has run, leaving countdownText shown
                    // and myTeamBox and otherTeamBox unchanged.
                    JSONObject jsonData = new JSONObject(message.obj.toString()).getJSONObject("data");
                    JSONArray cards = jsonData.getJSONArray("card");
                    playing.gameData.hand.clear();
                    for (int i = 0; i < cards.length(); i++) {
                        String card = cards.getString(i);
                        playing.gameData.hand.add(card);
                    }
                    playing.bk = true;
                    playing.roundOver = false;
                    if (playing.dealCard.getAnimation() != null) {
                        playing.dealCard.clearAnimation();
                    }
                    // A 12-card hand gets the placeholder "U-0-0" so the hand holds 13 entries. Any
                    // other count is kept as sent.
                    if (playing.gameData.hand.size() == 12) {
                        playing.gameData.hand.add("U-0-0");
                    }
                    playing.showHand();
                    playing.dealCard.setVisibility(View.GONE);
                    playing.deckCard.setVisibility(View.GONE);
                    int hukum = jsonData.getInt("hukam");
                    playing.countdownText.setVisibility(View.GONE);
                    // Only hukam 1 sets hidingHukam, shows the hide-a-card prompt and passes true
                    // as the second flag to setHandPlayable.
                    if (hukum == 1) {
                        playing.hidingHukam = true;
                        playing.tipBox.setVisibility(View.VISIBLE);
                        playing.tipOk.setVisibility(View.GONE);
                        playing.tipBox.setBackgroundResource(R.drawable.tutorial_back);
                        playing.tipText.setText("You have to hide one card as Suprem/Hukum color. Double tap on any card to hide.");
                        Playing.setHandPlayable(playing, true, true);
                    } else {
                        playing.hidingHukam = false;
                        Playing.setHandPlayable(playing, true, false);
                    }
                    playing.myTeamBox.setVisibility(View.VISIBLE);
                    playing.otherTeamBox.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
