// Stand-in for the store's billing service, which the host hands to bindService. It answers
// unpaid: it has no product and nothing is owned, unless a test's own call adds products.
package com.android.vending.billing;

import android.os.Bundle;

import com.billing.service.BillingService;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class StoreService extends BillingService.Stub {
    private final LinkedHashMap<String, String> details = new LinkedHashMap<>();

    /**
     * Offers a product: its details are the store's JSON text for it, answered as they are.
     */
    public void addProduct(String productId, String productDetails) {
        details.put(productId.toLowerCase(), productDetails);
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> found = new ArrayList<>();
        for (String id : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
            if (details.containsKey(id.toLowerCase()))
                found.add(details.get(id.toLowerCase()));
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putStringArrayList("DETAILS_LIST", found);
        return answer;
    }
}
