package com.lorbelio.courtpiece;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.billing.helper.BillingHelper;
import com.billing.service.BillingService;
import com.game.GameData;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.Snapshots;
import com.lorbelio.database.UserDatabase;
import com.utils.DataKeys;
import com.utils.DisplayConfig;
import com.utils.LoaderDialog;
import com.utils.PreferenceManager;
import com.utils.SoundManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The launcher screen: the local player's name and chips, Play, Tutorial and Google, with the
 * game's message handler.
 */
public class Dashboard extends Activity {
    public static Handler handler;
    public static GameData gameData = new GameData();
    public static GoogleApiClient googleApiClient;
    static UserDatabase userDatabase;
    static HashMap<String, String> localUser = new HashMap<>();

    SoundManager soundManager;
    Dialog exitDialog;
    Dialog popupDialog;
    LoaderDialog loader;
    Dialog waitingView;
    byte[] snapshotData;
    Bundle skuDetails;
    BillingService billingService;
    BillingHelper billingHelper;
    BillingHelper.QueryInventoryFinishedListener inventoryListener = (status, inventory) -> {
        if (!status.isSuccess())
            showError("Failed to query inventory: " + status);
    };
    String[] productIds;
    boolean pendingSync;
    boolean committed;
    long tableBet = 100;
    int tableType;
    Dashboard$22 billingConnection = new Dashboard$22(this);
    TextView userName;
    TextView userChips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
        PreferenceManager.init(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        DisplayConfig.getInstance().screenWidth = metrics.widthPixels;
        DisplayConfig.getInstance().screenHeight = metrics.heightPixels;
        soundManager = SoundManager.getInstance(getApplicationContext());
        userDatabase = new UserDatabase(this);
        handler = new Handler(Looper.getMainLooper(), new Dashboard$6(this));
        googleApiClient = new GoogleApiClient(this::onConnected);
        loader = new LoaderDialog(this);
        productIds = getResources().getStringArray(R.array.product_ids);
        userName = (TextView) findViewById(R.id.user_name);
        userChips = (TextView) findViewById(R.id.user_chips);

        findViewById(R.id.play_button).setOnClickListener(view -> {
            soundManager.playButtonClick();
            handler.sendEmptyMessage(1005);
        });
        findViewById(R.id.tutorial_button).setOnClickListener(view -> {
            soundManager.playButtonClick();
            Intent intent = new Intent(this, Playing.class);
            intent.putExtra("Tutorial", true);
            startActivity(intent);
            overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
        });
        findViewById(R.id.google_button).setOnClickListener(view -> {
            Dialog miniDialog = dialog("Google Play Games", "Keep your chips in your Google account.", "Sign in", "Sign out");
            miniDialog.findViewById(R.id.dialog_yes).setOnClickListener(new Dashboard$15(this, soundManager, miniDialog));
            miniDialog.findViewById(R.id.dialog_no).setOnClickListener(new Dashboard$14(this, soundManager, miniDialog));
            miniDialog.show();
        });
        exitDialog = dialog("Exit", "Do you want to leave the game?", "Yes", "No");
        exitDialog.findViewById(R.id.dialog_yes).setOnClickListener(new Dashboard$12(this));
        exitDialog.findViewById(R.id.dialog_no).setOnClickListener(new Dashboard$13(this));
        waitingView = dialog("Please wait", "Waiting for players...", null, null);

        loadLocalUser();
        refreshUserInfo();
        if (PreferenceManager.isGoogleSignedIn() && isNetworkAvailable())
            googleApiClient.connect();
        bindService(new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), billingConnection, Context.BIND_AUTO_CREATE);
        billingHelper = new BillingHelper(this);
        billingHelper.startSetup(new Dashboard$3(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        pendingSync = PreferenceManager.isSyncPending();
        refreshUserInfo();
        handler.post(new Dashboard$21(this));
    }

    @Override
    protected void onDestroy() {
        unbindService(billingConnection);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        exitDialog.show();
    }

    /**
     * A dialog of the message layout; a button with no text is left out.
     */
    Dialog dialog(String title, String message, String yes, String no) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_message);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
        ((TextView) dialog.findViewById(R.id.dialog_yes)).setText(yes);
        ((TextView) dialog.findViewById(R.id.dialog_no)).setText(no);
        dialog.findViewById(R.id.dialog_yes).setVisibility(yes == null ? View.GONE : View.VISIBLE);
        dialog.findViewById(R.id.dialog_no).setVisibility(no == null ? View.GONE : View.VISIBLE);
        return dialog;
    }

    /**
     * The client connected: the save is loaded behind the loader.
     */
    void onConnected() {
        loader.dialog.show();
        new Dashboard$19(this).execute();
    }

    static HashMap<String, String> newUser(String userId) {
        DataKeys keys = DataKeys.getInstance();
        HashMap<String, String> user = new HashMap<>();
        user.put(keys.userIdKey, userId);
        user.put(keys.userNameKey, "Guest");
        user.put(keys.userImageKey, "");
        user.put(keys.chipsKey, String.valueOf(userDatabase.minChips));
        user.put(keys.playedKey, "0");
        user.put(keys.winKey, "0");
        user.put(keys.bigWonKey, "0");
        return user;
    }

    /**
     * Takes the stored local player, made on the first start, into PreferenceManager.
     */
    public static void loadLocalUser() {
        HashMap<String, String> user = userDatabase.getUser(PreferenceManager.getUserId());
        if (user.isEmpty()) {
            user = newUser(PreferenceManager.getUserId());
            userDatabase.insertUser(user);
        }
        localUser = user;
        PreferenceManager.setChips(Long.parseLong(user.get(DataKeys.getInstance().chipsKey)));
    }

    /**
     * The local player starts over: a new row for the same id, which getUser reads from now on.
     */
    void resetUser() {
        userDatabase.insertUser(newUser(PreferenceManager.getUserId()));
        PreferenceManager.setRoundsPlayed(0);
        PreferenceManager.setHandsWon(0);
    }

    void refreshUserInfo() {
        runOnUiThread(() -> {
            userName.setText(localUser.get(DataKeys.getInstance().userNameKey));
            userChips.setText(gameData.formatChips(PreferenceManager.getChips()) + " Chips");
        });
    }

    void hideProgress() {
        runOnUiThread(() -> loader.dismissLoader());
    }

    boolean isNetworkAvailable() {
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Writes the local player to the cloud save.
     */
    void syncGame() {
        JSONObject save = new JSONObject(userDatabase.getUser(PreferenceManager.getUserId()));
        Snapshots.save(googleApiClient, access$1800(), save.toString().getBytes());
        pendingSync = false;
        PreferenceManager.resetSyncState();
    }

    void showError(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", new Dashboard$4(this)).show();
    }

    public static void signOut() {
        googleApiClient.disconnect();
    }

    static Snapshot resolveSnapshot(Snapshots.OpenSnapshotResult result, int retry) {
        return result.getSnapshot();
    }

    static Bitmap getBitmapFromUrl(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The save's name.
     */
    static String access$1800() {
        return "courtpiece_save";
    }

    static void access$1000(Dashboard dashboard, String message, String title) {
        Dialog dialog = dashboard.dialog(title, message, "OK", null);
        dialog.findViewById(R.id.dialog_yes).setOnClickListener(new Dashboard$11(dashboard, dialog));
        dialog.show();
    }

    static void access$400(Dashboard dashboard, String title, String message) {
        dashboard.popupDialog = dashboard.dialog(title, message, "OK", null);
        dashboard.popupDialog.findViewById(R.id.dialog_yes).setOnClickListener(new Dashboard$7(dashboard));
        dashboard.popupDialog.show();
    }

    /**
     * Applies a loaded save: its player becomes the local player's newest row.
     */
    static void access$300(Dashboard dashboard, String data, Bitmap cover) {
        try {
            JSONObject save = new JSONObject(data);
            HashMap<String, String> user = new HashMap<>();
            for (Iterator<String> keys = save.keys(); keys.hasNext(); ) {
                String key = keys.next();
                user.put(key, save.getString(key));
            }
            user.put(DataKeys.getInstance().userIdKey, PreferenceManager.getUserId());
            userDatabase.insertUser(user);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    static void access$900(Dashboard dashboard, String data, Bitmap cover) {
        handler.post(new Dashboard$20(dashboard, data, cover));
    }

    static void access$200(Dashboard dashboard, Bundle bundle) {
        new Thread(new Dashboard$2(dashboard, bundle)).start();
    }

    /**
     * Joins a table: the waiting view shows until the game's server answers.
     */
    static void access$500(Dashboard dashboard, String mode, long bet, int type) {
        gameData.mode = mode;
        gameData.collection = bet;
        gameData.players.clear();
        gameData.chipsBeforePlay = PreferenceManager.getChips();
        dashboard.waitingView.show();
    }

    class DailyRewardTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            loadLocalUser();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            refreshUserInfo();
        }
    }
}
