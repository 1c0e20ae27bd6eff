/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.brinomex.aq2free;

abstract class c_GlobalInfo extends Object
{
}
