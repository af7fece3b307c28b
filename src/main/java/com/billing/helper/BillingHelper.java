/*
 * Binds the store's in-app billing service and, once it is bound, asks it for the details of the
 * ids in the product_ids resource array. startSetup must report success before queryInventory is
 * called, because queryInventory uses the service field, which only onServiceConnected sets and
 * onServiceDisconnected clears to null. Both results go to the caller's listener as a
 * BillingStatus, where code 0 means success.
 */
package com.billing.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.billing.service.BillingService;
import com.lorbelio.courtpiece.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Binds the store's billing service and asks it for the app's products.
 */
public final class BillingHelper {
    public interface OnSetupFinishedListener {
        void onSetupFinished(BillingStatus status);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(BillingStatus status, Bundle inventory);
    }

    final Context context;
    BillingService service;

    public BillingHelper(Context context) {
        this.context = context;
    }

    public void startSetup(final OnSetupFinishedListener listener) {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = BillingService.Stub.asInterface(binder);
                // asInterface can give null, and that case is reported with code 3. Otherwise code
                // 0 is reported, on the thread that delivers onServiceConnected.
                listener.onSetupFinished(service == null ? new BillingStatus(3, "Billing service unavailable on device.") : new BillingStatus(0, "Setup successful."));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        // If bindService returns false, no connection callback follows, so the failure is reported
        // here. Otherwise the listener is called later from onServiceConnected.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE))
            listener.onSetupFinished(new BillingStatus(3, "Billing service unavailable on device."));
    }

    /**
     * Asks the store for the details of the app's products and reports its answer.
     */
    public void queryInventory(QueryInventoryFinishedListener listener) throws Exception {
        Bundle query = new Bundle();
        // The ids go into ITEM_ID_LIST exactly as they appear in the resources, without the
        // lower-casing that Dashboard's BillingConnection applies.
        query.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.product_ids))));
        // This is a direct call on the caller's thread. It throws NullPointerException while
        // service is null, that is before setup connects or after a disconnect.
        Bundle inventory = service.getSkuDetails(3, context.getPackageName(), "inapp", query);
        int response = inventory.getInt("RESPONSE_CODE");
        // The whole reply bundle is passed on, so the listener can read its other keys. The status
        // carries only RESPONSE_CODE and a fixed message.
        listener.onQueryInventoryFinished(new BillingStatus(response, response == 0 ? "Inventory refresh successful." : "Error refreshing inventory."), inventory);
    }
}
