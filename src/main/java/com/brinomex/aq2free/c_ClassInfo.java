package com.brinomex.aq2free;

/**
 * Reflection record of a class; only used as a type, the game reads no reflection data.
 */
class c_ClassInfo {
}
