/*
 * The launcher activity. It loads or creates the local player's database row, shows the player's
 * name and chips, and handles game events through a static main-looper Handler whose
 * MessageCallback acts on message codes sent by its buttons and by other screens. The static
 * fields are set in onCreate, so the static helpers depend on onCreate having run. When the Google
 * client connects, SnapshotLoadTask reads the cloud save on a worker thread and posts it back
 * through handler, where the save is written as a new row and reloaded. Billing is bound twice:
 * BillingConnection queries product details on its own thread, and BillingHelper runs setup and
 * then an inventory query.
 */
package com.lorbelio.courtpiece;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.billing.helper.BillingHelper;
import com.billing.helper.BillingStatus;
import com.billing.service.BillingService;
import com.game.GameData;
import com.game.HandlerCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The launcher screen: the local player's name and chips, Play, Tutorial and Google, with the
 * game's message handler.
 */
public class Dashboard extends Activity {
    /**
     * Built on the main looper in onCreate, so anything sent or posted to it runs on the main
     * thread, whichever thread sends it.
     */
    public static Handler handler;
    /**
     * One instance for the whole process. joinTable and the 1022 and 1018 messages fill it in
     * before Playing is started.
     */
    public static GameData gameData = new GameData();
    public static GoogleApiClient googleApiClient;
    /**
     * Opened in onCreate. loadLocalUser, newUser and applySave throw NullPointerException if they
     * run before that.
     */
    static UserDatabase userDatabase;
    /**
     * Replaced by loadLocalUser with the row read or created for the current user id.
     * refreshUserInfo reads the name from it.
     */
    static HashMap<String, String> localUser = new HashMap<>();

    SoundManager soundManager;
    Dialog exitDialog;
    Dialog popupDialog;
    LoaderDialog loader;
    Dialog waitingView;
    /**
     * The raw bytes of the last snapshot read, written on the SnapshotLoadTask worker thread.
     */
    byte[] snapshotData;
    /**
     * The reply bundle from the last SkuDetailsQuery, kept whatever its response code.
     */
    Bundle skuDetails;
    BillingService billingService;
    BillingHelper billingHelper;
    /**
     * Shows an error dialog only when the status is not a success. A successful reply leaves
     * nothing to do here.
     */
    BillingHelper.QueryInventoryFinishedListener inventoryListener = (status, inventory) -> {
        if (!status.isSuccess())
            showError("Failed to query inventory: " + status);
    };
    String[] productIds;
    /**
     * Copied from PreferenceManager in onRestart and cleared by syncGame. RestartSync syncs only
     * while it is true.
     */
    boolean pendingSync;
    /**
     * Reset for each chipsCollected message. It records whether the first commit succeeded, so the
     * second try can be skipped.
     */
    boolean committed;
    /**
     * The bet that the Play button's 1005 message passes to joinTable.
     */
    long tableBet = 100;
    int tableType;
    /**
     * Created with the activity, so onDestroy unbinds the same connection object that onCreate
     * bound.
     */
    BillingConnection billingConnection = new BillingConnection(this);
    TextView userName;
    TextView userChips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
        // Initialised before loadLocalUser and refreshUserInfo, which read the user id and chips
        // through PreferenceManager.
        PreferenceManager.init(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The screen size in pixels goes into the shared DisplayConfig singleton.
        DisplayConfig.getInstance().screenWidth = metrics.widthPixels;
        DisplayConfig.getInstance().screenHeight = metrics.heightPixels;
        soundManager = SoundManager.getInstance(getApplicationContext());
        userDatabase = new UserDatabase(this);
        // handler and userDatabase are static, so a recreated Dashboard replaces them for every
        // class that uses them.
        handler = new Handler(Looper.getMainLooper(), new MessageCallback(this));
        // onConnected becomes the client's connection callback. connect() is only called later,
        // from the checks below or from the sign-in paths.
        googleApiClient = new GoogleApiClient(this::onConnected);
        loader = new LoaderDialog(this);
        // These are the raw resource ids. BillingConnection lower-cases its copy, while
        // BillingHelper sends them unchanged.
        productIds = getResources().getStringArray(R.array.product_ids);
        userName = findViewById(R.id.user_name);
        userChips = findViewById(R.id.user_chips);

        findViewById(R.id.play_button).setOnClickListener(view -> {
            soundManager.playButtonClick();
            // Play does not join directly. It sends 1005, which MessageCallback turns into
            // joinTable with tableBet.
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
            // A new dialog is built on each click. Its yes button signs in and its no button signs
            // out.
            Dialog miniDialog = dialog("Google Play Games", "Keep your chips in your Google account.", "Sign in", "Sign out");
            miniDialog.findViewById(R.id.dialog_yes).setOnClickListener(new SignInListener(this, soundManager, miniDialog));
            miniDialog.findViewById(R.id.dialog_no).setOnClickListener(new SignOutListener(this, soundManager, miniDialog));
            miniDialog.show();
        });
        // Built once and reused, so the back key only shows it. The activity closes only through
        // ExitListener.
        exitDialog = dialog("Exit", "Do you want to leave the game?", "Yes", "No");
        exitDialog.findViewById(R.id.dialog_yes).setOnClickListener(new ExitListener(this));
        exitDialog.findViewById(R.id.dialog_no).setOnClickListener(new StayListener(this));
        // Both labels are null, so dialog() hides both buttons. joinTable shows it, and a 1022
        // message hides it.
        waitingView = dialog("Please wait", "Waiting for players...", null, null);

        // Order matters here: refreshUserInfo reads localUser and the chips that loadLocalUser
        // sets.
        loadLocalUser();
        refreshUserInfo();
        // Connects only when signed in and online. onConnected then loads the cloud save.
        if (PreferenceManager.isGoogleSignedIn() && isNetworkAvailable())
            googleApiClient.connect();
        // This binding feeds BillingConnection and SkuDetailsQuery. BillingHelper below makes its
        // own binding with the same intent.
        bindService(new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), billingConnection, Context.BIND_AUTO_CREATE);
        billingHelper = new BillingHelper(this);
        billingHelper.startSetup(new BillingSetupListener(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Read again on every return to this screen, so the RestartSync posted below sees the
        // current flag.
        pendingSync = PreferenceManager.isSyncPending();
        refreshUserInfo();
        // Posted instead of run inline, so it runs on handler after onRestart has returned.
        handler.post(new RestartSync(this));
    }

    @Override
    protected void onDestroy() {
        // Unbinds the connection that onCreate bound, before the activity is torn down.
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
        // The layout must be set before the findViewById calls below, which look the views up
        // inside this dialog.
        dialog.setContentView(R.layout.dialog_message);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
        ((TextView) dialog.findViewById(R.id.dialog_yes)).setText(yes);
        ((TextView) dialog.findViewById(R.id.dialog_no)).setText(no);
        // The labels are set even when null, and visibility then hides the null buttons. Example:
        // dialog("Exit", ..., "Yes", "No") shows both buttons, while showMessage's "OK", null
        // shows only yes.
        dialog.findViewById(R.id.dialog_yes).setVisibility(yes == null ? View.GONE : View.VISIBLE);
        dialog.findViewById(R.id.dialog_no).setVisibility(no == null ? View.GONE : View.VISIBLE);
        return dialog;
    }

    /**
     * The client connected: the save is loaded behind the loader.
     */
    void onConnected() {
        // The loader stays up until one of SnapshotLoadTask's paths calls hideProgress.
        loader.dialog.show();
        new SnapshotLoadTask(this).execute();
    }

    /**
     * A new row for a user id: the name Guest, an empty image, the database's minChips as the
     * chips, and zero counters, all stored as strings.
     */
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
        // An empty map means no row is stored for this id, so a new one is inserted and used from
        // then on.
        if (user.isEmpty()) {
            user = newUser(PreferenceManager.getUserId());
            userDatabase.insertUser(user);
        }
        localUser = user;
        // Chips are stored as a decimal string, and Long.parseLong throws if the row holds
        // anything else, for example a non-numeric value written by applySave.
        PreferenceManager.setChips(Long.parseLong(user.get(DataKeys.getInstance().chipsKey)));
    }

    /**
     * The local player starts over: a new row for the same id, which getUser reads from now on.
     */
    void resetUser() {
        userDatabase.insertUser(newUser(PreferenceManager.getUserId()));
        // Only the counters are reset here. The chips go back to minChips through the new row,
        // once loadLocalUser reads it.
        PreferenceManager.setRoundsPlayed(0);
        PreferenceManager.setHandsWon(0);
    }

    void refreshUserInfo() {
        // Runs on the UI thread, so this can be called from SnapshotLoadTask's worker thread.
        runOnUiThread(() -> {
            userName.setText(localUser.get(DataKeys.getInstance().userNameKey));
            // Example: 12500 chips shows as "12,500 Chips", because formatChips uses grouping with
            // Locale.US.
            userChips.setText(gameData.formatChips(PreferenceManager.getChips()) + " Chips");
        });
    }

    void hideProgress() {
        // Posted to the UI thread for the same reason as refreshUserInfo, since the worker thread
        // calls it too.
        runOnUiThread(() -> loader.dismissLoader());
    }

    boolean isNetworkAvailable() {
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Null means there is no active network. A network that exists but is not connected also
        // counts as unavailable.
        return network != null && network.isConnected();
    }

    /**
     * Writes the local player to the cloud save.
     */
    void syncGame() {
        // The JSON is built from the stored row for the current id, not from localUser, so the
        // save matches the database.
        JSONObject save = new JSONObject(userDatabase.getUser(PreferenceManager.getUserId()));
        // The bytes use the platform default charset, the same one SnapshotLoadTask uses when it
        // reads them back with new String(byte[]).
        Snapshots.save(googleApiClient, saveName(), save.toString().getBytes());
        // Both the field and the stored flag are cleared right after the save call returns.
        pendingSync = false;
        PreferenceManager.resetSyncState();
    }

    void showError(String message) {
        // Uses an AlertDialog rather than the dialog layout. DismissListener only closes it.
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", new DismissListener(this)).show();
    }

    public static void signOut() {
        googleApiClient.disconnect();
    }

    static Snapshot resolveSnapshot(Snapshots.OpenSnapshotResult result, int retry) {
        return result.getSnapshot();
    }

    static Bitmap getBitmapFromUrl(String url) {
        // try-with-resources closes the stream. An IOException returns null, so a cover that fails
        // to download becomes a null Bitmap.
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
    static String saveName() {
        // One fixed name, used by both syncGame and SnapshotLoadTask, so a load reads what the
        // last sync wrote.
        return "courtpiece_save";
    }

    static void showMessage(Dashboard dashboard, String message, String title) {
        Dialog dialog = dashboard.dialog(title, message, "OK", null);
        // Each dialog gets its own listener that holds it, so the OK button closes that dialog and
        // not a later one.
        dialog.findViewById(R.id.dialog_yes).setOnClickListener(new MessageOkListener(dashboard, dialog));
        dialog.show();
    }

    static void showPopup(Dashboard dashboard, String title, String message) {
        dashboard.popupDialog = dashboard.dialog(title, message, "OK", null);
        // popupDialog is replaced on each call, so PopupOkListener closes the most recent popup.
        dashboard.popupDialog.findViewById(R.id.dialog_yes).setOnClickListener(new PopupOkListener(dashboard));
        dashboard.popupDialog.show();
    }

    /**
     * Applies a loaded save: its player becomes the local player's newest row.
     */
    static void applySave(Dashboard dashboard, String data, Bitmap cover) {
        try {
            JSONObject save = new JSONObject(data);
            HashMap<String, String> user = new HashMap<>();
            for (Iterator<String> keys = save.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Each top-level key becomes a string entry. Android's getString turns a number
                // such as 5000 into "5000".
                user.put(key, save.getString(key));
            }
            // The id is overwritten with this device's user id, so loadLocalUser finds the row
            // whatever id the save held.
            user.put(DataKeys.getInstance().userIdKey, PreferenceManager.getUserId());
            // Inserted as a new row for the id. Malformed JSON is only logged, and nothing is
            // inserted.
            userDatabase.insertUser(user);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    static void postSave(Dashboard dashboard, String data, Bitmap cover) {
        // Posted to handler, so the save is applied on the main thread and not on the caller's
        // thread.
        handler.post(new SaveApplier(dashboard, data, cover));
    }

    static void querySkuDetails(Dashboard dashboard, Bundle bundle) {
        // Started on a new thread, so the service call and the JSON parsing stay off the main
        // thread.
        new Thread(new SkuDetailsQuery(dashboard, bundle)).start();
    }

    /**
     * Joins a table: the waiting view shows until the game's server answers.
     */
    static void joinTable(Dashboard dashboard, String mode, long bet, int type) {
        gameData.mode = mode;
        gameData.collection = bet;
        // Cleared so that players from an earlier table don't carry over. The 1022 messages add
        // the new ones.
        gameData.players.clear();
        // The chips at join time are kept in the shared gameData along with the bet.
        gameData.chipsBeforePlay = PreferenceManager.getChips();
        dashboard.waitingView.show();
    }

    class DailyRewardTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            // Runs on the AsyncTask worker thread. onPostExecute then refreshes the display on the
            // main thread.
            loadLocalUser();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            refreshUserInfo();
        }
    }

    static final class SkuDetailsQuery implements Runnable {
        final Dashboard dashboard;
        final Bundle request;

        SkuDetailsQuery(Dashboard dashboard, Bundle bundle) {
            this.dashboard = dashboard;
            request = bundle;
        }

        /**
         * Queries details for the requested ids with version 3 and type inapp. skuDetails is stored
         * even for a non-zero response code, but only code 0 is parsed.
         */
        @Override
        public final void run() {
            try {
                // billingService is set on the main thread by BillingConnection just before this
                // thread starts. A later disconnect makes it null, and the catch below takes that
                // exception.
                dashboard.skuDetails = dashboard.billingService.getSkuDetails(3, dashboard.getPackageName(), "inapp", this.request);
                int i = dashboard.skuDetails.getInt("RESPONSE_CODE");
                if (i == 0) {
                    // DETAILS_LIST holds one JSON string per product.
                    ArrayList<String> detailsList = dashboard.skuDetails.getStringArrayList("DETAILS_LIST");
                    for (int j = 0; j < detailsList.size(); j++) {
                        // Malformed JSON ends the whole loop through the catch below. Ids match
                        // case-insensitively because BillingConnection lower-cases them.
                        JSONObject details = new JSONObject(detailsList.get(j));
                        details.getString("price");
                        String productId = details.getString("productId");
                        for (int k = 0; k < dashboard.productIds.length; k++) {
                            if (productId.equalsIgnoreCase(dashboard.productIds[k])) {
                                break;
                            }
                        }
                    }
                }
            } catch (Exception exception) {
                // Any failure, such as a null service or a missing DETAILS_LIST, is only printed.
                // The parsing stops at the first one.
                exception.printStackTrace();
            }
        }
    }

    static final class BillingSetupListener implements BillingHelper.OnSetupFinishedListener {
        final Dashboard dashboard;

        BillingSetupListener(Dashboard dashboard) {
            this.dashboard = dashboard;
        }

        /**
         * A failed setup reports its status and skips the inventory query. An exception from
         * queryInventory shows a generic error instead.
         */
        @Override
        public final void onSetupFinished(BillingStatus status) {
            if (!status.isSuccess()) {
                dashboard.showError("Problem setting up in-app billing: " + status);
                return;
            }
            try {
                // The inventory query runs inside the setup callback, so it uses the service that
                // BillingHelper has just bound.
                dashboard.billingHelper.queryInventory(dashboard.inventoryListener);
                return;
            } catch (Exception exception) {
                // This message leaves out the status, unlike the setup-failure message above.
                dashboard.showError("Problem setting up In-App Billing");
            }
        }
    }

    static final class DismissListener implements DialogInterface.OnClickListener {
        final Dashboard dashboard;

        DismissListener(Dashboard dashboard) {
            this.dashboard = dashboard;
        }

        /**
         * Only dismisses the dialog; nothing else happens.
         */
        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Closes only this AlertDialog.
            dialog.dismiss();
        }
    }

    static final class MessageCallback implements Handler.Callback {
        final Dashboard dashboard;

        MessageCallback(Dashboard dashboard) {
            this.dashboard = dashboard;
        }

        /**
         * Returns false for every message, so the Handler's own handleMessage still runs after this
         * callback.
         */
        @Override
        public final boolean handleMessage(Message message) {
            // Order matters: reset first, then reload the local user, then refresh so the UI shows
            // the reloaded values.
            if (message.what == 1033) {
                dashboard.resetUser();
                Dashboard.loadLocalUser();
                // Runs after the reload, so the name and chips shown come from the new row.
                dashboard.refreshUserInfo();
            } else if (message.what == 7777) {
                // obj must be the reward amount as a decimal string, or Long.parseLong throws.
                String reward = String.valueOf(message.obj);
                Log.e("data1234567", reward);
                // Example: obj "2500" shows "You Have Collect 2,500 Chips...".
                Dashboard.showPopup(dashboard, "Daily Reward", "You Have Collect " + Dashboard.gameData.formatChips(Long.parseLong(reward)) + " Chips...");
                // Reloads the user off the main thread and then refreshes the chip display.
                dashboard.new DailyRewardTask().execute(new String[0]);
            } else if (message.what == HandlerCodes.chipsCollected) {
                try {
                    // If nothing was committed here (no pending changes, a false result or an
                    // exception), commit() is tried again below.
                    dashboard.committed = false;
                    // commit() runs only when hasPendingChanges is true, because && skips it
                    // otherwise.
                    if ((PreferenceManager.hasPendingChanges()) && (PreferenceManager.commit())) {
                        dashboard.committed = true;
                    }
                    Log.e("Collection 1st log", "" + Dashboard.gameData.collection);
                    Log.e("ChipBeforePlay 1st log", "" + Dashboard.gameData.chipsBeforePlay);
                    Log.e("GetChips 1st log", "" + PreferenceManager.getChips());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    if (!(dashboard.committed)) {
                        PreferenceManager.commit();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else if ((message.what != 2026) && (message.what != 2027)) {
                if (message.what == 2009) {
                    // Only arg1 == 1 shows the alert.
                    if (message.arg1 == 1) {
                        Dashboard.gameData.showAlert(dashboard, true, true, "You have not enough chips to play in this table.", "Out of Chips");
                    }
                } else if (message.what == 1005) {
                    // Joins with mode "H" and the bet in tableBet.
                    Dashboard.joinTable(dashboard, "H", dashboard.tableBet, dashboard.tableType);
                } else if (message.what == 1022) {
                    try {
                        dashboard.waitingView.hide();
                        // obj must be a JSON string with a data object. Each field is read with
                        // getString.
                        JSONObject data = new JSONObject(message.obj.toString()).getJSONObject("data");
                        HashMap<String, String> player = new HashMap<>();
                        player.put("uid", data.getString("uid"));
                        player.put("pp", data.getString("pp"));
                        player.put("un", data.getString("un"));
                        player.put("iP", data.getString("iP"));
                        player.put("chips", data.getString("chips"));
                        // MAC is optional. Any other absent field throws JSONException, and the
                        // player is not added.
                        if (data.has("MAC")) {
                            player.put("MAC", data.getString("MAC"));
                        }
                        // The seat comes from gameData and not from the message, so it is whatever
                        // seat was stored there before.
                        player.put("seat", "" + Dashboard.gameData.seat);
                        // A player with zero or negative chips is never added to gameData.players.
                        if (Long.parseLong(data.getString("chips")) <= 0L) {
                            dashboard.waitingView.hide();
                            // waitingView was already hidden above, so this second hide only
                            // repeats it. Returning false ends the handling of this message.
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
                        // getInt also accepts a numeric string. If deck fails, mode is not read
                        // either.
                        Dashboard.gameData.deck = table.getInt("deck");
                        Dashboard.gameData.mode = table.getString("mode");
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                    Intent intent = new Intent(dashboard.getApplicationContext(), Playing.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    dashboard.startActivity(intent);
                    dashboard.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
                } else if (message.arg1 == 5252552) {
                    // Acts only if a client exists and the client is not connected, then sets the
                    // signed-in flag true.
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

    static final class PopupOkListener implements View.OnClickListener {
        final Dashboard dashboard;

        PopupOkListener(Dashboard dashboard) {
            this.dashboard = dashboard;
        }

        /**
         * Plays the click sound, then closes popupDialog; nothing else changes.
         */
        @Override
        public final void onClick(View view) {
            dashboard.soundManager.playButtonClick();
            // popupDialog is the one set by the latest showPopup.
            dashboard.popupDialog.dismiss();
        }
    }

    static final class MessageOkListener implements View.OnClickListener {
        final Dashboard dashboard;
        final Dialog dialog;

        MessageOkListener(Dashboard dashboard, Dialog dialog) {
            this.dashboard = dashboard;
            this.dialog = dialog;
        }

        /**
         * Plays the click sound, then closes the dialog captured at construction.
         */
        @Override
        public final void onClick(View view) {
            dashboard.soundManager.playButtonClick();
            // Closes only the dialog given to this listener, not popupDialog or exitDialog.
            this.dialog.dismiss();
        }
    }

    static final class ExitListener implements View.OnClickListener {
        final Dashboard dashboard;

        ExitListener(Dashboard dashboard) {
            this.dashboard = dashboard;
        }

        /**
         * Dismissed before finish so the dialog doesn't outlive the activity. The transition
         * directly follows finish.
         */
        @Override
        public final void onClick(View view) {
            dashboard.exitDialog.dismiss();
            dashboard.finish();
            // Passing R.anim.none as the enter animation leaves the screen below without an entry
            // animation, while this one animates out with to_lefttoright.
            dashboard.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
        }
    }

    static final class StayListener implements View.OnClickListener {
        final Dashboard dashboard;

        StayListener(Dashboard dashboard) {
            this.dashboard = dashboard;
        }

        /**
         * Cancels exit: only the dialog closes, and the activity stays open.
         */
        @Override
        public final void onClick(View view) {
            // Nothing else is touched, so the same exitDialog can be shown again on the next back
            // press.
            dashboard.exitDialog.dismiss();
        }
    }

    static final class SignOutListener implements View.OnClickListener {
        final Dashboard dashboard;
        final SoundManager soundManager;
        final Dialog dialog;

        SignOutListener(Dashboard dashboard, SoundManager soundManager, Dialog dialog) {
            this.dashboard = dashboard;
            this.soundManager = soundManager;
            this.dialog = dialog;
        }

        /**
         * Sync state and the signed-in flag are cleared before logOut, then the dialog closes. No
         * network check is done.
         */
        @Override
        public final void onClick(View view) {
            this.soundManager.playButtonClick();
            PreferenceManager.resetSyncState();
            PreferenceManager.setGoogleSignedIn(false);
            // The sign-in dialog closes after logOut, without waiting for any result.
            PreferenceManager.logOut();
            this.dialog.dismiss();
        }
    }

    static final class SignInListener implements View.OnClickListener {
        final Dashboard dashboard;
        final SoundManager soundManager;
        final Dialog dialog;

        SignInListener(Dashboard dashboard, SoundManager soundManager, Dialog dialog) {
            this.dashboard = dashboard;
            this.soundManager = soundManager;
            this.dialog = dialog;
        }

        /**
         * The signed-in flag is set true even without a network. When offline, the dialog stays
         * open and a no-internet message is shown instead.
         */
        @Override
        public final void onClick(View view) {
            this.soundManager.playButtonClick();
            PreferenceManager.setGoogleSignedIn(true);
            if (dashboard.isNetworkAvailable()) {
                // connect() only starts the connection. onConnected later shows the loader and
                // loads the save.
                Dashboard.googleApiClient.connect();
                this.dialog.dismiss();
                return;
            }
            Dashboard.showMessage(dashboard, "Please check your Internet Connection.", "No Internet");
        }
    }

    static final class SnapshotLoadTask extends AsyncTask<Object, Void, Integer> {
        final Dashboard dashboard;
        final boolean hasSave;

        SnapshotLoadTask(Dashboard dashboard) {
            this.dashboard = dashboard;
            hasSave = false;
        }

        /**
         * Runs on the AsyncTask worker thread. Status 4000 or a null snapshot falls back to the
         * local user. A successful result uses its snapshot, and any other result goes through
         * resolveSnapshot with 0. The status code is returned in every case, and onPostExecute
         * ignores it.
         */
        private Integer loadFromSnapshot() {
            // await() blocks until the open finishes, which is why this runs on the worker thread.
            Snapshots.OpenSnapshotResult result = Snapshots.open(Dashboard.googleApiClient, Dashboard.saveName()).await();
            Log.w("KKKKKK", "KKKKKKKK>>> loadFromSnapshot >>> RESULT  >>> " + result.getStatus().getStatusMessage() + " : " + result.getStatus().getStatusCode());
            try {
                int statusCode = result.getStatus().getStatusCode();
                Bitmap coverBitmap = null;
                Snapshot snapshot;
                if (statusCode == 4000) {
                    Dashboard.loadLocalUser();
                    dashboard.refreshUserInfo();
                    // hideProgress posts to the UI thread, so calling it here from the worker
                    // thread is allowed.
                    dashboard.hideProgress();
                    snapshot = null;
                } else if (result.getStatus().isSuccess()) {
                    // On success the snapshot is taken directly, with no resolve step.
                    snapshot = result.getSnapshot();
                } else {
                    Log.e("KKKKKK", "Error while loading: " + result.getStatus().getStatusCode());
                    Log.e("KKKKKK", "Error while loading: " + result.getStatus().getStatusMessage());
                    snapshot = Dashboard.resolveSnapshot(result, 0);
                }
                if (snapshot != null) {
                    try {
                        // readFully reads the whole save into memory, and snapshotData keeps it on
                        // the activity.
                        dashboard.snapshotData = snapshot.getSnapshotContents().readFully();
                        // The bytes become a string in the platform default charset. An empty
                        // string later makes SnapshotLoaded load the local user.
                        final String str = new String(dashboard.snapshotData);
                        SnapshotMetadata metadata = snapshot.getMetadata();
                        // The cover URL may be null, and then the cover stays null.
                        String coverImageUrl = metadata.getCoverImageUrl();
                        if (coverImageUrl != null) {
                            // The cover is fetched here on the worker thread, before the result is
                            // posted.
                            coverBitmap = Dashboard.getBitmapFromUrl(coverImageUrl);
                        }
                        // Applied 100 ms later through Dashboard.handler rather than on this
                        // thread.
                        Dashboard.handler.postDelayed(new SnapshotLoaded(this, str, coverBitmap), 100L);
                    } catch (IOException | IllegalStateException readException) {
                        Log.e("KKKKKK", "Error while reading Snapshot.", readException);
                        // A read failure falls back to the stored local row and dismisses the
                        // loader.
                        Dashboard.loadLocalUser();
                        dashboard.refreshUserInfo();
                        dashboard.hideProgress();
                    } catch (Exception exception) {
                        Dashboard.loadLocalUser();
                        dashboard.refreshUserInfo();
                        dashboard.hideProgress();
                    }
                } else {
                    // Reached when no snapshot was obtained, whether from status 4000 or from
                    // resolveSnapshot returning null.
                    Dashboard.loadLocalUser();
                    dashboard.refreshUserInfo();
                    dashboard.hideProgress();
                }
            } catch (IllegalStateException illegalStateException) {
                Log.e("IllegalStateException", String.valueOf(illegalStateException));
            }
            return result.getStatus().getStatusCode();
        }

        @Override
        protected final Integer doInBackground(Object... params) {
            // The status code is returned to onPostExecute.
            return loadFromSnapshot();
        }

        @Override
        protected final void onPostExecute(Integer statusCode) {
        }
    }

    static final class SnapshotLoaded implements Runnable {
        final SnapshotLoadTask task;
        final String data;
        final Bitmap coverBitmap;

        SnapshotLoaded(SnapshotLoadTask task, String data, Bitmap coverBitmap) {
            this.task = task;
            this.data = data;
            this.coverBitmap = coverBitmap;
        }

        /**
         * Posted by SnapshotLoadTask. Sync state is reset before any branch. Non-empty data is
         * passed on. Empty data reloads the local user, refreshes the UI and hides progress.
         */
        @Override
        public final void run() {
            PreferenceManager.resetSyncState();
            if (this.data.length() > 0) {
                if (task.hasSave) {
                    Dashboard.applySave(task.dashboard, this.data, this.coverBitmap);
                    task.dashboard.hideProgress();
                    return;
                }
                // postSave posts a SaveApplier to handler, so the save is applied on a later turn
                // of the main loop.
                Dashboard.postSave(task.dashboard, this.data, this.coverBitmap);
                return;
            }
            // Empty data means the save had no content, so the existing local row is used.
            Dashboard.loadLocalUser();
            task.dashboard.refreshUserInfo();
            task.dashboard.hideProgress();
        }
    }

    static final class SaveApplier implements Runnable {
        final Dashboard dashboard;
        final String data;
        final Bitmap coverBitmap;

        SaveApplier(Dashboard dashboard, String data, Bitmap coverBitmap) {
            this.dashboard = dashboard;
            this.data = data;
            this.coverBitmap = coverBitmap;
        }

        /**
         * applySave runs first. The local user is then reloaded and the UI refreshed, with progress
         * hidden last.
         */
        @Override
        public final void run() {
            Dashboard.applySave(dashboard, this.data, this.coverBitmap);
            Dashboard.loadLocalUser();
            dashboard.refreshUserInfo();
            dashboard.hideProgress();
        }
    }

    static final class RestartSync implements Runnable {
        final Dashboard dashboard;

        RestartSync(Dashboard dashboard) {
            this.dashboard = dashboard;
        }

        /**
         * Syncs only if pendingSync is set and the client is connected. pendingSync is read again
         * after refreshUserInfo, before syncGame.
         */
        @Override
        public final void run() {
            if (dashboard.loader != null) {
                // The loader is dismissed whether or not a sync follows.
                dashboard.loader.dismissLoader();
            }
            // The client is created in onCreate, so this checks only whether it is connected, not
            // whether it exists.
            if ((dashboard.pendingSync) && (Dashboard.googleApiClient.isConnected())) {
                dashboard.refreshUserInfo();
                if (dashboard.pendingSync) {
                    dashboard.syncGame();
                }
            }
        }
    }

    static final class BillingConnection implements ServiceConnection {
        final Dashboard dashboard;

        BillingConnection(Dashboard dashboard) {
            this.dashboard = dashboard;
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            // Called when the billing service binds. Ids are lower-cased, stored under
            // ITEM_ID_LIST, and passed on through querySkuDetails.
            dashboard.billingService = BillingService.Stub.asInterface(binder);
            ArrayList<String> productIdList = new ArrayList<>();
            for (int i = 0; i < dashboard.productIds.length; i++) {
                // toLowerCase() uses the default locale. Example: "Chips_Pack" becomes
                // "chips_pack".
                productIdList.add(dashboard.productIds[i].toLowerCase());
            }
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("ITEM_ID_LIST", productIdList);
            // The query runs on a new thread, so this main-thread callback returns straight away.
            Dashboard.querySkuDetails(dashboard, bundle);
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            // Cleared on disconnect so later code sees null instead of a stale reference.
            dashboard.billingService = null;
        }
    }
}
