package com.billing.service;

import android.os.Bundle;

/** The store's billing service, as the app binds it. */
interface BillingService {
    Bundle getSkuDetails(int apiVersion, String packageName, String type, in Bundle skusBundle);
}
