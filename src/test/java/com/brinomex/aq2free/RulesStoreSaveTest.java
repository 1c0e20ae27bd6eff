package com.brinomex.aq2free;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

// Rules under saving, purchases and the cloud.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RulesStoreSaveTest {
	static File stateFile() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "state.xml");
	}

	static String level(c_XMLElement e) {
		return e.p_GetAttribute("level", "");
	}

	@Test
	public void gameDataLoadPicksTheLaterCopyAndSaveRefusesARollback() throws Exception {
		GameDriver g = new GameDriver();
		g.frames(2);
		assertEquals(1, c_GameInfo.m_ActiveLevel);
		assertEquals(5, c_GameInfo.m_Coins);
		assertEquals(-1, c_GameInfo.m_Relaxed);
		assertNull(c_GameData.m_LoadSavedData());
		bb_app.g_SaveState("<Data time=\"50.5\" level=\"3\"/>");
		Files.writeString(stateFile().toPath(), "<Data time=\"80\" level=\"5\"/>");
		assertEquals("5", level(c_GameData.m_LoadSavedData()));
		bb_app.g_SaveState("<Data time=\"90\" level=\"3\"/>");
		assertEquals("3", level(c_GameData.m_LoadSavedData()));
		Files.writeString(stateFile().toPath(), "<Data time=\"90\" level=\"5\"/>");
		assertEquals("3", level(c_GameData.m_LoadSavedData()));

		c_GameInfo.m_PlayTime = 10;
		c_GameInfo.m_ActiveLevel = 7;
		c_GameData.m_Write();
		c_GameData.m_Save();
		assertEquals("3", level(c_GameData.m_LoadSavedData()));
		c_GameInfo.m_PlayTime = 95;
		c_GameData.m_Write();
		c_GameData.m_Save();
		assertTrue(bb_app.g_LoadState().contains("level=\"7\""));
		assertTrue(Files.readString(stateFile().toPath()).contains("level=\"7\""));
	}

	@Test
	public void dataBufferAndFileStream() throws Exception {
		GameDriver g = new GameDriver();
		c_DataBuffer b = new c_DataBuffer().m_DataBuffer_new(12, false);
		b.PokeInt(0, 0x01020304);
		assertEquals(4, b.PeekByte(0));
		b.PokeByte(4, 200);
		assertEquals(-56, b.PeekByte(4));
		b.PokeShort(6, -2);
		assertEquals(-2, b.PeekShort(6));
		b.PokeFloat(8, 1.5f);
		assertEquals(1.5f, b.PeekFloat(8), 0f);
		b.p_CopyBytes(0, b, 1, 4);
		assertEquals(0x01020304, b.PeekInt(1));
		assertEquals(2, b.p_PokeString(0, "\u00e9", "utf8"));
		assertEquals("\u00e9", b.p_PeekString(0, 2, "utf8"));

		assertNull(c_FileStream.m_Open("cerberus://internal/none.xml", "r"));
		assertNull(c_FileStream.m_Open("cerberus://data/res.xml", "w"));
		assertNotNull(c_DataBuffer.m_Load("cerberus://data/res.xml"));
		assertNull(c_DataBuffer.m_Load("cerberus://data/none.bin"));
		c_FileStream f = c_FileStream.m_Open("cerberus://internal/t.txt", "w");
		f.p_WriteString("caf\u00e9", "utf8");
		f.p_Close();
		f = c_FileStream.m_Open("cerberus://internal/t.txt", "r");
		assertEquals("caf\u00e9", f.p_ReadString2("utf8"));
		f.p_Close();
	}

	@Test
	public void onlyTheTwoUnlockSkusMakeTheGameFull() throws Exception {
		GameDriver g = new GameDriver();
		g.frames(300);
		assertEquals("com.bestfriendgames.aq2.unlock", bb_purchase.g_getProductID(false));
		assertEquals("com.bestfriendgames.aq2.unlock_sale", bb_purchase.g_getProductID(true));
		assertEquals("$2.99", bb_purchase.g_GamePrice);
		assertEquals("$0.99", bb_purchase.g_SalePrice);
		IAPWrapper.sharedInstance().launchPurchaseFlow(bb_purchase.g_getProductID(true));
		IAPWrapper.sharedInstance().queryPurchases();
		c_PurchaseNotifications n = new c_PurchaseNotifications().m_PurchaseNotifications_new();
		n.PurchaseSucceeded("com.bestfriendgames.aq2.other");
		n.RestoreSucceeded(null);
		g.frames(2);
		assertFalse(bb_purchase.g_isPurchased());
		assertNotNull(bb_menu.g_Menu.m_btnUnlock);
		n.RestoreSucceeded(bb_purchase.g_getProductID(true));
		g.frames(2);
		assertTrue(bb_purchase.g_isPurchased());
	}

	@Test
	public void cloudSaveAndLoadFailWhenSignedOut() throws Exception {
		GameDriver g = new GameDriver();
		g.frames(2);
		GooglePlayService s = GooglePlayService.getInstance();
		File snapshot = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cloud_snapshot.xml");
		s.signOut();
		bb_cloudsave.g_ShowCloudSaveResult = true;
		s.saveToCloud(c_GameData.m_GetData());
		g.frames(2);
		assertFalse(snapshot.exists());
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		ShadowAlertDialog.reset();
		s.startSignInIntent();
		s.saveToCloud(c_GameData.m_GetData());
		s.signOut();
		c_GameInfo.m_Coins = 99;
		s.loadFromCloud();
		g.frames(2);
		assertTrue(snapshot.exists());
		assertEquals(99, c_GameInfo.m_Coins);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
