package com.lorbelio.courtpiece;

import com.billing.helper.BillingHelper;
import com.billing.helper.BillingStatus;

final class Dashboard$3 implements BillingHelper.OnSetupFinishedListener {
    final Dashboard this$0;

    Dashboard$3(Dashboard dashboard) {
        this$0 = dashboard;
    }

    /**
     * A failed setup reports its status and skips the inventory query. An exception from
     * queryInventory shows a generic error instead.
     */
    @Override
    public final void onSetupFinished(BillingStatus status) {
        if (!status.isSuccess()) {
            this$0.showError("Problem setting up in-app billing: " + status);
            return;
        }
        try {
            this$0.billingHelper.queryInventory(this$0.inventoryListener);
            return;
        } catch (Exception exception) {
            this$0.showError("Problem setting up In-App Billing");
        }
    }
}
