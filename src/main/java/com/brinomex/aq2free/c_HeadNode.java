/*
 * Sentinel head of a circular list, linked to itself when empty; p_GetNode returns null.
 */
package com.brinomex.aq2free;

class c_HeadNode extends c_Node3{
	public c_HeadNode(){
	}
	final public c_HeadNode m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(this);
		m__pred=(this);
		return this;
	}
	final public c_Node3 p_GetNode(){
		return null;
	}
}
