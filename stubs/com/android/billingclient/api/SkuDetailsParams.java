// Stand-in for the Play Billing 1.x SkuDetailsParams.
package com.android.billingclient.api;

import java.util.List;

/**
 * Reads the type through getType, where Play Billing's SkuDetailsParams names it getSkuType.
 */
public class SkuDetailsParams {
    private final List<String> mSkus;
    private final String mType;

    private SkuDetailsParams(List<String> skus, String type) {
        mSkus = skus;
        mType = type;
    }

    public List<String> getSkusList() {
        return mSkus;
    }

    public String getType() {
        return mType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<String> mSkus;
        private String mType;

        public Builder setSkusList(List<String> skus) {
            mSkus = skus;
            return this;
        }

        public Builder setType(String type) {
            mType = type;
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams(mSkus, mType);
        }
    }
}
