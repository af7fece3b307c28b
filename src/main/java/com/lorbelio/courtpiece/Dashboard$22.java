package com.lorbelio.courtpiece;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.billing.service.BillingService;

import java.io.PrintStream;
import java.util.ArrayList;

final class Dashboard$22 implements ServiceConnection {
    final Dashboard this$0;

    Dashboard$22(Dashboard dashboard) {
        this$0 = dashboard;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // Called when the billing service binds. Ids are lower-cased, stored under ITEM_ID_LIST,
        // and passed on through access$200.
        this$0.billingService = BillingService.Stub.asInterface(binder);
        PrintStream out = System.out;
        ArrayList<String> productIdList = new ArrayList<>();
        for (int i = 0; i < this$0.productIds.length; i++) {
            productIdList.add(this$0.productIds[i].toLowerCase());
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("ITEM_ID_LIST", productIdList);
        Dashboard.access$200(this$0, bundle);
        PrintStream out1 = System.out;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        PrintStream out = System.out;
        // Cleared on disconnect so later code sees null instead of a stale reference.
        this$0.billingService = null;
    }
}
