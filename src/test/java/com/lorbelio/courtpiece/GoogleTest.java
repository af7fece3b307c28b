/*
 * Robolectric tests of Google sign-in, sign-out and syncing the cloud save from the Dashboard.
 * Before each test the static map behind Snapshots is cleared by reflection, so no save carries
 * over, and a fresh Dashboard is built and idled. Helpers open the Google dialog, click dialog
 * buttons, wait for the loader dialog to close, take the activity through pause to resume, and
 * post code 4242 to the handler with a chosen arg1.
 */
package com.lorbelio.courtpiece;

import static android.os.Looper.getMainLooper;
import static com.lorbelio.courtpiece.Dashboard.googleApiClient;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;
import com.google.android.gms.games.snapshot.Snapshots;
import com.utils.PreferenceManager;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoogleTest {
    /**
     * The Dashboard's own save name, so the tests read and write the same snapshot it does.
     */
    static final String N = Dashboard.saveName();
    ActivityController<Dashboard> c;
    Dashboard d;

    @Before
    public void start() throws Exception {
        // saves is a private static field; setAccessible opens it and get(null) works because no
        // instance is needed.
        Field f = Snapshots.class.getDeclaredField("saves");
        f.setAccessible(true);
        ((Map<?, ?>) f.get(null)).clear();
        Start.host();
        c = Robolectric.buildActivity(Dashboard.class).setup();
        d = c.get();
        idle();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static void click(Dialog g, int id) {
        g.findViewById(id).performClick();
        idle();
    }

    Dialog google() {
        d.findViewById(R.id.google_button).performClick();
        return ShadowDialog.getLatestDialog();
    }

    void load() throws Exception {
        // Polls up to 100 times, each a 50 ms sleep plus 150 ms of looper time, so background
        // loading and its posted results can both finish.
        for (int i = 0; i < 100 && d.loader.dialog.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(150));
        }
        assertFalse(d.loader.dialog.isShowing());
    }

    String chips() {
        return ((TextView) d.findViewById(R.id.user_chips)).getText().toString();
    }

    static void addChips(long n) {
        Dashboard.userDatabase.updateChips(PreferenceManager.getUserId(), n, true);
    }

    void back() {
        // Going from stopped through restart to resume is the path of returning to the screen,
        // which is where syncing runs.
        c.pause().stop().restart().resume();
        idle();
    }

    void send(int arg1) {
        // 4242 is always sent with arg2 0 and no obj; arg1 picks the action.
        Dashboard.handler.obtainMessage(4242, arg1, 0).sendToTarget();
        idle();
    }

    /** Sign in online: connects, closes the dialog; no save gives the local player, a save its chips, behind the loader. */
    @Test
    public void signIn() throws Exception {
        // 100,000 starting chips plus 5 should be shown when no save exists.
        addChips(5);
        Dialog g = google();
        click(g, R.id.dialog_yes);
        assertTrue(googleApiClient.isConnected() && PreferenceManager.isGoogleSignedIn());
        assertFalse(g.isShowing());
        load();
        assertEquals("100,005 Chips", chips());
        // A save built from localUser with chips 4321 makes the second sign-in load it, replacing
        // the local 100,005.
        Snapshots.save(null, N, new JSONObject(Dashboard.localUser).put("chips", "4321").toString().getBytes());
        click(google(), R.id.dialog_yes);
        assertTrue(d.loader.dialog.isShowing());
        load();
        assertEquals("4,321 Chips", chips());
    }

    /** Sign in offline: a No Internet message whose OK closes it, the Google dialog stays. */
    @Test
    public void signInOffline() {
        // With no active network the Dashboard treats the device as offline.
        shadowOf((ConnectivityManager) d.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Dialog g = google();
        click(g, R.id.dialog_yes);
        Dialog m = ShadowDialog.getLatestDialog();
        assertEquals("No Internet", ((TextView) m.findViewById(R.id.dialog_title)).getText().toString());
        assertFalse(googleApiClient.isConnected());
        click(m, R.id.dialog_yes);
        assertFalse(m.isShowing());
        assertTrue(g.isShowing());
    }

    /** Sign out clears sync state and flag, disconnects, closes the dialog; a later change is not synced. */
    @Test
    public void signOut() throws Exception {
        click(google(), R.id.dialog_yes);
        load();
        PreferenceManager.setChips(7L);
        PreferenceManager.commit();
        Dialog g = google();
        click(g, R.id.dialog_no);
        // The commit just before set syncPending, so this also checks that signing out clears it.
        assertFalse(PreferenceManager.isSyncPending() || PreferenceManager.isGoogleSignedIn() || googleApiClient.isConnected() || g.isShowing());
        PreferenceManager.setChips(8L);
        PreferenceManager.commit();
        back();
        // The saves map was cleared before the test, so status code 4000 here is how the test
        // checks that neither the later commit nor coming back wrote a save.
        assertEquals(4000, Snapshots.open(null, N).await().getStatus().getStatusCode());
    }

    /** Coming back signed in with changes pending hides the loader and writes the save the next load reads. */
    @Test
    public void comeBackSyncs() throws Exception {
        click(google(), R.id.dialog_yes);
        load();
        addChips(5);
        PreferenceManager.setChips(100005L);
        // commit succeeds and, with changes pending, sets syncPending.
        assertTrue(PreferenceManager.commit() && PreferenceManager.isSyncPending());
        // Shown by hand so the test can see that coming back hides it.
        d.loader.dialog.show();
        back();
        assertFalse(d.loader.dialog.isShowing() || PreferenceManager.isSyncPending());
        // One more chip after the sync makes the database hold 100,006, so seeing 100,005 proves
        // the next load read the save.
        addChips(1);
        click(google(), R.id.dialog_yes);
        load();
        assertEquals("100,005 Chips", chips());
    }

    /** Handler: 5252552 connects once and marks signed in; 52525522 signs out only when connected. */
    @Test
    public void handlerSignInOut() throws Exception {
        // arg1 5252552 connects and marks signed in; sent again once loaded, it must not show the
        // loader.
        send(5252552);
        assertTrue(googleApiClient.isConnected() && PreferenceManager.isGoogleSignedIn());
        load();
        send(5252552);
        assertFalse(d.loader.dialog.isShowing());
        send(52525522);
        assertFalse(googleApiClient.isConnected() || PreferenceManager.isGoogleSignedIn());
        // The flag is set while disconnected; 52525522 then leaves it true, since it signs out
        // only a connected client.
        PreferenceManager.setGoogleSignedIn(true);
        send(52525522);
        assertTrue(PreferenceManager.isGoogleSignedIn());
    }
}
