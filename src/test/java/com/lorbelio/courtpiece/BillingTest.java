/*
 * Robolectric tests of how the Dashboard sets up in-app billing. store registers a binder as the
 * answer to the billing bind intent, start builds a Dashboard and drains the main looper, and
 * assertAlert starts one, checks the alert it raised and closes it with OK. Each test registers
 * the store it needs before starting, or none.
 */
package com.lorbelio.courtpiece;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import com.android.vending.billing.StoreService;
import com.billing.service.BillingService;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    static void store(IBinder s) {
        // The intent is matched by action and package, so the Dashboard's bindService receives
        // this binder.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName("com.android.vending", "StoreService"), s);
    }

    static Dashboard start() {
        Dashboard d = Robolectric.buildActivity(Dashboard.class).setup().get();
        // Idling runs callbacks the setup posted, such as the service connection and any alert.
        shadowOf(getMainLooper()).idle();
        return d;
    }

    static void assertAlert(String message) {
        start();
        AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(a).getMessage().toString());
        a.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's dismissal is posted, so the looper must run before isShowing is checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(a.isShowing());
    }

    /** The bound store's details of the product ids reach skuDetails, malformed ones included; inventory succeeds quietly. */
    @Test
    public void productDetails() throws Exception {
        StoreService s = new StoreService();
        String large = "{\"productId\":\"chips_large\",\"price\":\"$1\"}";
        s.addProduct("chips_small", "{bad");
        // Stored under an upper-case id, yet expected back after the malformed entry, in the order
        // the products were added.
        s.addProduct("CHIPS_LARGE", large);
        store(s);
        Dashboard d = start();
        // skuDetails is filled off the main thread, so this polls up to 100 times at 50 ms, about
        // five seconds, before the assertion.
        for (int i = 0; i < 100 && d.skuDetails == null; i++)
            Thread.sleep(50);
        assertEquals(Arrays.asList("{bad", large), d.skuDetails.getStringArrayList("DETAILS_LIST"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Setup with no store, a store answering an error code, or none at all, each alert; OK closes the alert. */
    @Test
    public void setupErrors() {
        // No binder is registered yet, so setup reports response 3.
        assertAlert("Problem setting up in-app billing: Billing service unavailable on device. (response: 3)");
        // The bundle sits in a one-element array so the anonymous stub reads whatever the test
        // swaps in later, including null.
        Bundle[] answer = {new Bundle()};
        answer[0].putInt("RESPONSE_CODE", 6);
        store(new BillingService.Stub() {
            public Bundle getSkuDetails(int v, String p, String t, Bundle b) {
                return answer[0];
            }
        });
        assertAlert("Failed to query inventory: Error refreshing inventory. (response: 6)");
        answer[0] = null;
        // A null answer gives the generic setup message with no response code.
        assertAlert("Problem setting up In-App Billing");
    }

    /** The store disconnecting leaves billingService null. */
    @Test
    public void disconnect() {
        Start.host();
        Dashboard d = start();
        assertNotNull(d.billingService);
        // Calls the connection's callback directly, as the system would when the bound service
        // drops.
        d.billingConnection.onServiceDisconnected(null);
        assertNull(d.billingService);
    }
}
