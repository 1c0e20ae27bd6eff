/*
 * Holds the shared stars bar instance as a static reference.
 */
package com.brinomex.aq2free;

class bb_stars{
static c_CStarsBar g_Stars;
}
