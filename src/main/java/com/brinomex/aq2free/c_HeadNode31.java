/*
 * List sentinel whose succ and pred point to itself while empty.
 */
package com.brinomex.aq2free;

class c_HeadNode31 extends c_Node38{
	public c_HeadNode31(){
	}
	final public c_HeadNode31 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(this);
		m__pred=(this);
		return this;
	}
}
