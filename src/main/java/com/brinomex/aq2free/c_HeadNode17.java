/*
 * List sentinel that links to itself while empty; p_GetNode on it returns null.
 */
package com.brinomex.aq2free;

class c_HeadNode17 extends c_Node23{
	public c_HeadNode17(){
	}
	final public c_HeadNode17 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(this);
		m__pred=(this);
		return this;
	}
	final public c_Node23 p_GetNode(){
		return null;
	}
}
