package android.os;

// Declares the platform's Bundle to aidl, which BillingService takes and returns.
parcelable Bundle;
