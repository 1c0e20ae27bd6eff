/*
 * Unchecked exception built with no arguments that always carries the same fixed message.
 */
package com.brinomex.aq2free;

class ThrowableObject extends RuntimeException{
	ThrowableObject(){
		super( "Uncaught Cerberus Exception" );
	}
}
