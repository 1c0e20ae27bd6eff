/*
 * Loads a bitmap font from either a binary BMFont file or an XML description, then measures and
 * draws text with it. Both loaders fill the same state: page images in m_pages, glyph records in
 * m_chars (only the first m_charCount are searched), the line height, and kerning pairs attached
 * to the left-hand glyph of each pair. m_Load tries the binary reader first and falls back to the
 * XML parser with the same name. Measuring and drawing look up each character with p_FindChar, add
 * kerning from p_GetKerning and advance by the glyph's xAdvance, with '\n' starting a new line.
 */
package com.brinomex.aq2free;

import com.cerberus.LangUtil;

class c_CBitmapFont
{
    /**
     * Number of entries in m_chars that p_FindChar scans; set from the chars block length divided
     * by 20 in binary files, or from the count attribute in XML.
     */
    int m_charCount;
    c_CChar[] m_chars;
    /**
     * Nonzero enables kerning in p_GetKerning, but p_TextWidth only adds kerning when this is
     * exactly 1; starts at 1 and the XML kernings node sets it to 1 again.
     */
    int m_useKerning;
    int m_lineHeight;
    int m_size;
    c_Image[] m_pages;
    /**
     * Directory of the font file, always ending in '/', which page image names are appended to.
     */
    String m_path;
    int m_pageCount;
    String m_name;
    /**
     * Set only by the XML chars parse, to the glyph with code 63 ('?'), or null if the font lacks
     * it.
     */
    c_CChar m_defChar;
    
    public c_CBitmapFont()
    {
        this.m_charCount = 0;
        this.m_chars = new c_CChar[0];
        this.m_useKerning = 1;
        this.m_lineHeight = 0;
        this.m_size = 0;
        this.m_pages = new c_Image[0];
        this.m_path = "";
        this.m_pageCount = 0;
        this.m_name = "";
        this.m_defChar = null;
    }
    
    /**
     * Linear search by character code over the first m_charCount glyphs, returning the first match
     * or null, so duplicate ids resolve to the earliest record.
     */
    public final c_CChar p_FindChar(int ch)
    {
        int i = ch;
        // Typographic right single quote is drawn as a plain apostrophe
        if (i == 8217)
            i = 39;
        int t_i = 0;
        while (t_i <= this.m_charCount - 1)
        {
            if (this.m_chars[t_i].m_id == i)
                return this.m_chars[t_i];
            t_i = t_i + 1;
        }
        return null;
    }
    
    /**
     * Searches only the left glyph's pair list for an entry whose m_second equals the right
     * glyph's id and returns its amount; a null glyph on either side, a missing pair, or kerning
     * switched off all give 0.
     */
    public final int p_GetKerning(c_CChar ch1, c_CChar ch2)
    {
        if (ch1 == null || ch2 == null)
            return 0;
        if (this.m_useKerning != 0)
        {
            int t_i = 0;
            while (t_i < bb_std_lang.length(ch1.m_kPairs))
            {
                if (ch1.m_kPairs[t_i].m_second == ch2.m_id)
                    return ch1.m_kPairs[t_i].m_amount;
                t_i = t_i + 1;
            }
        }
        return 0;
    }
    
    public final int p_TextWidth(String text, int line)
    {
        if (text.length() == 0)
            return 0;
        int t_width = 0;
        int t_maxWidth = 0;
        int t_line = 1;
        int t_i = 0;
        c_CChar t_lastCh = null;
        while (t_i < text.length())
        {
            if (text.charAt(t_i) == '\n')
            {
                // Once the requested line ends, the rest of the text is not scanned; the width so
                // far is folded in after the loop.
                if (line == t_line)
                {
                    break;
                }
                t_maxWidth = bb_math.g_Max(t_maxWidth, t_width);
                t_width = 0;
                t_line = t_line + 1;
                // Clearing the previous glyph keeps kerning from being applied across a line
                // break.
                t_lastCh = null;
            }
            else
            {
                // Only measure the requested line, or all lines when line is -1
                if (t_line != line && line != -1)
                {
                    t_i = t_i + 1;
                    continue;
                }
                c_CChar t_ch = this.p_FindChar((int)text.charAt(t_i));
                // Characters the font lacks add no width and leave the previous glyph in place, so
                // kerning then pairs the glyphs on either side of the gap.
                if (t_ch != null)
                {
                    if (t_lastCh != null && this.m_useKerning == 1)
                        t_width = t_width + this.p_GetKerning(t_lastCh, t_ch);
                    t_width = t_width + t_ch.m_xAdvance;
                    t_lastCh = t_ch;
                }
            }
            t_i = t_i + 1;
        }
        // The last line has no trailing newline, so its width is compared here.
        t_maxWidth = bb_math.g_Max(t_maxWidth, t_width);
        return t_maxWidth;
    }
    
    /**
     * Starts with one line and adds m_lineHeight plus correct for each newline: with a line height
     * of 20, two newlines and correct 2, the result is 20 + 22 + 22 = 64.
     */
    public final int p_TextHeight(String text, int correct)
    {
        if (text.length() == 0)
            return 0;
        int t_height = this.m_lineHeight;
        // For Japanese only the first line is scaled to 90 percent, so the same example gives 18 +
        // 44 = 62.
        if (bb_app2.g_Game.m_language.compareTo("ja") == 0)
            t_height = (int)((float)t_height * 0.9f);
        int t_i = 0;
        while (t_i < text.length())
        {
            if (text.charAt(t_i) == '\n')
                t_height = t_height + (this.m_lineHeight + correct);
            t_i = t_i + 1;
        }
        return t_height;
    }
    
    public final int p_DrawChar(c_CChar ch, int x, int y)
    {
        if (ch == null)
            return 0;
        // Copies the glyph's rectangle from its page image, moved by the glyph's offsets from the
        // pen position.
        bb_graphics.g_DrawImageRect(this.m_pages[ch.m_page], x + ch.m_xOffset, y + ch.m_yOffset, 
            ch.m_x, ch.m_y, ch.m_width, ch.m_height, 0);
        return 0;
    }
    
    // Reads a binary BMFont file (version 3)
    public final boolean p_LoadFromFile(String fname)
    {
        boolean t_ret = false;
        // Page images are later loaded from this directory, while the font file itself is read
        // with the game data path prepended.
        this.m_path = bb_filepath.g_ExtractDir(fname);
        if (bb_functions.g_Right(this.m_path, 1).compareTo("/") != 0)
            this.m_path = this.m_path + "/";
        c_DataBuffer t_data = c_DataBuffer.m_Load(bb_app2.g_Game.m_dataPath + fname);
        if (t_data != null)
        {
            String t_bmf = t_data.p_PeekString(0, 3, "utf8");
            int t_version = t_data.PeekByte(3);
            // Anything other than the "BMF" magic followed by version byte 3 leaves the result
            // false, so m_Load falls back to XML.
            if (t_bmf.compareTo("BMF") == 0 && t_version == 3)
            {
                // Each block is a type byte followed by a 4-byte length, so the first block's
                // length is at 5 and its data, starting with the font size, begins at 9.
                int t_blockLen = t_data.PeekInt(5);
                this.m_size = t_data.PeekShort(9);
                // Skipping the block's data plus the next block's 5-byte header lands on that
                // block's data, so its length sits 4 bytes earlier; the same step repeats below
                // for each later block.
                int t_pos = 9 + t_blockLen + 5;
                t_blockLen = t_data.PeekInt(t_pos - 4);
                this.m_lineHeight = t_data.PeekShort(t_pos);
                // In this block the line height is at offset 0 and the page count at offset 8.
                this.m_pageCount = t_data.PeekShort(t_pos + 8);
                t_pos = t_pos + t_blockLen + 5;
                t_blockLen = t_data.PeekInt(t_pos - 4);
                this.m_pages = new c_Image[this.m_pageCount];
                String t_buffStr = "";
                int t_pi = 0;
                int t_bi = 0;
                // Page names are stored as zero-terminated strings
                while (t_bi < t_blockLen)
                {
                    int t_ch = t_data.PeekByte(t_pos + t_bi);
                    if (t_ch > 0)
                    {
                        t_buffStr = t_buffStr + String.valueOf((char)t_ch);
                    }
                    else
                    {
                        this.m_pages[t_pi] = bb_graphics.g_LoadImage(this.m_path + t_buffStr, 1, c_Image.m_DefaultFlags);
                        t_buffStr = "";
                        t_pi = t_pi + 1;
                    }
                    t_bi = t_bi + 1;
                }
                t_pos = t_pos + t_blockLen + 5;
                t_blockLen = t_data.PeekInt(t_pos - 4);
                // Each glyph record is 20 bytes, so a block length of 1900 gives 95 glyphs.
                this.m_charCount = t_blockLen / 20;
                this.m_chars = new c_CChar[this.m_charCount];
                t_bi = 0;
                t_pi = 0;
                while (t_pi < this.m_charCount)
                {
                    this.m_chars[t_pi] = new c_CChar().m_CChar_new();
                    // Record layout: a 4-byte id, then 2-byte x, y, width, height, xOffset,
                    // yOffset and xAdvance.
                    this.m_chars[t_pi].m_id = t_data.PeekInt(t_pos + t_bi);
                    this.m_chars[t_pi].m_x = t_data.PeekShort(t_pos + t_bi + 4);
                    this.m_chars[t_pi].m_y = t_data.PeekShort(t_pos + t_bi + 6);
                    this.m_chars[t_pi].m_width = t_data.PeekShort(t_pos + t_bi + 8);
                    this.m_chars[t_pi].m_height = t_data.PeekShort(t_pos + t_bi + 10);
                    this.m_chars[t_pi].m_xOffset = t_data.PeekShort(t_pos + t_bi + 12);
                    this.m_chars[t_pi].m_yOffset = t_data.PeekShort(t_pos + t_bi + 14);
                    this.m_chars[t_pi].m_xAdvance = t_data.PeekShort(t_pos + t_bi + 16);
                    // Byte 18 holds the page index, and byte 19 of the record is not read.
                    this.m_chars[t_pi].m_page = t_data.PeekByte(t_pos + t_bi + 18);
                    t_bi = t_bi + 20;
                    t_pi = t_pi + 1;
                }
                t_pos = t_pos + t_blockLen + 5;
                // Kerning block is optional
                if (t_data.Length() > t_pos)
                {
                    t_blockLen = t_data.PeekInt(t_pos - 4);
                    // Each kerning record is 10 bytes: a 4-byte first id, a 4-byte second id and a
                    // 2-byte amount.
                    int t_kernCount = t_blockLen / 10;
                    t_bi = 0;
                    t_pi = 0;
                    while (t_pi < t_kernCount)
                    {
                        int t_first = t_data.PeekInt(t_pos + t_bi);
                        int t_second = t_data.PeekInt(t_pos + t_bi + 4);
                        int t_amt = t_data.PeekShort(t_pos + t_bi + 8);
                        t_bi = t_bi + 10;
                        // A pair is stored on its first glyph and is dropped if that glyph is not
                        // in the font.
                        c_CChar t_ch = this.p_FindChar(t_first);
                        if (t_ch != null)
                        {
                            c_CKerning t_kp = new c_CKerning().m_CKerning_new();
                            t_kp.m_amount = t_amt;
                            t_kp.m_second = t_second;
                            // The pair array grows by one slot per pair, keeping pairs in file
                            // order so the first duplicate wins in p_GetKerning.
                            int t_newSize = bb_std_lang.length(t_ch.m_kPairs) + 1;
                            t_ch.m_kPairs = (c_CKerning[])bb_std_lang.resize(t_ch.m_kPairs, t_newSize, c_CKerning.class);
                            t_ch.m_kPairs[t_newSize - 1] = t_kp;
                        }
                        t_pi = t_pi + 1;
                    }
                }
                t_ret = true;
            }
        }
        return t_ret;
    }
    
    /**
     * Handles the root's children in document order and depends on that order: pages sizes its
     * array from the page count read under common, and kernings attach to glyphs that chars must
     * already have created. Always returns true.
     */
    public final boolean p_ParseXmlNode(c_XMLElement node)
    {
        c_Enumerator3 t_nodes=node.p_GetChildren().p_ObjectEnumerator();
        while(t_nodes.p_HasNext()){
            c_XMLElement t_n=t_nodes.p_NextObject();
            // Reset for each top-level child, so page and glyph slots are both filled from index
            // 0.
            int t_i = 0;
            String t_nodeName = t_n.p_GetName();
            if (t_nodeName.compareTo("info") == 0)
            {
                this.m_name = t_n.p_GetAttribute("face", "");
                this.m_size = LangUtil.parseInt(t_n.p_GetAttribute("size", "").trim());
                // The size is stored as a positive value even when the attribute is negative.
                this.m_size = bb_math.g_Abs(this.m_size);
            }
            else
            {
                if (t_nodeName.compareTo("common") == 0)
                {
                    this.m_pageCount = LangUtil.parseInt(t_n.p_GetAttribute("pages", "").trim());
                    this.m_lineHeight = LangUtil.parseInt(t_n.p_GetAttribute("lineHeight", "").trim());
                }
                else
                {
                    if (t_nodeName.compareTo("pages") == 0)
                    {
                        // Uses whatever m_pageCount holds at this point, which is 0 if no common
                        // node came first.
                        this.m_pages = new c_Image[this.m_pageCount];
                        c_Enumerator3 t_pageNodes=t_n.p_GetChildren().p_ObjectEnumerator();
                        while(t_pageNodes.p_HasNext()){
                            c_XMLElement t_n2=t_pageNodes.p_NextObject();
                            String t_nodeName_2 = t_n2.p_GetName();
                            if (t_nodeName_2.compareTo("page") == 0)
                            {
                                String t_fname = t_n2.p_GetAttribute("file", "");
                                this.m_pages[t_i] = bb_graphics.g_LoadImage(this.m_path + t_fname, 1, c_Image.m_DefaultFlags);
                                if (this.m_pages[t_i] == null)
                                    bb_lang2.g_DebugLog("Can't load font image from " + this.m_path + t_fname);
                                t_i = t_i + 1;
                            }
                        }
                    }
                    else
                    {
                        if (t_nodeName.compareTo("chars") == 0)
                        {
                            this.m_charCount = LangUtil.parseInt(t_n.p_GetAttribute("count", "").trim());
                            // A spacing value, defaulting to "0", is added to every glyph's
                            // xAdvance below.
                            int t_cSpace = LangUtil.parseInt(t_n.p_GetAttribute("spacing", "0").trim());
                            // A zero or negative count skips the whole chars node, leaving the
                            // glyph table and default glyph unchanged.
                            if (this.m_charCount <= 0)
                                continue;
                            this.m_chars = new c_CChar[this.m_charCount];
                            c_Enumerator3 t_charNodes=t_n.p_GetChildren().p_ObjectEnumerator();
                            while(t_charNodes.p_HasNext()){
                                c_XMLElement t_n2=t_charNodes.p_NextObject();
                                String t_nodeName_3 = t_n2.p_GetName();
                                if (t_nodeName_3.compareTo("char") == 0)
                                {
                                    this.m_chars[t_i] = new c_CChar().m_CChar_new();
                                    this.m_chars[t_i].m_id = LangUtil.parseInt(t_n2.p_GetAttribute("id", "").trim());
                                    this.m_chars[t_i].m_page = LangUtil.parseInt(t_n2.p_GetAttribute("page", "").trim());
                                    this.m_chars[t_i].m_x = LangUtil.parseInt(t_n2.p_GetAttribute("x", "").trim());
                                    this.m_chars[t_i].m_y = LangUtil.parseInt(t_n2.p_GetAttribute("y", "").trim());
                                    this.m_chars[t_i].m_width = LangUtil.parseInt(t_n2.p_GetAttribute("width", "").trim());
                                    this.m_chars[t_i].m_height = LangUtil.parseInt(t_n2.p_GetAttribute("height", "").trim());
                                    this.m_chars[t_i].m_xOffset = LangUtil.parseInt(t_n2.p_GetAttribute("xoffset", "").trim());
                                    this.m_chars[t_i].m_yOffset = LangUtil.parseInt(t_n2.p_GetAttribute("yoffset", "").trim());
                                    this.m_chars[t_i].m_xAdvance = LangUtil.parseInt(t_n2.p_GetAttribute("xadvance", "").trim());
                                    if (t_cSpace != 0)
                                        this.m_chars[t_i].m_xAdvance += t_cSpace;
                                    t_i = t_i + 1;
                                }
                            }
                            this.m_defChar = this.p_FindChar(63);
                        }
                        else
                        {
                            if (t_nodeName.compareTo("kernings") == 0)
                            {
                                c_Enumerator3 t_kernNodes;
                                int t_kernCount = LangUtil.parseInt(t_n.p_GetAttribute("count", "").trim());
                                // A kernings node with a count of zero or less is skipped and does
                                // not touch m_useKerning.
                                if (t_kernCount <= 0)
                                    continue;
                                this.m_useKerning = 1;
                                t_kernNodes=t_n.p_GetChildren().p_ObjectEnumerator();
                                while(t_kernNodes.p_HasNext()){
                                    c_XMLElement t_n2=t_kernNodes.p_NextObject();
                                    String t_nodeName_4 = t_n2.p_GetName();
                                    if (t_nodeName_4.compareTo("kerning") == 0)
                                    {
                                        int t_amt = LangUtil.parseInt(t_n2.p_GetAttribute("amount", "").trim());
                                        int t_first = LangUtil.parseInt(t_n2.p_GetAttribute("first", "").trim());
                                        int t_second = LangUtil.parseInt(t_n2.p_GetAttribute("second", "").trim());
                                        // As in the binary reader, pairs whose first glyph is not
                                        // in the font are discarded.
                                        c_CChar t_ch = this.p_FindChar(t_first);
                                        if (t_ch != null)
                                        {
                                            c_CKerning t_kp = new c_CKerning().m_CKerning_new();
                                            t_kp.m_amount = t_amt;
                                            t_kp.m_second = t_second;
                                            int t_newSize = bb_std_lang.length(t_ch.m_kPairs) + 1;
                                            t_ch.m_kPairs = (c_CKerning[])bb_std_lang.resize(t_ch.m_kPairs, t_newSize, c_CKerning.class);
                                            t_ch.m_kPairs[t_newSize - 1] = t_kp;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }
    
    /**
     * Reads the XML from fname as given, without the game data path, and returns false when the
     * file cannot be parsed or has no root element.
     */
    public final boolean p_LoadFromXml2(String fname)
    {
        boolean t_ret = false;
        c_XMLDocument t_doc = bb_monkeyparser.g_ParseXMLFromFile(fname);
        if (t_doc != null)
        {
            this.m_path = bb_filepath.g_ExtractDir(fname);
            if (bb_functions.g_Right(this.m_path, 1).compareTo("/") != 0)
                this.m_path = this.m_path + "/";
            c_XMLElement t_root = t_doc.p_GetRootElement();
            if (t_root != null)
                t_ret = this.p_ParseXmlNode(t_root);
        }
        else
            bb_lang2.g_DebugLog("Doc = NULL");
        return t_ret;
    }
    
    /**
     * A font that neither loader accepts gives null, so callers must check the result.
     */
    public static c_CBitmapFont m_Load(String fname)
    {
        c_CBitmapFont t_bmf = new c_CBitmapFont().m_CBitmapFont_new();
        if (!t_bmf.p_LoadFromFile(fname))
            t_bmf = t_bmf.p_LoadFromXml2(fname) ? t_bmf : null;
        return t_bmf;
    }
    
    /**
     * hAlign 0 starts at x, 1 centres and 2 right-aligns each line on x, and vAlign 1 or 2 moves
     * the block up by half or all of p_TextHeight. For a 100-pixel first line with hAlign 1,
     * drawing starts 50 pixels left of x.
     */
    public final int p_Draw2(String text, float x, float y, int hAlign, int vAlign)
    {
        if (text.length() == 0)
            return 0;
        int t_textWidth = this.p_TextWidth(text, 1);
        int t_height = 0;
        int t_width = 0;
        if (hAlign == 2)
            t_width = 0 - t_textWidth;
        if (hAlign == 1)
            t_width = (int)((float)t_width - (float)t_textWidth * 0.5f);
        if (vAlign == 2)
            t_height = 0 - this.p_TextHeight(text, 0);
        if (vAlign == 1)
            t_height = (int)((float)t_height - (float)this.p_TextHeight(text, 0) * 0.5f);
        int t_line = 1;
        int t_i = 0;
        c_CChar t_lastCh = null;
        while (t_i < text.length())
        {
            if (text.charAt(t_i) == '\n')
            {
                // Each new line moves down by m_lineHeight alone, and its own width is measured
                // again to realign it.
                t_height = t_height + this.m_lineHeight;
                t_line = t_line + 1;
                if (hAlign != 0)
                {
                    t_textWidth = this.p_TextWidth(text, t_line);
                    if (hAlign == 2)
                        t_width = -t_textWidth;
                    if (hAlign == 1)
                        t_width = -(int)((float)t_textWidth * 0.5f);
                }
                else
                    t_width = 0;
                t_lastCh = null;
            }
            else
            {
                c_CChar t_ch = this.p_FindChar((int)text.charAt(t_i));
                if (t_ch != null)
                {
                    // Kerning here follows p_GetKerning, so any nonzero m_useKerning applies it.
                    int t_kern = this.p_GetKerning(t_lastCh, t_ch);
                    t_width = t_width + t_kern;
                    // Pen position and glyph offset are added to x and y and then truncated to
                    // whole pixels.
                    int t_renderX = (int)(x + (float)(t_width + t_ch.m_xOffset));
                    int t_renderY = (int)(y + (float)(t_height + t_ch.m_yOffset));
                    bb_graphics.g_DrawImageRect(this.m_pages[t_ch.m_page], t_renderX, t_renderY, t_ch.m_x, t_ch.m_y, t_ch.m_width, t_ch.m_height, 0);
                    t_width = t_width + t_ch.m_xAdvance;
                    t_lastCh = t_ch;
                }
            }
            t_i = t_i + 1;
        }
        return 0;
    }
    
    /**
     * Initialisation happens in the constructor; this only returns the instance so calls can be
     * chained.
     */
    public final c_CBitmapFont m_CBitmapFont_new()
    {
        return this;
    }
}
