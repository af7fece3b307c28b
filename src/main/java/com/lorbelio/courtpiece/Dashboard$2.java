package com.lorbelio.courtpiece;

import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONObject;

final class Dashboard$2 implements Runnable {
    final Dashboard val$dashboard;
    final Bundle val$skuDetails;

    Dashboard$2(Dashboard dashboard, Bundle bundle) {
        val$dashboard = dashboard;
        val$skuDetails = bundle;
    }

    /**
     * Queries details for the requested ids with version 3 and type inapp. skuDetails is stored
     * even for a non-zero response code, but only code 0 is parsed.
     */
    @Override
    public final void run() {
        try {
            val$dashboard.skuDetails = val$dashboard.billingService.getSkuDetails(3, val$dashboard.getPackageName(), "inapp", this.val$skuDetails);
            int i = val$dashboard.skuDetails.getInt("RESPONSE_CODE");
            if (i == 0) {
                ArrayList<String> detailsList = val$dashboard.skuDetails.getStringArrayList("DETAILS_LIST");
                for (int j = 0; j < detailsList.size(); j++) {
                    // Malformed JSON ends the whole loop through the catch below. Ids match
                    // case-insensitively because Dashboard$22 lower-cases them.
                    JSONObject details = new JSONObject(detailsList.get(j).toString());
                    details.getString("price");
                    String productId = details.getString("productId");
                    for (int k = 0; k < val$dashboard.productIds.length; k++) {
                        if (productId.equalsIgnoreCase(val$dashboard.productIds[k])) {
                            break;
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
