package com.qualara.commoncode.fieldchooser.util;

import java.util.Iterator;
import java.util.Stack;

/**
 * An Immutable Red-Black Tree Implementation.
 */
public class RBTree
{

	/**
	 * Every operation returns a new tree and leaves this one as it was, so this shared empty
	 * instance always keeps size 0.
	 */
	public static final RBTree EMPTY = new RBTree() ;

	/** The root of the tree. */
	private Node root ;

	/** The number of items in the tree. */
	private int itemCount ;

	/** Creates an empty RBTree. */
	private RBTree()
	{
		// An empty tree is one black leaf, so every path ends at a black leaf even before any
		// insert.
		this(new LNode(Node.BLACK), 0) ;
	}

	/** Creates a RBTree of given size. */
	private RBTree(Node root, int itemCount)
	{
		this.root = root ;
		this.itemCount = itemCount ;
	}

	/** Is this empty? */
	public boolean isEmpty()
	{
		return itemCount == 0 ;
	}

	/** Gets number of items in tree. */
	public int size()
	{
		return itemCount ;
	}

	/** Does this contain the key? */
	public boolean contains(Comparable key)
	{
		return root.contains(key) ;
	}

	/** Does this contain the item? */
	public boolean contains(RBItem item)
	{
		return root.contains(item.getKey(), item) ;
	}

	/** Gets the item matching the key. */
	public Object get(Comparable key)
	{
		return root.get(key) ;
	}

	/** Gets the item. */
	public Object get(RBItem item)
	{
		return root.get(item.getKey(), item) ;
	}

	/** Gets the iterator for this. */
	public Iterator iterator()
	{
		return new It(root) ;
	}

	/**
	 * Inserts the item.
	 * - As the underlying tree is immutable a new RBTree is returned.
	 */
	public RBTree insert(RBItem item)
	{
		Node r = root.insert(item.getKey(), item) ;
		// The same root comes back only when an equal item is already stored under the key, so the
		// size is unchanged.
		if (r == root) return this ;
		// The rebuilt root may come back red, for example after the first insert or after a red
		// clash was passed up; the tree root is always forced black.
		r.colour = Node.BLACK ;
		return new RBTree(r, itemCount + 1) ;
	}

	/**
	 * Replaces the item matching the given item.
	 * Inserts the item if it doesn't already exist.
	 * - As the underlying tree is immutable a new RBTree is returned.
	 */
	public RBTree replace(RBItem item)
	{
		// The copy is made first because a leaf reached during replace increments the count on the
		// tree it is given, and this tree must keep its own count.
		RBTree tree = new RBTree(root, itemCount) ;
		tree.root = root.replace(item.getKey(), item, tree) ;	// updates tree.itemCount as necessary
		// An unchanged root means an equal item was already there; the copy and any count on it
		// are discarded.
		if (tree.root == root) return this ;
		tree.root.colour = Node.BLACK ;
		return tree ;
	}

	/**
	 * Replaces the item matching the given item.
	 * The replacement policy pattern is used here, the first argument for replace() is passed
	 * to RBItemReplacement.getReplacement(), returning the replacement to be inserted into tree.
	 * Inserts the item if it doesn't already exist.
	 * - As the underlying tree is immutable a new RBTree is returned.
	 */
	public RBTree replace(RBItemReplacement item)
	{
		RBTree tree = new RBTree(root, itemCount) ;
		tree.root = root.replace(item.getKey(), item, tree) ;	// updates tree.itemCount as necessary
		if (tree.root == root) return this ;
		tree.root.colour = Node.BLACK ;
		return tree ;
	}

	/**
	 * Replaces the oldItem with the newItem.
	 * Inserts the newItem if oldItem doesn't already exist (and newItem doesn't).
	 * - As the underlying tree is immutable a new RBTree is returned.
	 * - newItem's key must equal oldItem's key.
	 */
	public RBTree replace(RBItem oldItem, RBItem newItem)
	{
		// The search uses oldItem's key and newItem takes its place, so a different key would put
		// newItem out of order.
		if (!newItem.getKey().equals(oldItem.getKey()))
			throw new IllegalArgumentException() ;
		RBTree tree = new RBTree(root, itemCount) ;
		tree.root = root.replace(oldItem.getKey(), oldItem, newItem, tree) ;	// updates tree.itemCount as necessary
		if (tree.root == root) return this ;
		tree.root.colour = Node.BLACK ;
		return tree ;
	}

	/**
	 * Delete the item matching the key.
	 * - As the underlying tree is immutable a new RBTree is returned.
	 */
	public RBTree delete(Comparable key)
	{
		Node n = root.delete(key) ;
		// The root is unchanged when no item has the key, so the count is left as is.
		if (n == root) return this ;
		n.colour = Node.BLACK ;
		return new RBTree(n, itemCount - 1) ;
	}

	/**
	 * Delete the item.
	 * - As the underlying tree implementation is immutable, the operation is not performed to 'this',
	 * but rather a shiney new RBTree is returned.
	 */
	public RBTree delete(RBItem item)
	{
		// This also returns the same root when the key matches but the stored item is not equal to
		// the given one.
		Node n = root.delete(item.getKey(), item) ;
		if (n == root) return this ;
		n.colour = Node.BLACK ;
		return new RBTree(n, itemCount - 1) ;
	}

	/** Gets all the items of this. */
	public RBItem[] toArray()
	{
		// The array is sized to the count, and the in-order fill puts the items in ascending key
		// order.
		RBItem[] items = new RBItem[itemCount] ;
		root.toArray(items, 0) ;
		return items ;
	}

	/** A node. */
	private static abstract class Node
	{

		/**
		 * Colours are added when a node is removed: red 0 + black 1 gives black, and black 1 +
		 * black 1 gives BLACK_BLACK.
		 */
		static final byte RED = 0 ;
		static final byte BLACK = 1 ;
		/**
		 * BLACK_BLACK only appears during a delete. It marks a subtree one black short, and
		 * postDelete clears it.
		 */
		static final byte BLACK_BLACK = 2 ;

		/** Node colour. Either RED, BLACK_BLACK, or BLACK. */
		protected byte colour ;

		/** Creates a node. */
		protected Node(byte colour)
		{
			this.colour = colour ;
		}

		/** Does this contain the key? */
		abstract boolean contains(Comparable key) ;

		/** Does this contain the key and corresponding item? */
		abstract boolean contains(Comparable key, RBItem item) ;

		/** Gets the item matching the key. */
		abstract RBItem get(Comparable key) ;

		/** Gets the item matching key & item. */
		abstract RBItem get(Comparable key, RBItem item) ;

		/** Inserts an item. */
		abstract INode insert(Comparable key, RBItem item) ;

		/** Replaces the item matching the key. */
		abstract INode replace(Comparable key, RBItem item, RBTree tree) ;

		/** Replaces the item matching the key according to matching policy and replacement item. */
		abstract INode replace(Comparable key, RBItemReplacement item, RBTree tree) ;

		/** Replaces the oldItem matching the key with the newItem. */
		abstract INode replace(Comparable key, RBItem oldItem, RBItem newItem, RBTree tree) ;

		/** Deletes an item matching the key. */
		abstract Node delete(Comparable key) ;

		/** Deletes the item. */
		abstract Node delete(Comparable key, RBItem item) ;

		/** Gets all the items of this. */
		abstract int toArray(RBItem[] items, int index) ;

		/** Gets a new Node instance of same shape but a different colour. */
		abstract Node recolour(byte colour) ;

	}

	/** An internal node in the tree holding one item and two subtrees. */
	private static class INode
		extends Node
	{

		/** The item. */
		private RBItem item ;

		/** Nodes to left of item. */
		private Node left ;

		/** Nodes to right of item. */
		private Node right ;

		/** Creates a node with given colour, left and right trees, and item. */
		INode(byte colour, Node left, RBItem item, Node right)
		{
			super(colour) ;
			this.left = left ;
			this.item = item ;
			this.right = right ;
		}

		/** Does this contain the key? */
		boolean contains(Comparable key)
		{
			// Keys must be mutually comparable; the tree is ordered only by compareTo.
			int k = key.compareTo(item.getKey()) ;
			if (k < 0) return left.contains(key) ;
			if (k > 0) return right.contains(key) ;
			return true ;
		}// contains(Comparable)

		/** Does this contain the key and corresponding item? */
		boolean contains(Comparable key, RBItem item)
		{
			int k = key.compareTo(this.item.getKey()) ;
			if (k < 0) return left.contains(key, item) ;
			if (k > 0) return right.contains(key, item) ;
			// A matching key is not enough; the stored item must also equal the given one.
			return item.equals(this.item) ;
		}// contains(Comparable, item)

		/** Gets the item matching key. */
		RBItem get(Comparable key)
		{
			int k = key.compareTo(item.getKey()) ;
			if (k < 0) return left.get(key) ;
			if (k > 0) return right.get(key) ;
			return item ;
		}// get(Comparable)

		/** Gets item. */
		RBItem get(Comparable key, RBItem item)
		{
			int k = key.compareTo(this.item.getKey()) ;
			if (k < 0) return left.get(key, item) ;
			if (k > 0) return right.get(key, item) ;
			return (item.equals(this.item)) ? this.item : null ;
		}// get(Comparable, item)

		/**
		 * Inserts an item into the tree.
		 */
		INode insert(Comparable key, RBItem item)
		{
			int k = key.compareTo(this.item.getKey()) ;
			if (k < 0) return postInsertLeft(left.insert(key, item)) ;
			if (k > 0) return postInsertRight(right.insert(key, item)) ;
			// Inserting an equal item returns this unchanged, so callers can see by identity that
			// nothing was added.
			if (item.equals(this.item)) return this ;
			// Insert never overwrites a different item under an existing key.
			throw new RBInsertException() ;		// key and value don't match
		}// insert(Comparable, item)

		/** Replaces item matching key. Inserts item if item doesn't exist. */
		INode replace(Comparable key, RBItem item, RBTree tree)
		{
			int k = key.compareTo(this.item.getKey()) ;
			if (k < 0) return postInsertLeft(left.replace(key, item, tree)) ;
			if (k > 0) return postInsertRight(right.replace(key, item, tree)) ;
			if (item.equals(this.item)) return this ;
			// Only the item changes; the colour and children are kept, so the balance and the
			// count stay the same.
			return new INode(colour, left, item, right) ;
		}// replace(Comparable, item)

		/** Replaces item matching key. Inserts item if item doesn't exist. */
		INode replace(Comparable key, RBItemReplacement item, RBTree tree)
		{
			int k = key.compareTo(this.item.getKey()) ;
			if (k < 0) return postInsertLeft(left.replace(key, item, tree)) ;
			if (k > 0) return postInsertRight(right.replace(key, item, tree)) ;
			// If the key is absent, the leaf inserts the replacement object itself.
			RBItem replacement = item.getReplacement(this.item) ;
			if (replacement.equals(this.item)) return this ;
			return new INode(colour, left, replacement, right) ;
		}// replace(Comparable, RBItemReplacement)

		/** Replaces oldItem matching key with newItem. Inserts newItem if oldItem and newItem doesn't exist. */
		INode replace(Comparable key, RBItem oldItem, RBItem newItem, RBTree tree)
		{
			int k = key.compareTo(item.getKey()) ;
			if (k < 0) return postInsertLeft(left.replace(key, oldItem, newItem, tree)) ;
			if (k > 0) return postInsertRight(right.replace(key, oldItem, newItem, tree)) ;
			// oldItem is checked first, so when oldItem and newItem are equal the node is copied
			// rather than returned unchanged.
			if (oldItem.equals(item)) return new INode(colour, left, newItem, right) ;
			if (newItem.equals(item)) return this ;
			throw new RBInsertException() ;		// key and value don't match
		}// replace(Comparable, oldItem, newItem)

		/** Deletes an item like the one given. */
		Node delete(Comparable key)
		{
			int k = key.compareTo(item.getKey()) ;
			if (k < 0) return postDelete(left.delete(key), item, right) ;
			if (k > 0) return postDelete(left, item, right.delete(key)) ;
			return delete() ;
		}// delete(Comparable)

		/** Deletes the item. */
		Node delete(Comparable key, RBItem item)
		{
			int k = key.compareTo(this.item.getKey()) ;
			if (k < 0) return postDelete(left.delete(key, item), this.item, right) ;
			if (k > 0) return postDelete(left, this.item, right.delete(key, item)) ;
			if (item.equals(this.item))
				return delete() ;
			return this ;
		}// delete(Comparable, item)

		/** Delete this item from current node. */
		Node delete()
		{
			// When a child is a leaf, the other child takes this node's place and absorbs its
			// colour. Removing a black node over a leaf gives 1 + 1 = BLACK_BLACK for the parent
			// to fix.
			if (left instanceof LNode)
				return right.recolour((byte)(right.colour + colour)) ;
			if (right instanceof LNode)
				return left.recolour((byte)(left.colour + colour)) ;

			INode n ;
			// With two internal children, the successor is the leftmost node of the right subtree.
			// Its item moves up here, and it is removed from the right subtree.
			for (n = (INode)right ; n.left instanceof INode ; n = (INode)n.left) ;

			return postDelete(left, n.item, right.delete(n.item.getKey(), n.item)) ;
		}//delete()

		/** Checks tree is ok after inserting. */
		INode postInsertLeft(INode node)
		{
			// An unchanged child means nothing below changed, so this node is shared rather than
			// copied.
			if (node == left) return this ;		// node hasn't changed, so no problems

			// only interested if red-red issue, before or after node creation
			if (colour == BLACK && node.colour == RED)
			{
				// Left-left case: one rotation. node stays red over two black children, so the
				// black height is unchanged.
				if (node.left.colour == RED)
				{
					INode nodeLeft = (INode)node.left ;

						// re-order
					nodeLeft.colour = BLACK ;
					node.right = new INode(BLACK, node.right, item, right) ;
					return node ;
				}
				else if (node.right.colour == RED)
				{
					INode nodeRight = (INode)node.right ;

						// re-order
					nodeRight.colour = BLACK ;
					// Left-right case done by reusing nodes. The reads of nodeRight.left and
					// node.item must happen before the three lines below overwrite them.
					node.left = new INode(BLACK, node.left, node.item, nodeRight.left) ;
					node.item = nodeRight.item ;
					nodeRight.left = nodeRight.right ;
					nodeRight.item = item ;
					nodeRight.right = right ;
					return node ;
				}
			}// if

			// No rotation is needed, so only this node is copied with the new child.
			return new INode(colour, node, item, right) ;
		}// postInsertLeft()

		/** Checks tree is ok after inserting. */
		INode postInsertRight(INode node)
		{
			if (node == right) return this ;		// node hasn't changed, so no problems

			// only interested if red-red issue, before or after node creation
			if (colour == BLACK && node.colour == RED)
			{
				if (node.left.colour == RED)
				{
					INode nodeLeft = (INode)node.left ;

						// re-order
					nodeLeft.colour = BLACK ;
					// Right-left case, mirroring the left-right case. nodeLeft.right and node.item
					// are read before being overwritten.
					node.right = new INode(BLACK, nodeLeft.right, node.item, node.right) ;
					node.item = nodeLeft.item ;
					nodeLeft.right = nodeLeft.left ;
					nodeLeft.item = item ;
					nodeLeft.left = left ;
					return node ;
				}
				else if (node.right.colour == RED)
				{
					INode nodeRight = (INode)node.right ;

						// re-order
					nodeRight.colour = BLACK ;
					// Right-right case: one rotation, with node kept red over two black children.
					node.left = new INode(BLACK, left, item, node.left) ;
					return node ;
				}
			}// if

			return new INode(colour, left, item, node) ;
		}// postInsertRight()

		/**
		 * Checks tree is ok after deleting.
		 * If it's not, then sort it out.
		 */
		Node postDelete(Node left, RBItem item, Node right)
		{
			// A different left child means the removal happened on the left; a left child that is
			// not BLACK_BLACK only needs copying.
			if (left != this.left)		// problem in left
			{
				if (left.colour != BLACK_BLACK)
					return new INode(colour, left, item, right) ;

				left.colour = BLACK ;

				// The left subtree had at least one black node before the removal, so its sibling
				// has the same black height and is an internal node.
				INode nodeRight = (INode)right ;	// should be safe
				// With a red sibling, rotate it to a black top. The fix then runs under a red
				// parent against the sibling's left child, which is black.
				if (nodeRight.colour == RED)
				{
					return new INode(BLACK, postDeleteLeft(RED, left, item, (INode)nodeRight.left),
						nodeRight.item, nodeRight.right) ;
				}
				else
				{
					return postDeleteLeft(colour, left, item, nodeRight) ;
				}
			}// if
			else if (right != this.right)
			{
				// problem in right
				if (right.colour != BLACK_BLACK)
					return new INode(colour, left, item, right) ;

				right.colour = BLACK ;

				INode nodeLeft = (INode)left ;		// should be safe
				if (nodeLeft.colour == RED)
				{
					return new INode(BLACK, nodeLeft.left, nodeLeft.item,
						postDeleteRight(RED, (INode)nodeLeft.right, item, right)) ;
				}
				else
				{
					return postDeleteRight(colour, nodeLeft, item, right) ;
				}
			}

			// Neither side changed, because the key was absent or the item did not match.
			return this ;
		}// postDelete()

		/** Checks whole tree is ok after delete in 'left'. */
		Node postDeleteLeft(byte colour, Node left, RBItem item, INode right)
		{
			// The sibling's children are both black, so the sibling turns red and the deficit
			// moves to the parent. A red parent becomes black (0 + 1); a black parent becomes
			// BLACK_BLACK (1 + 1).
			if (right.left.colour == BLACK && right.right.colour == BLACK)
			{
				return new INode((byte)(colour + BLACK), left, item, right.recolour(RED)) ;
			}
			else if (right.right.colour == BLACK)
			{
				// A red child cannot be a leaf, since leaves are black.
				INode rightLeft = (INode)right.left ;		// safe due colour test

				return new INode(colour, new INode(BLACK, left, item, rightLeft.left),
							rightLeft.item,
							new INode(BLACK, rightLeft.right, right.item, right.right)) ;
			}
			else
			{
				// The far child is red: one rotation with the sibling's item on top, and the far
				// child turned black.
				INode rightRight = (INode)right.right ;	// safe due colour test

				return new INode(colour, new INode(BLACK, left, item, right.left),
							right.item,
							rightRight.recolour(BLACK)) ;
			}
		}// postDeleteLeft()

		/** Checks whole tree is ok after delete in 'right'. */
		Node postDeleteRight(byte colour, INode left, RBItem item, Node right)
		{
			if (left.left.colour == BLACK && left.right.colour == BLACK)
			{
				return new INode((byte)(colour + BLACK), left.recolour(RED), item, right) ;
			}
			else if (left.left.colour == BLACK)
			{
				INode leftRight = (INode)left.right ;

				return new INode(colour, new INode(BLACK, left.left, left.item, leftRight.left),
							leftRight.item,
							new INode(BLACK, leftRight.right, item, right)) ;
			}
			else
			{
				INode leftLeft = (INode)left.left ;	// safe due to colour test

				return new INode(colour, leftLeft.recolour(BLACK), left.item,
							new INode(BLACK, left.right, item, right)) ;
			}
		}// postDeleteRight()

		/** Gets all the items of this. */
		int toArray(RBItem[] items, int index)
		{
			// Returns the next free index, so the subtrees fill the array in order without a
			// separate counter.
			index = left.toArray(items, index) ;
			items[index] = item ;
			++index ;
			return right.toArray(items, index) ;
		}// toArray()

		/** Gets new instance of this node with a different colour. */
		Node recolour(byte colour)
		{
			// A node whose colour already matches is shared rather than copied.
			if (colour == this.colour) return this ;

			return new INode(colour, left, item, right) ;
		}// recolour()

	}//INode

	/** A leaf node. */
	private static class LNode
		extends Node
	{

		/** Creates a node. */
		LNode(byte colour)
		{
			super(colour) ;
		}

		/** Does this contain the key? */
		boolean contains(Comparable key)
		{
			return false ;
		}

		/** Does this contain the key and corresponding item? */
		boolean contains(Comparable key, RBItem item)
		{
			return false ;
		}

		/** Gets the item matching the key. */
		RBItem get(Comparable key)
		{
			return null ;
		}

		/** Gets the item matching key & item. */
		RBItem get(Comparable key, RBItem item)
		{
			return null ;
		}

		/** Inserts an item. */
		INode insert(Comparable key, RBItem item)
		{
			// New items are red so that black heights stay equal. This leaf is used for both
			// children.
			return new INode(Node.RED, this, item, this) ;
		}

		/** Replaces the item matching the key. */
		INode replace(Comparable key, RBItem item, RBTree tree)
		{
			// Reaching a leaf means the key was absent, so this is an insert and the count on the
			// tree copy goes up.
			++tree.itemCount ;
			return insert(key, item) ;
		}

		/** Replaces the item matching the key. */
		INode replace(Comparable key, RBItemReplacement item, RBTree tree)
		{
			++tree.itemCount ;
			return insert(key, item) ;
		}

		/** Replaces the oldItem matching the key with the newItem. */
		INode replace(Comparable key, RBItem oldItem, RBItem newItem, RBTree tree)
		{
			++tree.itemCount ;
			return insert(key, newItem) ;
		}

		/** Deletes an item matching the key. */
		Node delete(Comparable key)
		{
			// Returning this lets callers detect by identity that nothing was deleted.
			return this ;
		}

		/** Deletes the item. */
		Node delete(Comparable key, RBItem item)
		{
			return this ;
		}

		/** Gets all the items of this. */
		int toArray(RBItem[] items, int index)
		{
			return index ;
		}

		/** Gets new instance of node with a different colour. */
		Node recolour(byte colour)
		{
			return (colour == this.colour) ? this : new LNode(colour) ;
		}

	}//LNode

	/** Iterator for tree items. */
	private static class It
		implements Iterator
	{

		/** Stack used to keep track of where we are in a traversal of the tree. */
		private Stack stack = new Stack() ;

		/** Creates an iterator for node. */
		It(Node node)
		{
			// The stack holds the left spine, so the top is always the smallest item not yet
			// returned.
			addToStack(node) ;
		}

		/** Is there any more items? */
		public boolean hasNext()
		{
			return !stack.isEmpty() ;
		}

		/** Gets the next item. */
		public Object next()
		{
			INode node = (INode)stack.pop() ;
			// After a node, the next items are its right subtree, starting from that subtree's
			// leftmost node.
			addToStack(node.right) ;
			return node.item ;
		}

		/** Operation not supported. */
		public void remove()
		{
			throw new UnsupportedOperationException() ;
		}

		/**
		 * Add all INodes in left-path from node, inclusive,
		 * to stack.
		 */
		private void addToStack(Node node)
		{
			while (node instanceof INode)
			{
				stack.push(node) ;
				node = ((INode)node).left ;
			}
		}// addToStack()

	}//It

}//RBTree
