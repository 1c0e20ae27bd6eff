package com.brinomex.aq2free;

import static com.brinomex.aq2free.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Rules under the island jobs: shop costs, book pages and piece coins, speech events, masks.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RulesIslandTest {
	@Test
	public void shopCostsAndCoins() throws Exception {
		IslandTest.map("coins=\"3000\" level=\"12\" map=\"1100000000000000\"");
		int[] costs = {750, 1300, 2100, 3000, 3800, 4500, 5200, 5900, 6500, 7200, 7700, 8200, 8900, 9400, 10500, 12000};
		for (int i = 0; i < 16; i++) assertEquals(costs[i], bb_buildings.g_BuildArr[i].m_cost);
		c_CShop shop = bb_map2.g_MapScreen.m_shop;
		// The window starts one before the first building not built; slots right of it stay closed.
		assertEquals(1, shop.m_currIndex);
		assertEquals(0, shop.m_items[4].m_closed);
		assertEquals(1, shop.m_items[5].m_closed);
		c_CShopDialog dialog = c_CShopItem.m_Dialog;
		c_CShopItem pump = shop.m_items[2], shamans = shop.m_items[4];
		// Too few coins: the cost shakes and the dialog stays; a second try while shaking closes it.
		dialog.p_Show6(shamans);
		shamans.p_OnDialogBtnPressed(1);
		assertEquals(3000, c_GameInfo.m_Coins);
		assertEquals(0, shamans.m_building.m_active);
		assertSame(shamans, dialog.m_item);
		assertEquals(1, dialog.m_cost.m_anim);
		shamans.p_OnDialogBtnPressed(1);
		assertNull(dialog.m_item);
		// Close: nothing is spent.
		dialog.p_Show6(pump);
		pump.p_OnDialogBtnPressed(0);
		assertNull(dialog.m_item);
		assertEquals(3000, c_GameInfo.m_Coins);
	}

	@Test
	public void bookPagesAndPieceCoins() throws Exception {
		IslandTest.map("coins=\"0\" level=\"13\" map=\"1110000000000000\"");
		c_CBook book = bb_map2.g_MapScreen.m_book;
		assertEquals("2", book.m_page.m_id);
		assertEquals("1", book.p_GetCurrPage(12).m_id);
		assertEquals("7", book.p_GetCurrPage(150).m_id);
		assertNull(book.p_GetCurrPage(151));
		assertEquals("13", book.p_GetPieceId(12));
		assertEquals("", book.p_GetPieceId(13));
		assertTrue(book.p_GetCurrPage(12).p_IsComplete());
		assertFalse(book.m_page.p_IsComplete());
		// A piece whose flight is stopped pays its cost, once; a level passed without a piece starts none.
		assertEquals(1, book.p_RefreshPage(1));
		book.p_StopAnim();
		book.p_StopAnim();
		assertEquals(200, c_GameInfo.m_Coins);
		c_GameInfo.m_ActiveLevel = 14;
		assertEquals(0, book.p_RefreshPage(1));
	}

	static int queued(c_CVillager v, int event) {
		int n = 0;
		c_Enumerator21 e = v.m_speechQueue.p_ObjectEnumerator();
		while (e.p_HasNext()) if (e.p_NextObject().m_event == event) n++;
		return n;
	}

	@Test
	public void speechEventsAndScenesByBuilding() throws Exception {
		IslandTest.map("coins=\"0\" level=\"12\" map=\"1111000000000000\"");
		c_CBuilding[] b = bb_buildings.g_BuildArr;
		c_CVillager farmer = ((c_CBuildingFarm) b[1]).m_farmer, idler = ((c_CBuildingHouse) b[3]).m_man;
		c_CVillager shaman = ((c_CBuildingShamans) b[4]).m_shaman, seller = ((c_CBuildingMarket) b[5]).m_seller;
		c_CSpeechManager mgr = bb_villagers.g_SpeechMgr;
		// Only villagers of finished buildings with a line for the event react, once per queued event.
		mgr.p_AddEvent(3);
		mgr.p_AddEvent(3);
		assertEquals(1, queued(farmer, 3));
		mgr.p_AddEvent(8);
		assertEquals(1, queued(idler, 8));
		assertEquals(0, queued(seller, 8));
		// Lines bound to the game's end show only before or after it.
		int before = 0, after = 0;
		c_Enumerator21 e = shaman.m_speechList.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			c_CSpeech s = e.p_NextObject();
			if (s.m_condition == 2) assertEquals(0, s.p_CanBeShownAtEvent(1));
			before += s.p_CanBeShownAtEvent(1);
		}
		c_GameInfo.m_ActiveLevel = 151;
		e = shaman.m_speechList.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			c_CSpeech s = e.p_NextObject();
			if (s.m_condition == 1) assertEquals(0, s.p_CanBeShownAtEvent(1));
			after += s.p_CanBeShownAtEvent(1);
		}
		assertEquals(2, before);
		assertEquals(2, after);
		c_GameInfo.m_ActiveLevel = 12;
		// Completed buildings: a speech, or a scene for the Oasis, Pump, Fisher, Altar and the last one.
		Class<?>[] scenes = {c_CShopTutorial2.class, null, c_CScene3.class, null, null, null, c_CScene4.class, null,
				null, null, null, null, c_CScene5.class, null, null, c_CScene6.class};
		for (int i = 0; i < 16; i++) {
			b[i].m_active = 1;
			b[i].p_OnBuildComplete();
			Object top = topModal();
			assertEquals("building " + i, scenes[i], top == null ? null : top.getClass());
			bb_app2.g_Game.p_ClearModal();
		}
		assertEquals(1, queued(idler, 4) + queued(farmer, 4));
	}

	@Test
	public void maskPixmap() throws Exception {
		new GameDriver();
		c_Pixmap mask = bb_pixmap.g_LoadPixmap("Map/oasis_wave_mask.mask");
		assertEquals(280, mask.m_width);
		assertEquals(140, mask.m_height);
		assertNotEquals(0, mask.p_ReadPixel(140, 70));
		assertEquals(0, mask.p_ReadPixel(0, 0));
		assertEquals(0, mask.p_ReadPixel(-1, 70));
		assertEquals(0, mask.p_ReadPixel(280, 70));
		assertEquals(0, mask.p_ReadPixel(140, 140));
		assertNull(bb_pixmap.g_LoadPixmap("Map/no_such.mask"));
	}
}
