/*
 * List sentinel; pointing both links at itself marks an empty list.
 */
package com.brinomex.aq2free;

class c_HeadNode8 extends c_Node14{
	public c_HeadNode8(){
	}
	final public c_HeadNode8 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(this);
		m__pred=(this);
		return this;
	}
}
