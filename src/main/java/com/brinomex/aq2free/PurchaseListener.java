/*
 * Base callbacks for the billing wrapper: prices, new purchases and restored purchases, each doing
 * nothing by default.
 */
package com.brinomex.aq2free;

class PurchaseListener
{
    public void OnSkuDetailsResponse(String skuId, String priceString) { }
    public void PurchaseSucceeded(String skuId) { }
    public void RestoreSucceeded(String skuId) { }
}
