package com.qualara.shared.ui.tree;

/**
 * A tree model that can be shown in a viewable tree.
 */
public interface ViewableTreeModel {
}
