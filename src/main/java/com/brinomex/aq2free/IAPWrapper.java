/*
 * Wraps the Play Billing client for one-time in-app products behind a lazily created shared
 * instance. setup stores the game's listener and an empty product cache, then builds and connects
 * the client on the activity's UI thread; once connected it restores owned purchases and fetches
 * prices. Every request is wrapped in a Runnable and passed through executeServiceRequest, which
 * runs it at once, reconnects first, or creates the client first. Results reach the game through
 * PurchaseListener callbacks, and fetched SkuDetails are cached by SKU for getProduct. setup has
 * to come before other requests because the callbacks use the listener and cache it sets.
 */
package com.brinomex.aq2free;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponse;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class IAPWrapper implements PurchasesUpdatedListener {
    private static final String TAG = "IAPWrapper";
    
    /**
     * Holds the one shared wrapper; removeInstance tears it down and clears it, so the next
     * sharedInstance call builds a fresh one.
     */
    static private IAPWrapper z_sharedInstance = null;
    
    public static IAPWrapper sharedInstance() {
        if (z_sharedInstance == null)
            z_sharedInstance = new IAPWrapper();
        
        return z_sharedInstance;
    }

    private BillingClient mBillingClient;
    private Map<String, SkuDetails> mProducts;
    private PurchaseListener mPurchaseListener;
    /**
     * Set true only when setup finishes with OK, and false on disconnect or when create builds a
     * new client; executeServiceRequest uses it to choose between running a request now and
     * reconnecting first.
     */
    private boolean mIsServiceConnected;

    /**
     * Builds a client that reports purchase results to this object, but does not connect it; the
     * flag is reset so the next request goes through startServiceConnection.
     */
    public void create(Activity activity) {
        mBillingClient = BillingClient.newBuilder(activity)
                .setListener(this).build();
        mIsServiceConnected = false;
    }

    /**
     * runOnUiThread posts the work, so the client is created and connected later on the UI thread,
     * and executeOnConnect runs only after the connection reports OK.
     */
    private void createInUIThread(final Runnable executeOnConnect) { // UI Thread there
        final Activity activity = BBAndroidGame.AndroidGame().GetActivity();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                create(activity);
                startServiceConnection(executeOnConnect);
            }
        });
    }

    /**
     * The listener and a new empty cache are set at once, before the client exists; the restore
     * query and then the price query run only after the connection succeeds.
     */
    public void setup(PurchaseListener listener, final String[] product) {
        mPurchaseListener = listener;
        mProducts = new HashMap<String, SkuDetails>();

        createInUIThread(new Runnable() {
            @Override
            public void run() {
                queryPurchases();
                querySkuDetailsAsync(product);
            }
        });
    }

    public boolean isConnected() {
        return ( mBillingClient != null ) && mIsServiceConnected;
    }

    /**
     * On any result other than OK, executeOnSuccess is dropped and the flag stays false, so a
     * queued request is not retried here.
     */
    private void startServiceConnection(final Runnable executeOnSuccess) {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int resultCode) {
                Log.d(TAG, "Setup finished. Response code: " + resultCode);

                if(resultCode == BillingResponse.OK) {
                    mIsServiceConnected = true;
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                mIsServiceConnected = false;
            }
        });
    }

    private void executeServiceRequest(Runnable runnable) {
        if (mBillingClient != null) {
            if (mIsServiceConnected) {
                runnable.run();
            } else {
                // Not connected: reconnect and run the request once connected.
                startServiceConnection(runnable);
            }
        }
        else {
            // No client created yet: create it on the UI thread, then run the request.
            createInUIThread(runnable);
        }
    }

    /**
     * For each returned product, the price is reported to the listener and the details are cached;
     * a non-OK code or a null list leaves the cache as it was and notifies nothing.
     */
    public void querySkuDetailsAsync(final List<String> skuList) {
        Runnable queryRequest = new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                mBillingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        if (responseCode == BillingResponse.OK &&
                                skuDetailsList != null) {
                            for (SkuDetails skuDetails : skuDetailsList) {
                                String sku = skuDetails.getSku();
                                String price = skuDetails.getPrice();
                                Log.d(TAG, "Sku details: " + sku + " price " + price);

                                // The listener is called before the put, so inside that callback
                                // getProduct still returns the previous entry for this SKU, or
                                // null on first fetch.
                                mPurchaseListener.OnSkuDetailsResponse(sku, price);
                                mProducts.put(sku, skuDetails);
                            }
                        }
                    }
                });
            }
        };
        executeServiceRequest(queryRequest);
    }

    public void querySkuDetailsAsync(String[] products) {
        // Arrays.asList only gives a fixed-size view of the array, so it is copied into an
        // ArrayList before being handed on.
        List<String> skuList = new ArrayList<String>(Arrays.asList(products));
        querySkuDetailsAsync(skuList);
    }

    /**
     * Only opens the billing screen; the outcome comes back later through onPurchasesUpdated.
     */
    public void launchPurchaseFlow(final String skuId) {
        Runnable purchaseFlowRequest = new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "Launching in-app purchase flow.");
                BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                        .setSku(skuId).setType(BillingClient.SkuType.INAPP).build();
                mBillingClient.launchBillingFlow(BBAndroidGame.AndroidGame().GetActivity(), purchaseParams);
            }
        };

        executeServiceRequest(purchaseFlowRequest);
    }

    @Override
    public void onPurchasesUpdated(int resultCode, List<Purchase> purchases) {
        if (resultCode == BillingResponse.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                Log.d(TAG, "Purchased product: " + purchase.getSku());
                mPurchaseListener.PurchaseSucceeded(purchase.getSku());
                getProduct(purchase.getSku());
            }
        } else if (resultCode == BillingResponse.USER_CANCELED) {
            Log.i(TAG, "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
        } else {
            Log.w(TAG, "onPurchasesUpdated() got unknown resultCode: " + resultCode);
        }
    }

    public void queryPurchases() {
        Runnable queryToExecute = new Runnable() {
            @Override
            public void run() {
                // queryPurchases answers synchronously from the client, and each owned in-app
                // purchase is reported to the listener as a restore.
                Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
                if (mBillingClient == null
                        || purchasesResult.getResponseCode() != BillingResponse.OK) {
                    return;
                }
                Log.d(TAG, "Query inventory was successful.");
                List<Purchase> purchaseList = purchasesResult.getPurchasesList();
                for (Purchase purchase : purchaseList) {
                    // Process the result.
                    Log.d(TAG, "Restored product: " + purchase.getSku());
                    mPurchaseListener.RestoreSucceeded(purchase.getSku());
                }
            }
        };

        executeServiceRequest(queryToExecute);
    }

    /**
     * @return details of the product, if they were received. null otherwise.
     */
    public SkuDetails getProduct(String sku) {
        if ( (mProducts != null)
                && mProducts.containsKey(sku) )
            return mProducts.get(sku);

        return null;
    }

    /**
     * The connection is ended and the client dropped only if it is ready; otherwise the client
     * reference is kept.
     */
    public void destroy() {
        Log.d(TAG, "Destroying the iap.");
        if (mBillingClient != null
                && mBillingClient.isReady()) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }

    static public void removeInstance(){
        if (z_sharedInstance != null) {
            z_sharedInstance.destroy();
            z_sharedInstance = null;
        }
    }
}
