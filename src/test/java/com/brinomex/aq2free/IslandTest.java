/*
 * Drives the island map from saved states and simulated taps. map() writes a state, launches the
 * game and reaches the map, and finishLevel() plays the next level and leaves it. Each test then
 * steps frames and asserts on the shop and its tutorials, villagers and buildings, the book and
 * its rating dialog, and the story scenes. The tests share the game's static globals, so every
 * test begins by writing its own state through map().
 */
package com.brinomex.aq2free;

import static com.brinomex.aq2free.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Jobs of the island: shop and its tutorials, villagers and building taps, the book, story scenes.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class IslandTest {
	// Launches with a saved state (extra <Data> attributes) and goes from the menu to the map.
	static GameDriver map(String attrs) throws Exception {
		// showTips is on here, and the shop tutorials asserted in shopBuildAndTutorials depend on
		// it.
		writeState("time=\"10\" sound=\"0.8\" music=\"0.8\" intro=\"0\" relaxed=\"0\" showTips=\"1\" " + attrs);
		return new GameDriver().toMap();
	}

	// Plays the map's next level and leaves it as Continue on the statistics does.
	static void finishLevel(GameDriver g) {
		// This is the map's Play button. After 120 frames the level screen must have replaced the
		// map.
		g.tap(1130, 640);
		g.frames(120);
		assertNotSame(bb_map2.g_MapScreen, screen());
		// The modal is cleared and the level is switched directly, instead of tapping Continue on
		// the statistics. The one frame after that lets the switch take effect.
		bb_app2.g_Game.p_ClearModal();
		bb_levelmanager.g_SwitchLevel();
		g.frames(1);
	}

	@Test
	public void shopBuildAndTutorials() throws Exception {
		// Starts with 600 coins. The purchase below is expected to leave 50 of them.
		GameDriver g = map("coins=\"600\" level=\"3\" map=\"0000000000000000\"");
		finishLevel(g);
		// This wait covers the return to the map and the first shop tutorial. The two taps that
		// follow page through it and close it.
		g.frames(360);
		assertTrue(topModal() instanceof c_CShopTutorial);
		g.tap(640, 360);
		g.frames(60);
		g.tap(640, 360);
		g.frames(60);
		assertFalse(bb_app2.g_Game.p_HasModal());
		// Opens the shop item of the first building. The second tap is its build button.
		g.tap(490, 667);
		g.frames(30);
		assertSame(bb_buildings.g_BuildArr[0], c_CShopItem.m_Dialog.m_item.m_building);
		g.tap(488, 568);
		assertEquals(50, c_GameInfo.m_Coins);
		// m_playing stays 1 during the build animation and is 0 after the 330-frame wait, when the
		// second tutorial has opened.
		assertEquals(1, bb_buildings.g_BuildArr[0].m_playing);
		g.frames(330);
		assertEquals(0, bb_buildings.g_BuildArr[0].m_playing);
		assertTrue(topModal() instanceof c_CShopTutorial2);
		g.frames(60);
		g.tap(640, 360);
		g.frames(90);
		assertFalse(bb_app2.g_Game.p_HasModal());
	}

	/**
	 * Returns true while any villager's dialog state is non-zero.
	 */
	static boolean anyoneTalks() {
		c_Enumerator18 e = bb_villagers.g_SpeechMgr.m_villagers.p_ObjectEnumerator();
		while (e.p_HasNext()) if (e.p_NextObject().m_dialog.m_state != 0) return true;
		return false;
	}

	@Test
	public void villagersTalkAndBuildingsReact() throws Exception {
		GameDriver g = map("coins=\"0\" level=\"12\" map=\"1111111000010000\"");
		g.frames(240);
		assertTrue(anyoneTalks());
		// Waits up to 30 × 30 frames for every villager to fall silent, so the farmer's dialog
		// below can only come from the tap.
		for (int i = 0; i < 30 && anyoneTalks(); i++) g.frames(30);
		c_CVillager farmer = ((c_CBuildingFarm) bb_buildings.g_BuildArr[1]).m_farmer;
		// These tap positions target the farm, the oasis, the pump and a spot that releases leaves
		// in the 1280×720 layout set by @Config.
		g.tap(792, 462);
		g.frames(40);
		assertNotEquals(0, farmer.m_dialog.m_state);
		c_CBuildingOasis oasis = (c_CBuildingOasis) bb_buildings.g_BuildArr[0];
		g.tap(400, 600);
		assertTrue(oasis.m_wave.m_particleCounter > 0);
		c_CBuildingPump pump = (c_CBuildingPump) bb_buildings.g_BuildArr[2];
		g.tap(470, 430);
		assertTrue(pump.m_speed > 20.0f);
		g.tap(318, 170);
		assertTrue(c_CLeaf.m_list.p_Count() > 0);
	}

	@Test
	public void bookPieceAndArtefact() throws Exception {
		// The trophy data is empty before the level, so after the first artefact it must read "1".
		GameDriver g = map("coins=\"0\" level=\"12\" map=\"1110000000000000\" trophys=\"\"");
		finishLevel(g);
		assertSame(bb_map2.g_MapScreen, screen());
		c_CBook book = bb_map2.g_MapScreen.m_book;
		// p_IsAnim() is 1 while the book animates the newly earned piece.
		assertEquals(1, book.p_IsAnim());
		g.frames(300);
		assertEquals(200, c_GameInfo.m_Coins);
		assertNotNull(book.m_artefactAnim);
		assertEquals("1", c_GameInfo.m_TrophyData);
		assertEquals("2", book.m_page.m_id);
		g.frames(60);
		g.tap(640, 360);
		g.frames(90);
		assertNull(book.m_artefactAnim);
		assertTrue(bb_map2.g_MapScreen.m_hud.m_sticker.m_visible);
		// The first artefact asks for a rating; No closes it unrated.
		g.frames(60);
		// The rating dialog opens after the first artefact. Its cancel button closes it and leaves
		// m_GameIsRated at 0.
		g.tapOn(((c_CRateDialog) topModal()).m_btnCancel);
		g.frames(60);
		assertNull(topModal());
		assertEquals(0, c_GameInfo.m_GameIsRated);
	}

	@Test
	public void storyScenes() throws Exception {
		GameDriver g = map("coins=\"20000\" level=\"150\" map=\"1111111111111110\"");
		// Level 150 done with a building missing.
		new c_PurchaseNotifications().m_PurchaseNotifications_new().PurchaseSucceeded("com.bestfriendgames.aq2.unlock");
		g.frames(2);
		finishLevel(g);
		assertTrue(topModal() instanceof c_CScene8);
		g.frames(420);
		g.tap(640, 360);
		g.frames(300);
		assertEquals(2, ((c_CScene8) topModal()).m_state);
		g.tap(640, 360);
		g.frames(90);
		assertFalse(bb_app2.g_Game.p_HasModal());
		// The last building after the last level: the ending.
		g.tap(781, 667);
		g.frames(30);
		g.tap(779, 568);
		g.frames(400);
		assertTrue(topModal() instanceof c_CFinalScene);
		assertEquals(0, c_CFinalScene.m_NeedShow);
		g.frames(240);
		assertEquals(0, bb_map2.g_MapScreen.m_island.m_fon.m_volcanoSmoke);
	}

	@Test
	public void trophyScene() throws Exception {
		// new char[150] holds 150 '\0' characters, and replace turns them into 150 '3's.
		String stars = new String(new char[150]).replace('\0', '3');
		map("coins=\"0\" level=\"151\" map=\"1111111111111111\" stars=\"" + stars
				+ "\" gold=\"30\" pouch=\"35\" crystal=\"30\" acoin=\"20\" pearl=\"10\" trophyScene=\"1\"");
		// With trophyScene="1", reaching the map must put the trophy scene on top and clear its
		// m_NeedShow.
		assertTrue(topModal() instanceof c_CTrophyScene);
		assertEquals(0, c_CTrophyScene.m_NeedShow);
	}
}
