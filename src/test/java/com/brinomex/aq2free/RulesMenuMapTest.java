/*
 * Checks rules beneath the menu and the map: the XML parser on good and malformed text, the 150
 * entries of the level map, how the stars string saves and loads, the table from language code to
 * folder, and the resource manager's error on an unknown id. Each test except the XML one first
 * builds a GameDriver so that the game's data can be loaded.
 */
package com.brinomex.aq2free;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The rules under the menu and the map: XML, the level map, the language folders, resource look-up.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RulesMenuMapTest {
	/**
	 * A parse that yields no document becomes a null root, which the loop over malformed inputs
	 * asserts on.
	 */
	static c_XMLElement parse(String s) {
		c_XMLDocument d = bb_monkeyparser.g_ParseXMLFromText(s);
		return d == null ? null : d.p_GetRootElement();
	}

	/**
	 * Returns the message of a GameError thrown by r, or null when r finishes normally; any other
	 * exception passes through to the test.
	 */
	static String error(Runnable r) {
		try {
			r.run();
		} catch (bb_std_lang.GameError e) {
			return e.getMessage();
		}
		return null;
	}

	@Test
	public void xmlParserReadsElementsAttributesAndEntitiesAndRejectsMalformedText() {
		// The text opens with a byte-order mark, a declaration and a comment before the root, and
		// uses spaces around "=" and single quotes, all of which must be accepted. In q,
		// "&amp;lt;" decodes once to "&lt;", so entities are not expanded twice.
		c_XMLElement root = parse("\uFEFF<?xml version=\"1.0\"?><!-- c --><root a = 'x &lt;y&gt;' n=\"123.5\" q=\"&quot;&amp;lt;\">"
			+ "<item id=\"1\"/><item id=\"2\">  a &amp; b <![CDATA[<c>]]> </item></root>");
		assertEquals("root", root.p_GetName());
		assertEquals("x <y>", root.p_GetAttribute("a", ""));
		assertEquals("\"&lt;", root.p_GetAttribute("q", ""));
		assertEquals(123, root.p_GetAttributeInt("n", "0"));
		assertEquals(123.5f, root.p_GetAttributeFloat("n", "0"), 0);
		assertEquals(7, root.p_GetAttributeInt("missing", "7"));
		assertEquals(0, root.p_GetAttributeInt("a", "0"));
		assertEquals(2, root.p_GetChildren().p_Length2());
		c_Enumerator3 e = root.p_GetChildren().p_ObjectEnumerator();
		c_XMLElement first = e.p_NextObject(), second = e.p_NextObject();
		assertEquals("1", first.p_GetAttribute("id", ""));
		assertEquals("", first.m_value);
		assertEquals(0, first.p_GetChildren().p_Length2());
		// The raw text "  a &amp; b <![CDATA[<c>]]> " comes out as "a & b <c>": the entity is
		// decoded, the CDATA is kept literally and the outer spaces are trimmed.
		assertEquals("a & b <c>", second.m_value);
		// Empty text, an unclosed tag, a mismatched end tag, two roots, an unquoted value, an
		// unterminated quote, bare text and an unterminated comment must all give null.
		for (String bad : new String[] {"", "<a>", "<a></b>", "<a/><b/>", "<a x=1/>", "<a x=\"1/>", "text", "<a><!-- x</a>"})
			assertNull(bad, parse(bad));
	}

	@Test
	public void levelMapHas150LevelsInTurnAndStarsSurviveASave() {
		new GameDriver();
		c_LevelManager.m_Load("Levels/LevelMap.xml");
		for (int n = 1; n <= 150; n++) {
			c_CLevel l = c_LevelManager.m_GetLevel(n);
			// The games cycle 1, 2, 3 with the level number: level 4 gives (3 % 3) + 1 = 1, and
			// level 6 gives 3.
			assertEquals("level " + n, (n - 1) % 3 + 1, l.m_game);
			assertNotNull(l.m_file, BBGame.Game().LoadData("cerberus://data/" + l.m_file));
		}
		assertNull(c_LevelManager.m_GetLevel(0));
		assertNull(c_LevelManager.m_GetLevel(151));
		assertEquals("Levels/None.xml - Not Load", error(() -> c_LevelManager.m_Load("Levels/None.xml")));
		c_LevelManager.m_ResetStars();
		// Level 1 keeps 3 after the later 1, so a lower count does not replace a higher one. Level
		// 151 lies outside the 150 digits and leaves no trace in the saved string.
		bb_levelmanager.g_SetLevelStars(1, 3);
		bb_levelmanager.g_SetLevelStars(1, 1);
		bb_levelmanager.g_SetLevelStars(150, 2);
		bb_levelmanager.g_SetLevelStars(151, 3);
		c_XMLElement el = new c_XMLElement().m_XMLElement_new2("Data", null);
		c_LevelManager.m_SaveStarsData(el);
		String stars = el.p_GetAttribute("stars", "");
		// One digit per level, 150 in all: level 1's 3, 148 zeros, then level 150's 2.
		assertEquals("3" + "0".repeat(148) + "2", stars);
		c_LevelManager.m_ResetStars();
		c_LevelManager.m_LoadStarsData(el);
		assertEquals(3, bb_levelmanager.g_GetLevelStars(1));
		assertEquals(2, bb_levelmanager.g_GetLevelStars(150));
		// A digit above 3 is clamped to 3. "111" has the wrong length and is not applied: were it
		// applied, level 2 would read 1 instead of 0.
		el.p_SetAttribute("stars", "9" + stars.substring(1));
		c_LevelManager.m_LoadStarsData(el);
		assertEquals("clamped", 3, bb_levelmanager.g_GetLevelStars(1));
		el.p_SetAttribute("stars", "111");
		c_LevelManager.m_LoadStarsData(el);
		assertEquals("wrong length ignored", 0, bb_levelmanager.g_GetLevelStars(2));
	}

	@Test
	public void eachLanguageHasItsFolderWithTexts() {
		new GameDriver();
		// The folder names do not always follow the codes: "uk" maps to "Ua" and "ja" to "Jp".
		String[][] map = {{"en", "En"}, {"de", "De"}, {"es", "Es"}, {"fr", "Fr"}, {"it", "It"}, {"nl", "Nl"}, {"pt", "Pt"},
			{"ru", "Ru"}, {"uk", "Ua"}, {"ja", "Jp"}};
		for (String[] m : map) {
			String folder = bb_functions.g_GetLocalFolder(m[0]);
			assertEquals("Languages/" + m[1] + "/", folder);
			assertNotEquals(folder, "", bb_app.g_LoadString(folder + "text.xml"));
		}
	}

	@Test
	public void resourceManagerFailsOnAMissingId() {
		new GameDriver();
		// The message quotes the missing id.
		assertEquals("Can't find resource \"NO_SUCH\"", error(() -> bb_resmgr.g_ResMgr.p_GetImage("NO_SUCH")));
	}
}
