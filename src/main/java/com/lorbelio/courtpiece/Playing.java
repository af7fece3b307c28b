package com.lorbelio.courtpiece;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.GameData;
import com.lorbelio.database.UserDatabase;
import com.utils.CardDealer;
import com.utils.DisplayConfig;
import com.utils.PreferenceManager;
import com.utils.SoundManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Timer;

/**
 * The table: four seats in two teams (the player's seat cQ with cS against the others), driven by
 * the messages to handler, from the game's server or from the tutorial's CardDealer.
 */
public class Playing extends Activity implements View.OnClickListener {
    public static Handler handler;

    TextView by, bN, bG, bU, bd, cg, dA, cc, chipsView;
    ImageView[] be = new ImageView[4];
    ImageView[] dY = new ImageView[7];
    ImageView[] g = new ImageView[13];
    View dy, cb, f, dj, ah, ai, aj, ak, bs, bA, X, Y, cf, eD, e_3, dq, cd;
    Button dz;
    ImageView fu, fv, eE, eF, at, au, av, aw;
    CompoundButton cl, vibrationSwitch;

    int em, en, cV, dD, dC, eR, eS, eT, eU;
    int cQ = 1;
    int cS = 3;
    // Darkens the cards that can't be played.
    int di = 0x99000000;
    boolean bh, dB, dO, cO, bk, cZ, resumed;
    long dI;
    Timer cU;
    String eq;
    Animation ea;
    CardDealer ei;
    GameData ep = Dashboard.gameData;
    UserDatabase et;
    DisplayConfig dW = DisplayConfig.getInstance();
    SoundManager dX;
    // Runs this screen's own posts, which e() drops.
    Handler uiHandler = new Handler(Looper.getMainLooper());
    String hukam;
    int playedSeat;
    int tapIndex = -1;
    long tapTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playing);
        by = (TextView) findViewById(R.id.my_team_hands);
        bN = (TextView) findViewById(R.id.my_team_hands_small);
        bG = (TextView) findViewById(R.id.other_team_hands);
        bU = (TextView) findViewById(R.id.other_team_hands_small);
        bd = (TextView) findViewById(R.id.table_count);
        cg = (TextView) findViewById(R.id.countdown_text);
        dA = (TextView) findViewById(R.id.tip_text);
        cc = (TextView) findViewById(R.id.bet_text);
        chipsView = (TextView) findViewById(R.id.chips_text);
        int[] collectIds = {R.id.collect_1, R.id.collect_2, R.id.collect_3, R.id.collect_4};
        for (int i = 0; i < be.length; i++)
            be[i] = (ImageView) findViewById(collectIds[i]);
        int[] coinIds = {R.id.coin_1, R.id.coin_2, R.id.coin_3, R.id.coin_4, R.id.coin_5, R.id.coin_6, R.id.coin_7};
        for (int i = 0; i < dY.length; i++)
            dY[i] = (ImageView) findViewById(coinIds[i]);
        int[] handIds = {R.id.hand_1, R.id.hand_2, R.id.hand_3, R.id.hand_4, R.id.hand_5, R.id.hand_6, R.id.hand_7,
                R.id.hand_8, R.id.hand_9, R.id.hand_10, R.id.hand_11, R.id.hand_12, R.id.hand_13};
        for (int i = 0; i < g.length; i++) {
            g[i] = (ImageView) findViewById(handIds[i]);
            g[i].setOnClickListener(this);
        }
        dy = findViewById(R.id.tip_box);
        dz = (Button) findViewById(R.id.tip_ok);
        dz.setOnClickListener(this);
        cb = findViewById(R.id.pot_box);
        cd = findViewById(R.id.pot_coins);
        f = findViewById(R.id.table);
        dj = findViewById(R.id.waiting_overlay);
        e_3 = findViewById(R.id.waiting_box);
        eD = findViewById(R.id.waiting_text);
        ah = findViewById(R.id.seat_1);
        ai = findViewById(R.id.seat_2);
        aj = findViewById(R.id.seat_3);
        ak = findViewById(R.id.seat_4);
        at = (ImageView) findViewById(R.id.slot_1);
        au = (ImageView) findViewById(R.id.slot_2);
        av = (ImageView) findViewById(R.id.slot_3);
        aw = (ImageView) findViewById(R.id.slot_4);
        bs = findViewById(R.id.my_team_box);
        bA = findViewById(R.id.other_team_box);
        X = findViewById(R.id.deal_card);
        Y = findViewById(R.id.deck_card);
        cf = findViewById(R.id.hand);
        dq = findViewById(R.id.turn_banner);
        fu = (ImageView) findViewById(R.id.hukam_card);
        fv = (ImageView) findViewById(R.id.hukam_mark);
        eE = (ImageView) findViewById(R.id.sound_icon);
        eF = (ImageView) findViewById(R.id.vibration_icon);
        cl = (CompoundButton) findViewById(R.id.sound_switch);
        vibrationSwitch = (CompoundButton) findViewById(R.id.vibration_switch);
        cl.setChecked(PreferenceManager.isSoundEnabled());
        eE.setImageResource(PreferenceManager.isSoundEnabled() ? R.drawable.icnsoundon1 : R.drawable.icnsoundoff1);
        cl.setOnCheckedChangeListener(new Playing$49(this));
        vibrationSwitch.setChecked(PreferenceManager.isVibrationEnabled());
        eF.setImageResource(PreferenceManager.isVibrationEnabled() ? R.drawable.icnvibrationon1 : R.drawable.icnvibrationoff1);
        vibrationSwitch.setOnCheckedChangeListener(new Playing$50(this));

        ea = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ea.setDuration(300);
        ea.setRepeatMode(Animation.REVERSE);
        ea.setRepeatCount(7);
        et = new UserDatabase(this);
        dX = SoundManager.getInstance(getApplicationContext());
        handler = new Handler(Looper.getMainLooper(), new Playing$32(this));

        dB = getIntent().getBooleanExtra("Tutorial", false);
        dI = dB ? 100 : ep.collection;
        if (dB)
            ei = new CardDealer(this);
        uiHandler.post(new Playing$58(this));
        cV = 5;
        cg.setText("New round will start in " + cV);
        cU = new Timer();
        cU.schedule(new Playing$18(this), 1000, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        e();
        handler = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        handler.sendEmptyMessage(2010);
    }

    @Override
    public void onClick(View view) {
        if (view == dz) {
            // The tip's OK: the tutorial goes on, with the deal first after tip 1.
            dy.setVisibility(View.GONE);
            dz.setVisibility(View.GONE);
            if (dD == 1) {
                ep.hand.clear();
                ep.hand.addAll(Arrays.asList(ei.deckA));
                C();
            } else {
                ei.dealNextCardLogged(dD);
            }
            return;
        }
        int i = Arrays.asList(g).indexOf(view);
        if (!view.isEnabled() || i >= ep.hand.size())
            return;
        if (cO) {
            // Hiding the hukam: a second tap on the same card within half a second puts it face down.
            long now = SystemClock.uptimeMillis();
            if (tapIndex == i && now - tapTime < 500) {
                hukam = ep.hand.remove(i);
                fu.setImageResource(R.drawable.card_back);
                fu.setVisibility(View.VISIBLE);
                dy.setVisibility(View.GONE);
                o();
                access$1400(this, false, false);
                tapIndex = -1;
            } else {
                tapIndex = i;
                tapTime = now;
            }
            return;
        }
        access$1400(this, false, false);
        String card = ep.hand.remove(i);
        o();
        play(cQ, card);
    }

    /**
     * A seat plays a card: it lands in the seat's slot; in the tutorial the trick goes on, or is won
     * once full.
     */
    void play(int seat, String card) {
        ep.tableCards.add(card);
        playedSeat = seat;
        uiHandler.post(new Playing$62(this));
        uiHandler.post(seat == cQ ? new Playing$45(this) : new Playing$46(this));
        if (!dB)
            return;
        int step = ei.sentCount - 1;
        int t = step / 4;
        if (hukam == null && !card.startsWith(ei.suits[t] + "-")) {
            hukam = card;
            uiHandler.post(new Playing$57(this));
        }
        if (step % 4 < 3) {
            uiHandler.postDelayed(new Playing$37(this), 700);
            return;
        }
        ep.leadSeat = ei.groups[t];
        if (ep.leadSeat == cQ || ep.leadSeat == cS)
            em = ei.order[t];
        else
            en = ei.order[t];
        uiHandler.post(new Playing$60(this, ep.leadSeat, ei.order[t]));
        uiHandler.postDelayed(new Playing$56(this), 1000);
    }

    static int cardImage(String card) {
        switch (card.charAt(0)) {
            case 'F':
                return R.drawable.card_f;
            case 'S':
                return R.drawable.card_s;
            case 'L':
                return R.drawable.card_l;
            case 'K':
                return R.drawable.card_k;
            default:
                return R.drawable.card_back;
        }
    }

    ImageView slot(int seat) {
        return new ImageView[]{at, au, av, aw}[seat - 1];
    }

    void enableCard(int i, boolean playable) {
        g[i].setEnabled(playable);
        if (playable)
            g[i].clearColorFilter();
        else
            g[i].setColorFilter(di);
    }

    /**
     * Whether the table is in front.
     */
    boolean y() {
        return resumed;
    }

    /**
     * Whether the round is over.
     */
    boolean z() {
        return cZ;
    }

    /**
     * Stops the countdown and this screen's pending posts.
     */
    void e() {
        if (cU != null) {
            cU.cancel();
            cU = null;
        }
        uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows the hand.
     */
    void o() {
        for (int i = 0; i < g.length; i++) {
            if (i < ep.hand.size()) {
                g[i].setImageResource(cardImage(ep.hand.get(i)));
                g[i].setContentDescription(ep.hand.get(i));
                g[i].setVisibility(View.VISIBLE);
            } else {
                g[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Whether the player's team took more hands.
     */
    boolean f() {
        return em > en;
    }

    /**
     * Collects the trick's cards toward the team of ep.leadSeat, the seat that won it.
     */
    void k() {
        boolean mine = ep.leadSeat == cQ || ep.leadSeat == cS;
        access$2800(this);
        ep.tableCards.clear();
        bh = true;
        for (int i = 0; i < be.length; i++) {
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, mine ? 300 : -300);
            animation.setDuration(400);
            animation.setAnimationListener(mine ? new Playing$5(this, i) : new Playing$7(this, i));
            be[i].setVisibility(View.VISIBLE);
            be[i].startAnimation(animation);
        }
    }

    /**
     * Hides the turn marks.
     */
    void w() {
        for (View seat : new View[]{ah, ai, aj, ak})
            seat.setSelected(false);
    }

    /**
     * The deal: X goes to each seat in turn, seat 1 first.
     */
    void C() {
        eR = eS = eT = eU = 0;
        X.setVisibility(View.VISIBLE);
        Y.setVisibility(View.VISIBLE);
        dealTo(0);
    }

    void dealTo(int seat) {
        float[] dx = {0, -300, 0, 300};
        float[] dy = {300, 0, -300, 0};
        TranslateAnimation animation = new TranslateAnimation(0, dx[seat], 0, dy[seat]);
        animation.setDuration(150);
        Animation.AnimationListener[] listeners = {new Playing$33(this, 5, animation), new Playing$36(this, 5, animation),
                new Playing$35(this, 5, animation), new Playing$34(this, 5, animation)};
        animation.setAnimationListener(listeners[seat]);
        X.startAnimation(animation);
    }

    static void access$000(Playing playing) {
        playing.X.invalidate();
    }

    /**
     * The coins go into the pot.
     */
    static void access$200(Playing playing) {
        for (int i = 0; i < playing.dY.length; i++) {
            TranslateAnimation animation = new TranslateAnimation(0, -200, 300, 0);
            animation.setDuration(300);
            animation.setStartOffset(100L * i);
            animation.setAnimationListener(new Playing$53(playing, i));
            playing.dY[i].setVisibility(View.VISIBLE);
            playing.dY[i].startAnimation(animation);
        }
    }

    /**
     * Shows the chips left.
     */
    static void access$300(Playing playing) {
        playing.chipsView.setText(playing.ep.formatChips(PreferenceManager.getChips()));
    }

    /**
     * Shows the hukam that was declared.
     */
    static void access$600(Playing playing) {
        playing.fu.setImageResource(cardImage(playing.hukam));
        playing.fu.setVisibility(View.VISIBLE);
        playing.dX.playHukumOpen();
    }

    /**
     * A seat's turn; in the tutorial that seat plays its card of the trick, and the player may play
     * only that one.
     */
    static void access$1300(Playing playing, String message) {
        try {
            int seat = new JSONObject(message).getJSONObject("data").getInt("seat");
            access$1700(playing, seat);
            if (!playing.dB)
                return;
            CardDealer dealer = playing.ei;
            String card = new String[][]{dealer.deckA, dealer.deckB, dealer.deckC, dealer.deckD}[seat - 1][(dealer.sentCount - 1) / 4];
            if (seat == playing.cQ) {
                for (int i = 0; i < playing.g.length; i++)
                    playing.enableCard(i, i < playing.ep.hand.size() && playing.ep.hand.get(i).equals(card));
            } else {
                playing.play(seat, card);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the hand playable or locks it; with hide, a double tap hides a card as the hukam.
     */
    static void access$1400(Playing playing, boolean playable, boolean hide) {
        playing.cO = hide;
        for (int i = 0; i < playing.g.length; i++)
            playing.enableCard(i, playable);
    }

    /**
     * The seat's turn mark; on the player's own seat the hand becomes playable.
     */
    static void access$1700(Playing playing, int seat) {
        playing.w();
        new View[]{playing.ah, playing.ai, playing.aj, playing.ak}[seat - 1].setSelected(true);
        if (seat != playing.cQ)
            return;
        access$1400(playing, true, false);
        playing.dq.setVisibility(View.VISIBLE);
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(300);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(3);
        pulse.setAnimationListener(new Playing$51(playing));
        playing.dq.startAnimation(pulse);
        playing.dX.playUserTurnsCome();
    }

    /**
     * A trick won by data.seat: that team's hands, the cards collected, then the next turn.
     */
    static void access$1800(Playing playing, String message) {
        try {
            int seat = new JSONObject(message).getJSONObject("data").getInt("seat");
            playing.eq = message;
            playing.ep.leadSeat = seat;
            int hands = (seat == playing.cQ || seat == playing.cS) ? ++playing.em : ++playing.en;
            playing.uiHandler.post(new Playing$60(playing, seat, hands));
            playing.uiHandler.postDelayed(new Playing$56(playing), 500);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    static void access$2600(Playing playing) {
        playing.uiHandler.post(new Playing$43(playing));
    }

    /**
     * One seat's deal is done: the next seat's starts; after the fourth the tutorial shows the hand
     * and goes on.
     */
    static void access$2700(Playing playing, int mode) {
        if (playing.eS == 0) {
            playing.dealTo(1);
        } else if (playing.eT == 0) {
            playing.dealTo(2);
        } else if (playing.eU == 0) {
            playing.dealTo(3);
        } else {
            playing.X.setVisibility(View.GONE);
            playing.Y.setVisibility(View.GONE);
            if (playing.dB) {
                playing.o();
                access$1400(playing, false, false);
                playing.ei.dealNextCardLogged(playing.dD);
            }
        }
    }

    /**
     * Clears the card slots.
     */
    static void access$2800(Playing playing) {
        for (int seat = 1; seat <= 4; seat++)
            playing.slot(seat).setVisibility(View.INVISIBLE);
    }

    static void access$3100(Playing playing) {
        playing.em = 0;
        playing.en = 0;
        playing.f.post(new Playing$4(playing));
        playing.f.post(new Playing$6(playing));
    }

    static void access$3200(Playing playing) {
        playing.hukam = null;
        playing.fu.setImageDrawable(null);
        playing.fv.setImageDrawable(null);
    }

    /**
     * The round starts: the pot, whose pulse stops after a while.
     */
    static void access$3600(Playing playing) {
        playing.uiHandler.post(new Playing$52(playing));
        playing.uiHandler.postDelayed(new Playing$55(playing), 3000);
    }

    /**
     * Places the card just played in its seat's slot.
     */
    static void access$3900(Playing playing) {
        ImageView slot = playing.slot(playing.playedSeat);
        String card = playing.ep.tableCards.get(playing.ep.tableCards.size() - 1);
        slot.setImageResource(cardImage(card));
        slot.setContentDescription(card);
        slot.setVisibility(View.VISIBLE);
        playing.bd.setText(String.valueOf(playing.ep.tableCards.size()));
        playing.dX.playThrowCard();
    }

    /**
     * The trick is collected: the tutorial's tip or next turn, else the winner's turn or, at 13
     * hands, the result.
     */
    static void access$4300(Playing playing) {
        if (playing.dB) {
            playing.dC = (playing.ei.sentCount - 1) / 4 + 1;
            playing.uiHandler.post(new Playing$61(playing));
        } else if (playing.em + playing.en == 13) {
            playing.uiHandler.post(new Playing$54(playing));
        } else {
            playing.uiHandler.post(new Playing$2(playing));
        }
    }
}
