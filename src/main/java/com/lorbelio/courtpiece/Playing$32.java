package com.lorbelio.courtpiece;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.game.HandlerCodes;
import com.utils.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Dispatches on message.what. It always returns false, so the Handler's own handleMessage still
 * runs after this callback.
 */
class Playing$32 implements Handler.Callback {
    final Playing playing;

    Playing$32(Playing playing) {
        this.playing = playing;
    }

    public final boolean handleMessage(Message message) {
        if (message.what == 2026) return false;
        if (message.what == 2010) {
            Message message2 = new Message();
            // arg1 carries dO as 1 or 0. If Dashboard.handler is null, the message is dropped and this
            // screen still closes.
            message2.what = HandlerCodes.chipsCollected;
            if (playing.dO) {
                message2.arg1 = 1;
            } else {
                message2.arg1 = 0;
            }
            if (Dashboard.handler != null) {
                Dashboard.handler.sendMessage(message2);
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
                Playing.access$2800(playing);
                Playing.access$1400(playing, false, false);
                Playing.access$3100(playing);
                playing.ep.tableCards.clear();
                Playing.access$3200(playing);
                playing.cb.setVisibility(4);
                playing.fu.setVisibility(8);
                playing.fv.setVisibility(8);
                playing.fu.setBackgroundResource(0);
                playing.fv.setBackgroundResource(0);
                playing.f.invalidate();
                // Fails into the catch block when the payload carries no "data" object
                new JSONObject(message.obj.toString()).getJSONObject("data");
                playing.cV = 0;
                playing.dj.setVisibility(4);
                playing.ah.setVisibility(0);
                playing.ai.setVisibility(0);
                playing.aj.setVisibility(0);
                playing.ak.setVisibility(0);
                playing.cV = playing.cV / 1000;
                playing.cV = Math.round((float) playing.cV);
                playing.ep.hand.clear();
                playing.dO = false;
                playing.e();
                // When PreferenceManager.getChips is at least dI, access$3600 runs. Otherwise Dashboard
                // gets 2009 with arg1 1 and this activity finishes.
                if (PreferenceManager.getChips() >= playing.dI) {
                    Playing.access$3600(playing);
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
            playing.bs.setVisibility(0);
            playing.bA.setVisibility(0);
            playing.bk = true;
            // message.obj must be non-null here, because its text is passed on without a check.
            Playing.access$1300(playing, message.obj.toString());
        } else if (message.what == 1008) {
            playing.bs.setVisibility(0);
            playing.bA.setVisibility(0);
            playing.bk = true;
            Playing.access$1800(playing, message.obj.toString());
        } else if (message.what == 1007) {
        } else {
            if (message.what == 1020) {
            } else if (message.what == 1062) {
                // Opens Winner with Tutorial set to true, then finishes this activity.
                Intent intent = new Intent(playing.getApplicationContext(), Winner.class);
                intent.putExtra("Tutorial", true);
                playing.startActivity(intent);
                playing.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
                playing.e();
                playing.finish();
            } else if (message.what == 1016) {
                try {
                    // Applies the di filter to every view in g before the new hand is read.
                    for (int i2 = 0; i2 < playing.g.length; i2++) {
                        playing.g[i2].setColorFilter(playing.di);
                    }
                    Playing.access$2800(playing);
                    // The payload needs data.card as an array of strings and data.hukam as an int.
                    // A missing hukam throws after o() has run, leaving cg shown and bs and bA
                    // unchanged.
                    JSONObject jsonData = new JSONObject(message.obj.toString()).getJSONObject("data");
                    JSONArray cards = jsonData.getJSONArray("card");
                    playing.ep.hand.clear();
                    for (int i = 0; i < cards.length(); i++) {
                        String card = cards.getString(i);
                        playing.ep.hand.add(card);
                    }
                    playing.bk = true;
                    playing.cZ = false;
                    if (playing.X.getAnimation() != null) {
                        playing.X.clearAnimation();
                    }
                    // A 12-card hand gets the placeholder "U-0-0" so z holds 13 entries. Any other
                    // count is kept as sent.
                    if (playing.ep.hand.size() == 12) {
                        playing.ep.hand.add("U-0-0");
                    }
                    playing.o();
                    playing.X.setVisibility(8);
                    playing.Y.setVisibility(8);
                    int hukum = jsonData.getInt("hukam");
                    playing.cg.setVisibility(8);
                    // Only hukam 1 sets cO, shows the hide-a-card prompt and passes true as the
                    // second flag to access$1400.
                    if (hukum == 1) {
                        playing.cO = true;
                        playing.dy.setVisibility(0);
                        playing.dz.setVisibility(8);
                        playing.dy.setBackgroundResource(R.drawable.tutorial_back);
                        playing.dA.setText("You have to hide one card as Suprem/Hukum color. Double tap on any card to hide.");
                        Playing.access$1400(playing, true, true);
                    } else {
                        playing.cO = false;
                        Playing.access$1400(playing, true, false);
                    }
                    playing.bs.setVisibility(0);
                    playing.bA.setVisibility(0);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return false;
    }
}
