/*
 * Holds c_CPiece objects in a circular doubly linked list around the sentinel m__head, sorts it in
 * place by relinking nodes, and removes entries by object identity.
 */
package com.brinomex.aq2free;

class c_List18 {
	c_Node24 m__head=(new c_HeadNode18().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node24 p_AddLast18(c_CPiece t_data){
		return new c_Node24().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List18 m_List_new(){
		return this;
	}
	@SuppressWarnings("hiding")
	public final c_List18 m_List_new2(c_CPiece[] t_data){
		c_CPiece[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_CPiece t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast18(t_t);
		}
		return this;
	}
	public final int p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
		return 0;
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	public final c_Enumerator10 p_ObjectEnumerator(){
		return new c_Enumerator10().m_Enumerator_new(this);
	}
	/**
	 * Only reports an error through bb_std_lang.error and returns 0, so any p_Sort pass with two
	 * nodes to merge reaches it.
	 */
	public int p_Compare6(c_CPiece t_lhs,c_CPiece t_rhs){
		bb_std_lang.error("Unable to compare items");
		return 0;
	}
	// Bottom-up merge sort of the linked nodes, doubling the block size each pass
	public final int p_Sort(@SuppressWarnings("hiding") int t_ascending){
		// Nonzero asks for order 1, zero for -1; taking the left node when compare times order is
		// <= 0 keeps equal items in their old order.
		int t_order;
		if(t_ascending!=0){
			t_order=1;
		}else{
			t_order=-1;
		}
		// Runs double each pass: five nodes merge with sizes 1, 2 and 4, making 3, 2 and 1 merges,
		// and a pass of at most one merge ends the sort, including an empty list's zero.
		int t_blockSize=1;
		while(true){
			int t_numMerges=0;
			c_Node24 t_tail=this.m__head;
			c_Node24 t_lhs=this.m__head.m__succ;
			while(t_lhs!=this.m__head){
				t_numMerges+=1;
				int t_lhsSize=0;
				c_Node24 t_rhs=t_lhs;
				for(int t_i=0;t_i<t_blockSize && t_rhs!=this.m__head;t_i+=1){
					t_lhsSize+=1;
					t_rhs=t_rhs.m__succ;
				}
				int t_rhsSize=t_blockSize;
				while(true){
					c_Node24 t_t;
					if(t_lhsSize>0 && t_rhsSize>0 && t_rhs!=this.m__head){
						if(this.p_Compare6(t_lhs.m__data,t_rhs.m__data)*t_order<=0){
							t_t=t_lhs;
							t_lhs=t_lhs.m__succ;
							t_lhsSize-=1;
						}else{
							t_t=t_rhs;
							t_rhs=t_rhs.m__succ;
							t_rhsSize-=1;
						}
					}else if(t_lhsSize>0){
						t_t=t_lhs;
						t_lhs=t_lhs.m__succ;
						t_lhsSize-=1;
					}else if(t_rhsSize>0 && t_rhs!=this.m__head){
						t_t=t_rhs;
						t_rhs=t_rhs.m__succ;
						t_rhsSize-=1;
					}else{
						break;
					}
					t_t.m__pred=t_tail;
					t_tail.m__succ=t_t;
					t_tail=t_t;
				}
				t_lhs=t_rhs;
			}
			t_tail.m__succ=this.m__head;
			this.m__head.m__pred=t_tail;
			if(t_numMerges<=1){
				return 0;
			}
			t_blockSize*=2;
		}
	}
	/**
	 * Saves m__succ before p_Remove2 so the walk goes on; every node holding the same object as
	 * t_value is removed.
	 */
	public final int p_RemoveEach5(c_CPiece t_value){
		c_Node24 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			c_Node24 t_succ=t_node.m__succ;
			if(this.p_Equals12(t_node.m__data,t_value)){
				t_node.p_Remove2();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove7(@SuppressWarnings("hiding") c_CPiece t_value){
		this.p_RemoveEach5(t_value);
	}
	/**
	 * No emptiness check: an empty list yields the sentinel's own m__data.
	 */
	public final c_CPiece p_First(){
		return this.m__head.m__succ.m__data;
	}
	public final boolean p_Equals12(c_CPiece t_lhs,c_CPiece t_rhs){
		return t_lhs==t_rhs;
	}
}
