/*
 * Receives store replies: a price reply fills the normal or sale price by product ID. A purchase
 * or restore of either product posts a runnable to the main looper that sets the full-game flag,
 * writes and saves game data if it is loaded, and refreshes the menu buttons.
 */
package com.brinomex.aq2free;

import android.os.Handler;
import android.os.Looper;

/**
 * Store answers. They arrive on the billing side, so the unlock is applied on the game's thread
 * (the main looper).
 */
class c_PurchaseNotifications extends PurchaseListener{
	public final c_PurchaseNotifications m_PurchaseNotifications_new(){
		return this;
	}
	public void OnSkuDetailsResponse(String t_sku,String t_price){
		if(t_sku.compareTo(bb_purchase.g_getProductID(false))==0){
			bb_purchase.g_GamePrice=t_price;
		}else if(t_sku.compareTo(bb_purchase.g_getProductID(true))==0){
			bb_purchase.g_SalePrice=t_price;
		}
	}
	public void PurchaseSucceeded(String t_sku){
		p_Unlock(t_sku);
	}
	public void RestoreSucceeded(String t_sku){
		p_Unlock(t_sku);
	}
	final void p_Unlock(String t_sku){
		// A null SKU, or any SKU other than the two product IDs, returns here, so nothing else
		// unlocks.
		if(t_sku==null || t_sku.compareTo(bb_purchase.g_getProductID(false))!=0 && t_sku.compareTo(bb_purchase.g_getProductID(true))!=0){
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable(){
			public void run(){
				bb_purchase.g_FullGame=true;
				if(c_GameData.m_IsLoaded()){
					c_GameData.m_Write();
					c_GameData.m_Save();
				}
				if(bb_menu.g_Menu!=null){
					bb_menu.g_Menu.p_RefreshButtons(true);
				}
			}
		});
	}
}
