/*
 * Empty class; it declares no members and no behavior.
 */
package com.brinomex.aq2free;

class bb_gametarget{

}
