package com.billing.helper;

/**
 * A billing call's result: the store's response code (0 is success) and its message.
 */
public final class BillingStatus {
    final int response;
    final String message;

    public BillingStatus(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    @Override
    public String toString() {
        return message + " (response: " + response + ")";
    }
}
