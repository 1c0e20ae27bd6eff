/*
 * Copies a range of ints between arrays, checking positions and length and handling overlap within
 * one array.
 */
package com.brinomex.aq2free;

class c_Arrays
{
    public static void m_Copy(int[] t_src,int t_srcPos,int[] t_dst,int t_dstPos,int t_count)
    {
        int t_i = 0;
        // A zero count returns before any check, so positions are not validated in that case.
        if (t_count == 0) {
            return;
        }
        if (t_count < 0) {
            bb_std_lang.error("Arrays.Copy: length < 0");
        }
        if (t_srcPos < 0) {
            bb_std_lang.error("Arrays.Copy: srcPos < 0");
        }
        if (t_dstPos < 0) {
            bb_std_lang.error("Arrays.Copy: destPos < 0");
        }
        if (t_srcPos >= bb_std_lang.length(t_src)) {
            bb_std_lang.error("Arrays.Copy: srcPos (" + String.valueOf(t_srcPos) + ") >= src.Length (" + String.valueOf(bb_std_lang.length(t_src)) + ")");
        }
        if (t_dstPos >= bb_std_lang.length(t_dst)) {
            bb_std_lang.error("Arrays.Copy: destPos (" + String.valueOf(t_dstPos) + ") >= dest.Length (" + String.valueOf(bb_std_lang.length(t_dst)) + ")");
        }
        if (t_srcPos + t_count > bb_std_lang.length(t_src)) {
            bb_std_lang.error("Arrays.Copy: srcPos (" + String.valueOf(t_srcPos) + ") + length (" + String.valueOf(t_count) + ") > src.Length (" + String.valueOf(bb_std_lang.length(t_src)) + ")");
        }
        if (t_dstPos + t_count > bb_std_lang.length(t_dst)) {
            bb_std_lang.error("Arrays.Copy: destPos (" + String.valueOf(t_dstPos) + ") + length (" + String.valueOf(t_count) + ") > dest.Length (" + String.valueOf(bb_std_lang.length(t_dst)) + ")");
        }
        // Copying backward when the target starts later keeps overlapping source values from being
        // overwritten before they are read. With one array [1,2,3,4], srcPos 0, dstPos 1 and count
        // 3, backward gives [1,1,2,3], while forward would give [1,1,1,1].
        if (t_dstPos > t_srcPos) {
            for (t_i = t_count - 1; t_i >= 0; t_i = t_i + -1) {
                t_dst[t_dstPos + t_i] = t_src[t_srcPos + t_i];
            }
        } else {
            for (t_i = 0; t_i < t_count; t_i = t_i + 1) {
                t_dst[t_dstPos + t_i] = t_src[t_srcPos + t_i];
            }
        }
    }
}
