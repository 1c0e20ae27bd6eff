/*
 * Declares a class with no fields or methods of its own.
 */
package com.brinomex.aq2free;

class c_BBGameEvent
{

}
