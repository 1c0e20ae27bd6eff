/*
 * Maps String keys to c_CResource values in a red-black tree with lookup and insertion but no
 * removal. p_FindNode, p_Contains3 and p_ValueForKey descend from m_root by p_Compare5. p_Insert4
 * goes through p_Put, which links a red leaf and balances with p_InsertFixup and the rotations.
 * p_FirstNode finds the leftmost node, and p_Values builds a new c_MapValues2 over this map on
 * each call.
 */
package com.brinomex.aq2free;

/**
 * Red-black tree from String keys to c_CResource values, ordered by the subclass's p_Compare5.
 * Colours: -1 red, 1 black.
 */
abstract class c_Map6 {
	c_Node8 m_root;
	public c_Map6() {
		m_root = null;
	}
	public final c_Map6 m_Map_new() {
		return this;
	}
	public abstract int p_Compare5(String t_lhs, String t_rhs);
	/**
	 * Returns null when nothing compares equal under p_Compare5, including when the tree is empty.
	 */
	public final c_Node8 p_FindNode(String t_key) {
		c_Node8 t_node = this.m_root;
		while (t_node != null) {
			int t_cmp = this.p_Compare5(t_key, t_node.m_key);
			if (t_cmp > 0) {
				t_node = t_node.m_right;
			} else if (t_cmp < 0) {
				t_node = t_node.m_left;
			} else {
				return t_node;
			}
		}
		return null;
	}
	public final boolean p_Contains3(String t_key) {
		return this.p_FindNode(t_key) != null;
	}
	/**
	 * The value for t_key, or null when the key is absent.
	 */
	public final c_CResource p_ValueForKey(String t_key) {
		c_Node8 t_node = this.p_FindNode(t_key);
		// A key stored with a null value returns the same as a missing key; p_Contains3 separates
		// the two.
		if (t_node != null) {
			return t_node.m_value;
		}
		return null;
	}
	/**
	 * Sets the value, replacing an existing one. True if the key was new.
	 */
	public final boolean p_Insert4(String t_key, c_CResource t_value) {
		return this.p_Put(t_key, t_value, true);
	}
	/**
	 * True only for a new key. An equal key returns false, and its value is overwritten only when
	 * t_replace is set. The last t_cmp decides whether the new node goes right (positive) or left
	 * (negative).
	 */
	public final boolean p_Put(String t_key, c_CResource t_value, boolean t_replace) {
		c_Node8 t_node = this.m_root;
		c_Node8 t_parent = null;
		int t_cmp = 0;
		while (t_node != null) {
			t_parent = t_node;
			t_cmp = this.p_Compare5(t_key, t_node.m_key);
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
		t_node = (new c_Node8()).m_Node_new(t_key, t_value, -1, t_parent);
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
	public final void p_InsertFixup(c_Node8 t_node) {
		// Repair continues only while t_node's parent is red and has a parent of its own; a red
		// root is fixed by the blackening after the loop.
		while (t_node.m_parent != null && t_node.m_parent.m_color == -1 && t_node.m_parent.m_parent != null) {
			c_Node8 t_parent = t_node.m_parent;
			c_Node8 t_grand = t_parent.m_parent;
			if (t_parent == t_grand.m_left) {
				c_Node8 t_uncle = t_grand.m_right;
				if (t_uncle != null && t_uncle.m_color == -1) {
					t_parent.m_color = 1;
					t_uncle.m_color = 1;
					t_grand.m_color = -1;
					t_node = t_grand;
				} else {
					// Inner grandchild: rotating at the parent makes it an outer one, and t_parent
					// must be re-read because the two nodes swapped places.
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
				c_Node8 t_uncle = t_grand.m_left;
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
	/**
	 * Requires a non-null right child. That child takes t_node's place, and its old left subtree
	 * becomes t_node's right subtree, so key order holds.
	 */
	public final void p_RotateLeft(c_Node8 t_node) {
		c_Node8 t_child = t_node.m_right;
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
	public final void p_RotateRight(c_Node8 t_node) {
		c_Node8 t_child = t_node.m_left;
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
	public final c_MapValues2 p_Values() {
		return (new c_MapValues2()).m_MapValues_new(this);
	}
	/**
	 * Returns the node with the lowest key under p_Compare5; null for an empty tree.
	 */
	public final c_Node8 p_FirstNode() {
		if (this.m_root == null) {
			return null;
		}
		c_Node8 t_node = this.m_root;
		while (t_node.m_left != null) {
			t_node = t_node.m_left;
		}
		return t_node;
	}
}
