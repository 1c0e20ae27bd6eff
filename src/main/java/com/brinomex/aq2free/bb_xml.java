/*
 * Converts strings to and from XML text by swapping the five predefined entities; escaping builds
 * its result in the shared static builder g_xmlsb.
 */
package com.brinomex.aq2free;

class bb_xml
{
    static c_StringBuilder g_xmlsb;
    /**
     * Replaces the five entities, with "&amp;" last, so "&amp;lt;" becomes "&lt;" and not "<".
     */
    public static String g_UnescapeXMLString(String s)
    {
        if (s.length() == 0) {
            return "";
        }
        s = bb_std_lang.replace(s, "&quot;", "\"");
        s = bb_std_lang.replace(s, "&apos;", "'");
        s = bb_std_lang.replace(s, "&gt;", ">");
        s = bb_std_lang.replace(s, "&lt;", "<");
        return bb_std_lang.replace(s, "&amp;", "&");
    }
    /**
     * Walks s one char at a time, writing an entity for each of & < > ' " and the char itself
     * otherwise, so a<b&c gives a&lt;b&amp;c. Empty input returns at once without touching
     * g_xmlsb.
     */
    public static String g_EscapeXMLString(String s)
    {
        if (s.length() == 0) {
            return "";
        }
        int l = 0;
        // Clears any text left by the previous call, because the builder is shared.
        bb_xml.g_xmlsb.p_Length(0);
        do {
            if (!(l < s.length())) {
                break;
            }
            char c = s.charAt(l);
            if (c == 38) {
                bb_xml.g_xmlsb.p_Append("&amp;");
            } else if (c == 60) {
                bb_xml.g_xmlsb.p_Append("&lt;");
            } else if (c == 62) {
                bb_xml.g_xmlsb.p_Append("&gt;");
            } else if (c == 39) {
                bb_xml.g_xmlsb.p_Append("&apos;");
            } else if (c == 34) {
                bb_xml.g_xmlsb.p_Append("&quot;");
            } else {
                bb_xml.g_xmlsb.p_AppendByte(s.charAt(l));
            }
            l = l + 1;
        } while (true);
        return bb_xml.g_xmlsb.p_ToString();
    }
}
