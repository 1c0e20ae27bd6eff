/*
 * Holds one static flag, g_ShowCloudSaveResult, that other code can set and read.
 */
package com.brinomex.aq2free;

class bb_cloudsave{
static boolean g_ShowCloudSaveResult;
}
