// Stand-in for the Play Billing 1.x BillingClient: connects at once, details from catalogue.properties, no purchases, every purchase flow cancelled.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class BillingClient {
    public static final class BillingResponse {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class Builder {
        private PurchasesUpdatedListener mListener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(mListener);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private final PurchasesUpdatedListener mListener;
    private boolean mReady;

    private BillingClient(PurchasesUpdatedListener listener) {
        mListener = listener;
    }

    /**
     * Reports OK at once and synchronously, unlike the real client, which connects to the Play
     * service.
     */
    public void startConnection(BillingClientStateListener listener) {
        mReady = true;
        listener.onBillingSetupFinished(BillingResponse.OK);
    }

    public boolean isReady() {
        return mReady;
    }

    public void endConnection() {
        mReady = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        Properties catalogue = new Properties();
        try (InputStream in = BillingClient.class.getResourceAsStream("catalogue.properties")) {
            if (in != null) catalogue.load(in);
        } catch (java.io.IOException e) {
            listener.onSkuDetailsResponse(BillingResponse.ERROR, null);
            return;
        }
        List<SkuDetails> list = new ArrayList<SkuDetails>();
        if (SkuType.INAPP.equals(params.getType())) {
            for (String sku : params.getSkusList()) {
                String price = catalogue.getProperty(sku);
                if (price != null) list.add(new SkuDetails(sku, price));
            }
        }
        listener.onSkuDetailsResponse(BillingResponse.OK, list);
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Always cancels without any purchase screen, unlike the real flow, which shows the
        // store's purchase UI.
        mListener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
        return BillingResponse.OK;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        // Always returns no purchases, unlike the real client, which returns the purchases the
        // account owns.
        return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<Purchase>());
    }
}
