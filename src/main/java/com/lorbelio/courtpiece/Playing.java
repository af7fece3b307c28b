/*
 * Runs one card table as an activity: onCreate binds the views, builds the pot pulse and the
 * static handler that feeds messages to TableMessageCallback, then starts a one-second countdown.
 * Play flows from a tap or a turn message through play(), which records the card in gameData and
 * posts PlaceCard and HideTurnMarks to uiHandler. A won trick goes through collectTrick(), whose
 * collect animations end in trickCollected(), and that posts the tip, the next turn or the result.
 * In the tutorial the scripted CardDealer supplies every seat's card, the hukam and each trick's
 * winner, indexing tricks by (sentCount - 1) / 4. Shared state lives in gameData, and stopTimers()
 * drops any pending uiHandler posts.
 */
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
 * The table: four seats in two teams (mySeat and partnerSeat against the others), driven by the
 * messages to handler, from the game's server or from the tutorial's CardDealer.
 */
public class Playing extends Activity implements View.OnClickListener {
    /**
     * Set in onCreate with the main looper and set back to null in onDestroy, so it is null
     * outside that span.
     */
    public static Handler handler;

    TextView myTeamHandsText, myTeamHandsSmallText, otherTeamHandsText, otherTeamHandsSmallText;
    TextView tableCountText, countdownText, tipText, betText, chipsView;
    /**
     * One view per card of a trick. The listener of the last index finishes the collection.
     */
    ImageView[] collectCards = new ImageView[4];
    ImageView[] coins = new ImageView[7];
    /**
     * Up to 13 card views. showHand shows one per hand entry, in order, and hides the rest.
     */
    ImageView[] handCards = new ImageView[13];
    View tipBox, potBox, table, waitingOverlay, seat1, seat2, seat3, seat4, myTeamBox, otherTeamBox;
    View dealCard, deckCard, handView, waitingText, waitingBox, turnBanner, potCoins;
    Button tipOk;
    ImageView hukamCard, hukamMark, soundIcon, vibrationIcon, slot1, slot2, slot3, slot4;
    CompoundButton soundSwitch, vibrationSwitch;

    /**
     * The two trick counts add up to at most 13, and at 13 trickCollected posts the result.
     * tipStep 1 is the tutorial step that starts the deal.
     */
    int myTeamHands, otherTeamHands, countdown, tipStep, trickNumber;
    /**
     * deal() resets these to 0, and dealNextSeat deals to the first of seats 2 to 4 whose count is
     * still 0.
     */
    int seat1Deals, seat2Deals, seat3Deals, seat4Deals;
    /**
     * Seats are numbered 1 to 4. A seat is on the player's team only if it equals mySeat or
     * partnerSeat.
     */
    int mySeat = 1;
    int partnerSeat = 3;
    // Darkens the cards that can't be played.
    int lockedFilter = 0x99000000;
    /**
     * collecting is true from collectTrick until the last collect listener clears it. hidingHukam
     * switches taps to the double-tap hiding mode. resumed backs isInFront.
     */
    boolean collecting, tutorial, dO, hidingHukam, bk, roundOver, resumed;
    /**
     * 100 in the tutorial, otherwise gameData.collection.
     */
    long boot;
    Timer countdownTimer;
    /**
     * The JSON of the last trick-won message.
     */
    String lastTrickData;
    Animation potPulse;
    CardDealer cardDealer;
    GameData gameData = Dashboard.gameData;
    UserDatabase userDatabase;
    DisplayConfig displayConfig = DisplayConfig.getInstance();
    SoundManager soundManager;
    // Runs this screen's own posts, which stopTimers() drops.
    Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * A card string, null until a hukam is chosen or hidden, and reset to null by clearHukam.
     */
    String hukam;
    /**
     * The seat of the last card played, read later by placePlayedCard when the posted PlaceCard
     * runs.
     */
    int playedSeat;
    /**
     * The first tap of a possible double tap. tapIndex is -1 when no first tap is pending.
     */
    int tapIndex = -1;
    long tapTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playing);
        myTeamHandsText = findViewById(R.id.my_team_hands);
        myTeamHandsSmallText = findViewById(R.id.my_team_hands_small);
        otherTeamHandsText = findViewById(R.id.other_team_hands);
        otherTeamHandsSmallText = findViewById(R.id.other_team_hands_small);
        tableCountText = findViewById(R.id.table_count);
        countdownText = findViewById(R.id.countdown_text);
        tipText = findViewById(R.id.tip_text);
        betText = findViewById(R.id.bet_text);
        chipsView = findViewById(R.id.chips_text);
        // The id arrays are in view order, so index i always maps to the i-th view of the layout.
        int[] collectIds = {R.id.collect_1, R.id.collect_2, R.id.collect_3, R.id.collect_4};
        for (int i = 0; i < collectCards.length; i++)
            collectCards[i] = findViewById(collectIds[i]);
        int[] coinIds = {R.id.coin_1, R.id.coin_2, R.id.coin_3, R.id.coin_4, R.id.coin_5, R.id.coin_6, R.id.coin_7};
        for (int i = 0; i < coins.length; i++)
            coins[i] = findViewById(coinIds[i]);
        int[] handIds = {R.id.hand_1, R.id.hand_2, R.id.hand_3, R.id.hand_4, R.id.hand_5, R.id.hand_6, R.id.hand_7,
                R.id.hand_8, R.id.hand_9, R.id.hand_10, R.id.hand_11, R.id.hand_12, R.id.hand_13};
        for (int i = 0; i < handCards.length; i++) {
            handCards[i] = findViewById(handIds[i]);
            // Hand cards and tipOk share onClick, which tells them apart by the view.
            handCards[i].setOnClickListener(this);
        }
        tipBox = findViewById(R.id.tip_box);
        tipOk = findViewById(R.id.tip_ok);
        tipOk.setOnClickListener(this);
        potBox = findViewById(R.id.pot_box);
        potCoins = findViewById(R.id.pot_coins);
        table = findViewById(R.id.table);
        waitingOverlay = findViewById(R.id.waiting_overlay);
        waitingBox = findViewById(R.id.waiting_box);
        waitingText = findViewById(R.id.waiting_text);
        seat1 = findViewById(R.id.seat_1);
        seat2 = findViewById(R.id.seat_2);
        seat3 = findViewById(R.id.seat_3);
        seat4 = findViewById(R.id.seat_4);
        slot1 = findViewById(R.id.slot_1);
        slot2 = findViewById(R.id.slot_2);
        slot3 = findViewById(R.id.slot_3);
        slot4 = findViewById(R.id.slot_4);
        myTeamBox = findViewById(R.id.my_team_box);
        otherTeamBox = findViewById(R.id.other_team_box);
        dealCard = findViewById(R.id.deal_card);
        deckCard = findViewById(R.id.deck_card);
        handView = findViewById(R.id.hand);
        turnBanner = findViewById(R.id.turn_banner);
        hukamCard = findViewById(R.id.hukam_card);
        hukamMark = findViewById(R.id.hukam_mark);
        soundIcon = findViewById(R.id.sound_icon);
        vibrationIcon = findViewById(R.id.vibration_icon);
        soundSwitch = findViewById(R.id.sound_switch);
        vibrationSwitch = findViewById(R.id.vibration_switch);
        soundSwitch.setChecked(PreferenceManager.isSoundEnabled());
        soundIcon.setImageResource(PreferenceManager.isSoundEnabled() ? R.drawable.icnsoundon1 : R.drawable.icnsoundoff1);
        soundSwitch.setOnCheckedChangeListener(new SoundSwitchListener(this));
        vibrationSwitch.setChecked(PreferenceManager.isVibrationEnabled());
        vibrationIcon.setImageResource(PreferenceManager.isVibrationEnabled() ? R.drawable.icnvibrationon1 : R.drawable.icnvibrationoff1);
        vibrationSwitch.setOnCheckedChangeListener(new VibrationSwitchListener(this));

        // Scales from 1 to 1.2 about the centre. Seven reversed repeats make 8 passes of 300 ms,
        // 2400 ms in all.
        potPulse = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        potPulse.setDuration(300);
        potPulse.setRepeatMode(Animation.REVERSE);
        potPulse.setRepeatCount(7);
        userDatabase = new UserDatabase(this);
        soundManager = SoundManager.getInstance(getApplicationContext());
        // Created after every view is bound, so a message handled by TableMessageCallback finds
        // the views set.
        handler = new Handler(Looper.getMainLooper(), new TableMessageCallback(this));

        tutorial = getIntent().getBooleanExtra("Tutorial", false);
        boot = tutorial ? 100 : gameData.collection;
        // cardDealer stays null outside the tutorial, and only the tutorial paths read it.
        if (tutorial)
            cardDealer = new CardDealer(this);
        uiHandler.post(new ShowBet(this));
        countdown = 5;
        countdownText.setText("New round will start in " + countdown);
        countdownTimer = new Timer();
        // A java.util.Timer runs CountdownTask on its own thread, first after 1 s and then every
        // second, until stopTimers cancels it.
        countdownTimer.schedule(new CountdownTask(this), 1000, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While this is false, the collect listeners play no deal sound.
        resumed = true;
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending posts before teardown, so no delayed DealNext or CollectTrick touches
        // the destroyed views.
        stopTimers();
        handler = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is handled as a message to the table handler rather than by finishing here.
        handler.sendEmptyMessage(2010);
    }

    @Override
    public void onClick(View view) {
        if (view == tipOk) {
            // The tip's OK: the tutorial goes on, with the deal first after tip 1.
            tipBox.setVisibility(View.GONE);
            tipOk.setVisibility(View.GONE);
            // Tip 1 fills the hand with deckA, the cards startTurn gives seat 1, then animates the
            // deal. dealNextSeat carries the tutorial on after the fourth seat.
            if (tipStep == 1) {
                gameData.hand.clear();
                gameData.hand.addAll(Arrays.asList(cardDealer.deckA));
                deal();
            } else {
                cardDealer.dealNextCardLogged(tipStep);
            }
            return;
        }
        // Only hand cards and tipOk get this listener, so i is a valid index here. The size check
        // ignores a view whose card was already removed.
        int i = Arrays.asList(handCards).indexOf(view);
        if (!view.isEnabled() || i >= gameData.hand.size())
            return;
        if (hidingHukam) {
            // Hiding the hukam: a second tap on the same card within half a second puts it face
            // down.
            long now = SystemClock.uptimeMillis();
            // For example, a tap on card 2 at 1000 ms and again at 1400 ms (400 < 500) hides it. A
            // second tap at 1600 ms instead becomes a new first tap. Resetting tapIndex keeps a
            // third tap from counting.
            if (tapIndex == i && now - tapTime < 500) {
                hukam = gameData.hand.remove(i);
                hukamCard.setImageResource(R.drawable.card_back);
                hukamCard.setVisibility(View.VISIBLE);
                tipBox.setVisibility(View.GONE);
                showHand();
                setHandPlayable(this, false, false);
                tapIndex = -1;
            } else {
                tapIndex = i;
                tapTime = now;
            }
            return;
        }
        // The hand is locked before the card is removed, because showHand then shifts the
        // remaining cards left and their indices change.
        setHandPlayable(this, false, false);
        String card = gameData.hand.remove(i);
        showHand();
        play(mySeat, card);
    }

    /**
     * A seat plays a card: it lands in the seat's slot; in the tutorial the trick goes on, or is
     * won once full.
     */
    void play(int seat, String card) {
        // PlaceCard later reads the last entry of tableCards, so the card is added before the
        // post.
        gameData.tableCards.add(card);
        playedSeat = seat;
        uiHandler.post(new PlaceCard(this));
        uiHandler.post(new HideTurnMarks(this));
        if (!tutorial)
            return;
        // step is the card's index in the script, t its trick, and step % 4 its place in the
        // trick. For example, sentCount 6 gives step 5, t 1, place 1, so the next card is dealt
        // after 700 ms. sentCount 8 gives place 3, and the trick is scored.
        int step = cardDealer.sentCount - 1;
        int t = step / 4;
        // Card strings start with a suit prefix and "-". The first card not of suits[t] becomes
        // the hukam.
        if (hukam == null && !card.startsWith(cardDealer.suits[t] + "-")) {
            hukam = card;
            uiHandler.post(new ShowHukam(this));
        }
        if (step % 4 < 3) {
            uiHandler.postDelayed(new DealNext(this), 700);
            return;
        }
        // The winner comes from groups[t], and the team's hand count is set to order[t] rather
        // than incremented.
        gameData.leadSeat = cardDealer.groups[t];
        if (gameData.leadSeat == mySeat || gameData.leadSeat == partnerSeat)
            myTeamHands = cardDealer.order[t];
        else
            otherTeamHands = cardDealer.order[t];
        uiHandler.post(new ShowTeamHands(this, gameData.leadSeat, cardDealer.order[t]));
        uiHandler.postDelayed(new CollectTrick(this), 1000);
    }

    /**
     * Only the first character picks the image. For example, "S-..." gives card_s, and anything
     * other than F, S, L or K shows the back.
     */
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

    /**
     * Maps seat 1 to 4 onto slot1 to slot4. Any other seat throws ArrayIndexOutOfBoundsException.
     */
    ImageView slot(int seat) {
        return new ImageView[]{slot1, slot2, slot3, slot4}[seat - 1];
    }

    /**
     * A locked card is both disabled, which onClick also checks, and darkened with lockedFilter.
     */
    void enableCard(int i, boolean playable) {
        handCards[i].setEnabled(playable);
        if (playable)
            handCards[i].clearColorFilter();
        else
            handCards[i].setColorFilter(lockedFilter);
    }

    boolean isInFront() {
        return resumed;
    }

    boolean isRoundOver() {
        return roundOver;
    }

    /**
     * Stops the countdown and this screen's pending posts.
     */
    void stopTimers() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        // Removes every runnable and message posted to uiHandler, including the delayed ones.
        // Posts made with table.post and messages to the static handler are not affected.
        uiHandler.removeCallbacksAndMessages(null);
    }

    void showHand() {
        for (int i = 0; i < handCards.length; i++) {
            // Each shown card also carries its card string as its content description.
            if (i < gameData.hand.size()) {
                handCards[i].setImageResource(cardImage(gameData.hand.get(i)));
                handCards[i].setContentDescription(gameData.hand.get(i));
                handCards[i].setVisibility(View.VISIBLE);
            } else {
                handCards[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Whether the player's team took more hands.
     */
    boolean myTeamWon() {
        // A tie returns false, and once the counts add up to 13 a tie can't occur.
        return myTeamHands > otherTeamHands;
    }

    /**
     * Collects the trick's cards toward the team of gameData.leadSeat, the seat that won it.
     */
    void collectTrick() {
        // The winner's team sets both the direction, 300 down for the player's team and -300 up
        // otherwise, and the listener type. Only MyTeamCollectListener also adds to the stored
        // hands won.
        boolean mine = gameData.leadSeat == mySeat || gameData.leadSeat == partnerSeat;
        clearSlots(this);
        gameData.tableCards.clear();
        // Set before the animations start, so the end of the last index's animation calls
        // trickCollected exactly once.
        collecting = true;
        for (int i = 0; i < collectCards.length; i++) {
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, mine ? 300 : -300);
            animation.setDuration(400);
            animation.setAnimationListener(mine ? new MyTeamCollectListener(this, i) : new OtherTeamCollectListener(this, i));
            collectCards[i].setVisibility(View.VISIBLE);
            collectCards[i].startAnimation(animation);
        }
    }

    void hideTurnMarks() {
        for (View seat : new View[]{seat1, seat2, seat3, seat4})
            seat.setSelected(false);
    }

    /**
     * The deal: dealCard goes to each seat in turn, seat 1 first.
     */
    void deal() {
        // Resetting the counts lets dealNextSeat walk seats 2 to 4 again. dealTo takes an index
        // from 0 to 3, so 0 is seat 1.
        seat1Deals = seat2Deals = seat3Deals = seat4Deals = 0;
        dealCard.setVisibility(View.VISIBLE);
        deckCard.setVisibility(View.VISIBLE);
        dealTo(0);
    }

    void dealTo(int seat) {
        // Index 0 moves the deal card 300 down, 1 moves it left, 2 up and 3 right, each over 150
        // ms.
        float[] dx = {0, -300, 0, 300};
        float[] dy = {300, 0, -300, 0};
        TranslateAnimation animation = new TranslateAnimation(0, dx[seat], 0, dy[seat]);
        animation.setDuration(150);
        // All four listeners are built, but only the one for this seat is attached.
        Animation.AnimationListener[] listeners = {new Seat1DealListener(this, 5, animation), new Seat2DealListener(this, 5, animation),
                new Seat3DealListener(this, 5, animation), new Seat4DealListener(this, 5, animation)};
        animation.setAnimationListener(listeners[seat]);
        dealCard.startAnimation(animation);
    }

    static void redrawDealCard(Playing playing) {
        // Forces dealCard to redraw.
        playing.dealCard.invalidate();
    }

    /**
     * The coins go into the pot.
     */
    static void moveCoinsToPot(Playing playing) {
        for (int i = 0; i < playing.coins.length; i++) {
            TranslateAnimation animation = new TranslateAnimation(0, -200, 300, 0);
            animation.setDuration(300);
            // The starts are staggered 100 ms apart, so the seven coins start between 0 and 600 ms
            // and the last lands at 900 ms. Each moves from (0, 300) to (-200, 0).
            animation.setStartOffset(100L * i);
            animation.setAnimationListener(new CoinListener(playing, i));
            playing.coins[i].setVisibility(View.VISIBLE);
            playing.coins[i].startAnimation(animation);
        }
    }

    static void showChips(Playing playing) {
        playing.chipsView.setText(playing.gameData.formatChips(PreferenceManager.getChips()));
    }

    /**
     * Shows the hukam that was declared.
     */
    static void showHukam(Playing playing) {
        // Requires hukam to be set. cardImage reads its first character.
        playing.hukamCard.setImageResource(cardImage(playing.hukam));
        playing.hukamCard.setVisibility(View.VISIBLE);
        playing.soundManager.playHukumOpen();
    }

    /**
     * A seat's turn; in the tutorial that seat plays its card of the trick, and the player may play
     * only that one.
     */
    static void startTurn(Playing playing, String message) {
        try {
            // Expects a message shaped like {"data":{"seat":n}} with n from 1 to 4. A
            // JSONException is only printed.
            int seat = new JSONObject(message).getJSONObject("data").getInt("seat");
            showTurn(playing, seat);
            if (!playing.tutorial)
                return;
            CardDealer dealer = playing.cardDealer;
            // The seat's deck, indexed by the current trick. For example, seat 3 with sentCount 5
            // gives deckC[1].
            String card = new String[][]{dealer.deckA, dealer.deckB, dealer.deckC, dealer.deckD}[seat - 1][(dealer.sentCount - 1) / 4];
            if (seat == playing.mySeat) {
                for (int i = 0; i < playing.handCards.length; i++)
                    playing.enableCard(i, i < playing.gameData.hand.size() && playing.gameData.hand.get(i).equals(card));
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
    static void setHandPlayable(Playing playing, boolean playable, boolean hide) {
        // Calls with (false, false) both lock the hand and leave the hiding mode.
        playing.hidingHukam = hide;
        for (int i = 0; i < playing.handCards.length; i++)
            playing.enableCard(i, playable);
    }

    /**
     * The seat's turn mark; on the player's own seat the hand becomes playable.
     */
    static void showTurn(Playing playing, int seat) {
        // Clearing all marks first keeps only one seat marked.
        playing.hideTurnMarks();
        new View[]{playing.seat1, playing.seat2, playing.seat3, playing.seat4}[seat - 1].setSelected(true);
        if (seat != playing.mySeat)
            return;
        setHandPlayable(playing, true, false);
        playing.turnBanner.setVisibility(View.VISIBLE);
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(300);
        pulse.setRepeatMode(Animation.REVERSE);
        // Three reversed repeats give 4 passes of 300 ms, 1200 ms in all.
        pulse.setRepeatCount(3);
        pulse.setAnimationListener(new TurnBannerListener(playing));
        playing.turnBanner.startAnimation(pulse);
        playing.soundManager.playUserTurnsCome();
    }

    /**
     * A trick won by data.seat: that team's hands, the cards collected, then the next turn.
     */
    static void winTrick(Playing playing, String message) {
        try {
            int seat = new JSONObject(message).getJSONObject("data").getInt("seat");
            playing.lastTrickData = message;
            playing.gameData.leadSeat = seat;
            // The pre-increment passes the new count. For example, my team at 4 with seat 3
            // winning sends 5 to ShowTeamHands.
            int hands = (seat == playing.mySeat || seat == playing.partnerSeat) ? ++playing.myTeamHands : ++playing.otherTeamHands;
            playing.uiHandler.post(new ShowTeamHands(playing, seat, hands));
            // leadSeat is set above, so collectTrick sends the cards toward the winner's team.
            playing.uiHandler.postDelayed(new CollectTrick(playing), 500);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    static void showWaiting(Playing playing) {
        playing.uiHandler.post(new ShowWaiting(playing));
    }

    /**
     * One seat's deal is done: the next seat's starts; after the fourth the tutorial shows the hand
     * and goes on.
     */
    static void dealNextSeat(Playing playing, int mode) {
        // Deals to seats 2, 3 and 4 in turn. Once each has a count, the deal and deck cards are
        // hidden.
        if (playing.seat2Deals == 0) {
            playing.dealTo(1);
        } else if (playing.seat3Deals == 0) {
            playing.dealTo(2);
        } else if (playing.seat4Deals == 0) {
            playing.dealTo(3);
        } else {
            playing.dealCard.setVisibility(View.GONE);
            playing.deckCard.setVisibility(View.GONE);
            if (playing.tutorial) {
                // The tutorial shows the dealt hand locked and moves to the next scripted step.
                playing.showHand();
                setHandPlayable(playing, false, false);
                playing.cardDealer.dealNextCardLogged(playing.tipStep);
            }
        }
    }

    static void clearSlots(Playing playing) {
        for (int seat = 1; seat <= 4; seat++)
            playing.slot(seat).setVisibility(View.INVISIBLE);
    }

    static void resetHands(Playing playing) {
        playing.myTeamHands = 0;
        playing.otherTeamHands = 0;
        // Posted through the table view, not uiHandler, so stopTimers does not remove these.
        playing.table.post(new ShowMyTeamHands(playing));
        playing.table.post(new ShowOtherTeamHands(playing));
    }

    static void clearHukam(Playing playing) {
        playing.hukam = null;
        playing.hukamCard.setImageDrawable(null);
        playing.hukamMark.setImageDrawable(null);
    }

    /**
     * The round starts: the pot, whose pulse stops after a while.
     */
    static void startRound(Playing playing) {
        playing.uiHandler.post(new ShowPot(playing));
        // StopPotPulse is posted 3000 ms after the pot is shown.
        playing.uiHandler.postDelayed(new StopPotPulse(playing), 3000);
    }

    /**
     * Places the card just played in its seat's slot.
     */
    static void placePlayedCard(Playing playing) {
        ImageView slot = playing.slot(playing.playedSeat);
        // Requires at least one table card, which play adds before posting. The count text then
        // shows the card's place, for example "3" for the third card.
        String card = playing.gameData.tableCards.get(playing.gameData.tableCards.size() - 1);
        slot.setImageResource(cardImage(card));
        slot.setContentDescription(card);
        slot.setVisibility(View.VISIBLE);
        playing.tableCountText.setText(String.valueOf(playing.gameData.tableCards.size()));
        playing.soundManager.playThrowCard();
    }

    /**
     * The trick is collected: the tutorial's tip or next turn, else the winner's turn or, at 13
     * hands, the result.
     */
    static void trickCollected(Playing playing) {
        if (playing.tutorial) {
            // Counts tricks from 1. For example, sentCount 8 gives (7 / 4) + 1 = 2.
            playing.trickNumber = (playing.cardDealer.sentCount - 1) / 4 + 1;
            playing.uiHandler.post(new TutorialTip(playing));
        } else if (playing.myTeamHands + playing.otherTeamHands == 13) {
            playing.uiHandler.post(new ShowResult(playing));
        } else {
            playing.uiHandler.post(new TurnAfterTrick(playing));
        }
    }
}
