package com.qualara.shared.ui.tree;

/**
 * A node of a ViewableTreeModel.
 */
public interface ViewableTreeNode {
}
