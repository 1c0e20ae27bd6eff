/*
 * Checks saving, purchases and the cloud at the level of rules. It covers which of two saved
 * copies loads, when a save is refused because it is older than the stored copy, which purchase
 * ids unlock the full game, date arithmetic across the end of a month and of a year, and the alert
 * shown after a failed cloud save.
 */
package com.brinomex.aq2free;

import static com.brinomex.aq2free.GameDriver.*;
import static org.junit.Assert.*;

import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

// Rules under saving, purchases and the cloud.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RulesStoreSaveTest {
	static String level(c_XMLElement e) {
		return e.p_GetAttribute("level", "");
	}

	@Test
	public void gameDataLoadPicksTheLaterCopyAndSaveRefusesARollback() throws Exception {
		GameDriver g = new GameDriver();
		g.frames(2);
		assertNull(c_GameData.m_LoadSavedData());
		// There are two copies, the g_SaveState store and internal state.xml, and the one with the
		// larger time loads. Times 50.5 against 80 give level 5, and 90 against 80 give 3. On a
		// tie, 90 against 90, the g_SaveState copy (level 3) wins.
		bb_app.g_SaveState("<Data time=\"50.5\" level=\"3\"/>");
		Files.writeString(internalFile("state.xml").toPath(), "<Data time=\"80\" level=\"5\"/>");
		assertEquals("5", level(c_GameData.m_LoadSavedData()));
		bb_app.g_SaveState("<Data time=\"90\" level=\"3\"/>");
		assertEquals("3", level(c_GameData.m_LoadSavedData()));
		Files.writeString(internalFile("state.xml").toPath(), "<Data time=\"90\" level=\"5\"/>");
		assertEquals("3", level(c_GameData.m_LoadSavedData()));

		// A play time of 10 is below the stored 90, so Save leaves both copies as they were. At 95
		// both are rewritten with level 7.
		c_GameInfo.m_PlayTime = 10;
		c_GameInfo.m_ActiveLevel = 7;
		c_GameData.m_Write();
		c_GameData.m_Save();
		assertEquals("3", level(c_GameData.m_LoadSavedData()));
		c_GameInfo.m_PlayTime = 95;
		c_GameData.m_Write();
		c_GameData.m_Save();
		assertTrue(bb_app.g_LoadState().contains("level=\"7\""));
		assertTrue(Files.readString(internalFile("state.xml").toPath()).contains("level=\"7\""));
	}

	@Test
	public void onlyTheTwoUnlockSkusMakeTheGameFull() throws Exception {
		GameDriver g = new GameDriver();
		c_PurchaseNotifications n = new c_PurchaseNotifications().m_PurchaseNotifications_new();
		// An unknown sku and a null restore leave the game locked.
		n.PurchaseSucceeded("com.bestfriendgames.aq2.other");
		n.RestoreSucceeded(null);
		g.frames(2);
		assertFalse(bb_purchase.g_isPurchased());
		n.RestoreSucceeded("com.bestfriendgames.aq2.unlock_sale");
		g.frames(2);
		assertTrue(bb_purchase.g_isPurchased());
	}

	// The sale ends a day after it starts (c_CMenu, c_CMapHud), also at a month's and a year's end.
	@Test
	public void saleEndIsOneDayLater() {
		int[][] starts = {{2026, 11, 30, 9, 5, 0, 0}, {2026, 12, 31, 9, 5, 0, 0}};
		String[] ends = {"2026.12.1.9.5.0.0", "2027.1.1.9.5.0.0"};
		for (int i = 0; i < 2; i++) {
			c_CDate end = new c_CDate().m_CDate_new(starts[i]);
			end.p_AddTimeInDays(1);
			assertEquals(ends[i], end.p_ToString());
			// m_Sub returns milliseconds: one day is 86,400,000.
			assertEquals(86400000, c_CDate.m_Sub(end, new c_CDate().m_CDate_new(starts[i])));
		}
	}

	@Test
	public void cloudSaveFailureShowsAnAlert() throws Exception {
		GameDriver g = new GameDriver();
		g.frames(2);
		// After a sign-out the cloud save cannot succeed. With g_ShowCloudSaveResult set, the
		// result is shown as an alert dialog.
		GooglePlayService.getInstance().signOut();
		bb_cloudsave.g_ShowCloudSaveResult = true;
		GooglePlayService.getInstance().saveToCloud(c_GameData.m_GetData());
		g.frames(2);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
