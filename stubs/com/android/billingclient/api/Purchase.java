// Stand-in for the Play Billing 1.x Purchase and Purchase.PurchasesResult.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String mSku;

    /**
     * A bare SKU here; the library's Purchase takes purchase JSON and a signature.
     */
    Purchase(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }

    public static class PurchasesResult {
        private final int mResponseCode;
        private final List<Purchase> mPurchases;

        PurchasesResult(int responseCode, List<Purchase> purchases) {
            mResponseCode = responseCode;
            mPurchases = purchases;
        }

        public int getResponseCode() {
            return mResponseCode;
        }

        public List<Purchase> getPurchasesList() {
            return mPurchases;
        }
    }
}
