/*
 * Sentinel head whose self-links form an empty ring where walks stop.
 */
package com.brinomex.aq2free;

class c_HeadNode9 extends c_Node15{
	public c_HeadNode9(){
	}
	final public c_HeadNode9 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(this);
		m__pred=(this);
		return this;
	}
}
