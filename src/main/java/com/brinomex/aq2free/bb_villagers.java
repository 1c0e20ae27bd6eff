/*
 * Holds one shared speech manager in a static field, null until assigned.
 */
package com.brinomex.aq2free;

class bb_villagers{
static c_CSpeechManager g_SpeechMgr;
}
