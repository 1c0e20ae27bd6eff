/*
 * Inserts c_Glyph values under int keys into a red-black tree. p_Add2 calls p_Put without
 * replacement, and p_Put walks from m_root by p_Compare4 to an empty slot. It links a red node
 * there and hands it to p_InsertFixup, which recolours and calls the two rotations until no red
 * node has a red parent. Rotations rewrite parent links and m_root in place, so the tree must
 * change only through these methods.
 */
package com.brinomex.aq2free;

/**
 * Red-black tree from int keys to c_Glyph values, ordered by the subclass's p_Compare4.
 * Colours: -1 red, 1 black.
 */
abstract class c_Map {
	c_Node m_root;
	public c_Map() {
		m_root = null;
	}
	public final c_Map m_Map_new() {
		return this;
	}
	public abstract int p_Compare4(int t_lhs, int t_rhs);
	/**
	 * Adds only when the key is absent; false (map unchanged) if it is already there.
	 */
	public final boolean p_Add2(int t_key, c_Glyph t_value) {
		return this.p_Put(t_key, t_value, false);
	}
	/**
	 * Returns true only when a node was added. On an equal key it returns false and overwrites the
	 * value only if t_replace is set. t_cmp keeps the last comparison, so the new node hangs on
	 * the side the search was heading.
	 */
	public final boolean p_Put(int t_key, c_Glyph t_value, boolean t_replace) {
		c_Node t_node = this.m_root;
		c_Node t_parent = null;
		int t_cmp = 0;
		while (t_node != null) {
			t_parent = t_node;
			t_cmp = this.p_Compare4(t_key, t_node.m_key);
			if (t_cmp > 0) {
				t_node = t_node.m_right;
			} else if (t_cmp < 0) {
				t_node = t_node.m_left;
			} else {
				if (t_replace) {
					t_node.m_value = t_value;
				}
				return false;
			}
		}
		// A new node is red (-1), so no path gains a black node; the only rule it can break is red
		// under red.
		t_node = (new c_Node()).m_Node_new(t_key, t_value, -1, t_parent);
		if (t_parent == null) {
			this.m_root = t_node;
		} else if (t_cmp > 0) {
			t_parent.m_right = t_node;
		} else {
			t_parent.m_left = t_node;
		}
		this.p_InsertFixup(t_node);
		return true;
	}
	public final void p_InsertFixup(c_Node t_node) {
		while (t_node.m_parent != null && t_node.m_parent.m_color == -1 && t_node.m_parent.m_parent != null) {
			c_Node t_parent = t_node.m_parent;
			c_Node t_grand = t_parent.m_parent;
			if (t_parent == t_grand.m_left) {
				c_Node t_uncle = t_grand.m_right;
				// Red uncle: the parent and uncle turn black and the grandparent red, and the
				// check repeats two levels up.
				if (t_uncle != null && t_uncle.m_color == -1) {
					t_parent.m_color = 1;
					t_uncle.m_color = 1;
					t_grand.m_color = -1;
					t_node = t_grand;
				} else {
					// Inner grandchild: rotating at the parent turns it into the outer case, so
					// t_parent is read again afterwards.
					if (t_node == t_parent.m_right) {
						t_node = t_parent;
						this.p_RotateLeft(t_node);
						t_parent = t_node.m_parent;
					}
					t_parent.m_color = 1;
					t_grand.m_color = -1;
					this.p_RotateRight(t_grand);
				}
			} else {
				c_Node t_uncle = t_grand.m_left;
				if (t_uncle != null && t_uncle.m_color == -1) {
					t_parent.m_color = 1;
					t_uncle.m_color = 1;
					t_grand.m_color = -1;
					t_node = t_grand;
				} else {
					if (t_node == t_parent.m_left) {
						t_node = t_parent;
						this.p_RotateRight(t_node);
						t_parent = t_node.m_parent;
					}
					t_parent.m_color = 1;
					t_grand.m_color = -1;
					this.p_RotateLeft(t_grand);
				}
			}
		}
		this.m_root.m_color = 1;
	}
	public final void p_RotateLeft(c_Node t_node) {
		c_Node t_child = t_node.m_right;
		t_node.m_right = t_child.m_left;
		if (t_child.m_left != null) {
			t_child.m_left.m_parent = t_node;
		}
		t_child.m_parent = t_node.m_parent;
		if (t_node.m_parent == null) {
			this.m_root = t_child;
		} else if (t_node == t_node.m_parent.m_left) {
			t_node.m_parent.m_left = t_child;
		} else {
			t_node.m_parent.m_right = t_child;
		}
		t_child.m_left = t_node;
		t_node.m_parent = t_child;
	}
	public final void p_RotateRight(c_Node t_node) {
		c_Node t_child = t_node.m_left;
		t_node.m_left = t_child.m_right;
		if (t_child.m_right != null) {
			t_child.m_right.m_parent = t_node;
		}
		t_child.m_parent = t_node.m_parent;
		if (t_node.m_parent == null) {
			this.m_root = t_child;
		} else if (t_node == t_node.m_parent.m_left) {
			t_node.m_parent.m_left = t_child;
		} else {
			t_node.m_parent.m_right = t_child;
		}
		t_child.m_right = t_node;
		t_node.m_parent = t_child;
	}
}
