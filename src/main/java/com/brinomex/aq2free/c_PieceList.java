package com.brinomex.aq2free;

/**
 * The pieces on the bar, sorted by their current x so the bar keeps its visual order.
 */
class c_PieceList extends c_List18{
	public final c_PieceList m_PieceList_new(){
		super.m_List_new();
		return this;
	}
	public final int p_Compare6(c_CPiece t_lhs,c_CPiece t_rhs){
		if(t_lhs.m_x<t_rhs.m_x){
			return -1;
		}
		if(t_lhs.m_x>t_rhs.m_x){
			return 1;
		}
		return 0;
	}
}
