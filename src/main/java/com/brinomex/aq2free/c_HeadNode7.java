/*
 * List sentinel whose links start at itself, an empty ring; p_GetNode yields null.
 */
package com.brinomex.aq2free;

class c_HeadNode7 extends c_Node13{
	public c_HeadNode7(){
	}
	final public c_HeadNode7 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(this);
		m__pred=(this);
		return this;
	}
	final public c_Node13 p_GetNode(){
		return null;
	}
}
