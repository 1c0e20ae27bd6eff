/*
 * Drives the whole app through GameDriver taps, frames and back presses to check store and save
 * flows. It covers the paywall and its sale sticker until a purchase arrives, the options panel's
 * Google Play sign-in with cloud save and load, the rate dialog after the final scene, state
 * written on stop and read at the next launch, and the back key on each screen. Taps use fixed
 * coordinates for the 1280x720 landscape configuration, so they depend on the layout. Purchase
 * attempts are checked through IAPWrapper log lines and bb_purchase.g_isPurchased.
 */
package com.brinomex.aq2free;

import static com.brinomex.aq2free.GameDriver.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

// Jobs: paywall and purchase, Google Play panel, rate dialog, suspend and restore, back key.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StoreSaveTest {
	static final String UNLOCK = "com.bestfriendgames.aq2.unlock";

	// A saved state put where the game reads it, before a launch.
	static void state(String attrs) throws Exception {
		// Every test starts with intro, relaxed and showTips at 0, and the caller adds level, time
		// and whatever else it needs.
		writeState("intro=\"0\" relaxed=\"0\" showTips=\"0\" " + attrs);
	}

	/**
	 * Searches direct children only and returns the first that is an instance of c, or null.
	 */
	static <T> T child(c_CWidget w, Class<T> c) {
		c_Enumerator e = w.m_children.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			c_CWidget x = e.p_NextObject();
			if (c.isInstance(x)) return c.cast(x);
		}
		return null;
	}

	/**
	 * ShadowLog keeps every message for the test, so callers compare counts taken before and after
	 * a step.
	 */
	static long iapLogs(String start) {
		return ShadowLog.getLogsForTag("IAPWrapper").stream().filter(l -> l.msg.startsWith(start)).count();
	}

	@Test
	public void paywallStaysLockedUntilAPurchase() throws Exception {
		state("level=\"13\" time=\"10\"");
		GameDriver g = new GameDriver();
		g.frames(300);
		assertNotNull(bb_menu.g_Menu.m_btnUnlock);
		g.tap(640, 360);
		g.frames(60);
		// Opened from the menu, the paywall has m_fromMap false. With the sale on, the sticker
		// shows the sale price beside a crossed-out one.
		c_CPaywall p = (c_CPaywall) screen();
		assertFalse(p.m_fromMap);
		assertTrue(p.m_sale);
		c_CSaleStiker s = child(p, c_CSaleStiker.class);
		assertEquals("$1.49", s.m_price.m_text.m_text);
		assertEquals("$2.99", s.m_crossOut.m_text.m_text);
		// The buy tap leads to exactly one "user cancelled" log line, and the game stays locked.
		g.tap(945, 630);
		g.frames(10);
		assertEquals(1, iapLogs("onPurchasesUpdated() - user cancelled"));
		assertFalse(bb_purchase.g_isPurchased());
		g.tap(1210, 47);
		g.frames(60);
		assertSame(bb_menu.g_Menu, screen());
		// Opening the paywall by tapping from the map sets m_fromMap, and closing it returns to
		// the map.
		g.tap(640, 490);
		g.frames(120);
		g.tap(1100, 650);
		g.frames(60);
		assertTrue(((c_CPaywall) screen()).m_fromMap);
		g.tap(1210, 47);
		g.frames(60);
		assertSame(bb_map2.g_MapScreen, screen());
		g.tap(1200, 320);
		g.frames(60);
		assertTrue(((c_CPaywall) screen()).m_fromMap);
		g.tap(1210, 47);
		g.frames(60);
		// Pausing and resuming must start exactly one new inventory query.
		long queries = iapLogs("Query inventory");
		g.controller.pause();
		g.controller.resume();
		g.frames(5);
		assertEquals(queries + 1, iapLogs("Query inventory"));
		assertFalse(bb_purchase.g_isPurchased());
		// A successful UNLOCK purchase removes the menu's unlock button and writes full="1" into
		// the saved state.
		new c_PurchaseNotifications().m_PurchaseNotifications_new().PurchaseSucceeded(UNLOCK);
		g.frames(2);
		assertTrue(bb_purchase.g_isPurchased());
		assertNull(bb_menu.g_Menu.m_btnUnlock);
		assertTrue(bb_app.g_LoadState().contains("full=\"1\""));
	}

	@Test
	public void googlePlayPanelSignsInAndUsesTheCloud() throws Exception {
		state("level=\"13\" time=\"10\"");
		// The set is emptied first so that the later contains check shows that the sign-in itself
		// added the id.
		GooglePlayService.getInstance().unlocked.clear();
		GameDriver g = new GameDriver().toMap();
		g.tap(1226, 180);
		g.frames(60);
		assertTrue(topModal() instanceof c_COptions);
		c_CGooglePlayWidget w = bb_googleplaywidget.g_GooglePlayWidget;
		assertFalse(w.m_signIn);
		g.tap(1225, 270);
		g.frames(2);
		assertTrue(w.m_signIn);
		assertTrue(GooglePlayService.getInstance().unlocked.contains("CggIw8X08RgQAhAB"));
		g.tap(1228, 452);
		g.frames(60);
		assertTrue(topModal() instanceof c_CCloudDialog);
		// This tap turns on auto-save to the cloud.
		g.tap(556, 229);
		assertEquals(1, c_GameInfo.m_AutoSaveInCloud);
		File cloud = internalFile("cloud_snapshot.xml");
		cloud.delete();
		c_GameInfo.m_Coins = 2381;
		// The file is deleted first, so finding coins="2381" proves this save tap wrote it.
		g.tap(640, 355);
		assertTrue(Files.readString(cloud.toPath()).contains("coins=\"2381\""));
		c_GameInfo.m_ActiveLevel = 20;
		c_GameInfo.m_Coins = 3131;
		// The load tap restores the snapshot and returns to the menu. It overwrites the level 20
		// and 3131 coins set just before with level 13 and 2381 coins, which the map's HUD then
		// shows.
		g.tap(640, 430);
		assertEquals(13, c_GameInfo.m_ActiveLevel);
		assertSame(bb_menu.g_Menu, screen());
		g.toMap();
		assertEquals("2381", bb_map2.g_MapScreen.m_hud.m_coinText.m_text.m_text);
		g.tap(1226, 180);
		g.frames(60);
		g.tap(1228, 452);
		g.frames(60);
		// Back in the cloud dialog returns to the options panel; it does not close every modal.
		g.back();
		g.frames(60);
		assertTrue(topModal() instanceof c_COptions);
		g.tap(1225, 280);
		g.frames(2);
		assertFalse(w.m_signIn);
	}

	@Test
	public void rateDialogAfterTheFinalScene() throws Exception {
		state("level=\"150\" time=\"1000\" map=\"1111111111111111\"");
		GameDriver g = new GameDriver().toMap();
		bb_levelmanager.g_StartLevel(150, true);
		g.frames(120);
		bb_levelmanager.g_SwitchLevel();
		g.frames(2);
		assertTrue(topModal() instanceof c_CFinalScene);
		// Steps through the final scene at most 100 times, 30 frames apart, so the test fails
		// instead of hanging if the rate dialog never comes.
		for (int i = 0; i < 100 && !(topModal() instanceof c_CRateDialog); i++) {
			g.tap(640, 650);
			g.frames(30);
		}
		assertTrue(topModal() instanceof c_CRateDialog);
		g.frames(60);
		g.tapOn(((c_CRateDialog) topModal()).m_btnOk);
		g.frames(60);
		assertEquals(1, c_GameInfo.m_GameIsRated);
		assertNull(topModal());
	}

	@Test
	public void suspendSavesAndANewLaunchRestores() throws Exception {
		GameDriver g = new GameDriver();
		g.frames(300);
		c_GameInfo.m_ActiveLevel = 13;
		c_GameInfo.m_Coins = 777;
		c_GameInfo.m_ShowTips = 0;
		c_GameInfo.m_Relaxed = 1;
		bb_levelmanager.g_SetLevelStars(1, 3);
		bb_buildings.g_BuildArr[0].m_active = 1;
		c_Loot.m_Gold = 30;
		c_Loot.m_Pouch = 35;
		c_Loot.m_Crystal = 30;
		c_Loot.m_Coin = 20;
		c_Loot.m_Pearl = 10;
		c_CShopTutorial.m_NeedShow = 0;
		c_CFinalScene.m_NeedShow = 0;
		c_CTrophyScene.m_NeedShow = 0;
		c_TipGameplay_Match3.m_NeedShow = 0;
		bb_audio2.g_MusicMgr.p_SetVolume(0.25f);
		// Going through pause, stop and destroy writes state.xml; the file is checked before any
		// new launch.
		g.controller.pause();
		g.controller.stop().destroy();
		assertTrue(Files.readString(internalFile("state.xml").toPath()).contains("coins=\"777\""));

		// A fresh launch reads it back. Each value set above returns, building 1 stays inactive,
		// loot at its goals counts as complete, and flags set to 0 stay 0. c_TipTile_Match3's flag
		// was never touched and reads 1.
		g = new GameDriver();
		g.frames(300);
		assertEquals(13, c_GameInfo.m_ActiveLevel);
		assertEquals(777, c_GameInfo.m_Coins);
		assertEquals(0, c_GameInfo.m_ShowTips);
		assertEquals(1, c_GameInfo.m_Relaxed);
		assertEquals(3, bb_levelmanager.g_GetLevelStars(1));
		assertEquals(1, bb_buildings.g_BuildArr[0].m_active);
		assertEquals(0, bb_buildings.g_BuildArr[1].m_active);
		assertEquals(1, c_Loot.m_IsComplete());
		assertEquals(0, c_CShopTutorial.m_NeedShow + c_CFinalScene.m_NeedShow + c_CTrophyScene.m_NeedShow);
		assertEquals(0, c_TipGameplay_Match3.m_NeedShow);
		assertEquals(1, c_TipTile_Match3.m_NeedShow);
		assertEquals(0.25f, bb_audio2.g_MusicMgr.p_GetVolume(), 1e-4);
	}

	@Test
	public void backKeyOnEachScreen() throws Exception {
		state("level=\"2\" time=\"10\"");
		GameDriver g = new GameDriver();
		g.frames(60);
		// A back press 60 frames in, while loading is still under way, leaves c_CLoading as the
		// top modal.
		g.back();
		assertTrue(topModal() instanceof c_CLoading);
		g.frames(240);
		g.tap(640, 360);
		g.frames(60);
		// Back on the paywall keeps the paywall on screen.
		g.back();
		assertTrue(screen() instanceof c_CPaywall);
		g.tap(1210, 47);
		g.frames(60);
		g.toMap();
		g.tap(1226, 180);
		g.frames(60);
		assertTrue(topModal() instanceof c_COptions);
		g.back();
		g.frames(60);
		assertNull(topModal());
		g.tap(1100, 650);
		g.frames(200);
		assertSame(bb_collapse.g_Collapse, screen());
		// Back inside a running level opens the options panel as a pause panel, and the next back
		// closes it.
		g.back();
		assertTrue(topModal() instanceof c_COptions);
		g.back();
		g.frames(60);
		assertNull(topModal());
		// A third back opens the pause panel again, so its Map button can be tapped.
		g.back();
		g.frames(60);
		g.tap(640, 490); // the pause panel's Map
		g.frames(120);
		assertSame(bb_map2.g_MapScreen, screen());
		// Back on the map leads to the menu.
		g.back();
		g.frames(60);
		assertSame(bb_menu.g_Menu, screen());
		// With m_Relaxed at -1, the menu's tap first asks through c_CRelaxedDialog; back closes
		// only that dialog.
		c_GameInfo.m_Relaxed = -1;
		g.tap(640, 490);
		g.frames(60);
		assertTrue(topModal() instanceof c_CRelaxedDialog);
		g.back();
		g.frames(60);
		assertNull(topModal());
		assertSame(bb_menu.g_Menu, screen());
		assertFalse(g.activity.isFinishing());
		// Back on the menu with no modal open finishes the activity.
		g.back();
		assertTrue(g.activity.isFinishing());
	}
}
