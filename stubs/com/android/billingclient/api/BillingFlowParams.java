// Stand-in for the Play Billing 1.x BillingFlowParams (SKU and type only).
package com.android.billingclient.api;

/**
 * Keeps SKU and type with no getters, unlike Play Billing's class, which exposes both.
 */
public class BillingFlowParams {
    private final String mSku;
    private final String mType;

    private BillingFlowParams(String sku, String type) {
        mSku = sku;
        mType = type;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String mSku;
        private String mType;

        public Builder setSku(String sku) {
            mSku = sku;
            return this;
        }

        public Builder setType(String type) {
            mType = type;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(mSku, mType);
        }
    }
}
