/*
 * Holds the shared puzzle game instance as a static reference.
 */
package com.brinomex.aq2free;

class bb_puzzle{
static c_CPuzzle g_Puzzle;
}
