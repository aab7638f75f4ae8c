package com.qualara.commoncode.fieldchooser.util;

/**
 * an interface that allows an RBItem to provide an alternate item for inserting
 * into the tree if that item already exists in the tree.
 * 
 */
public interface RBItemReplacement extends RBItem {

  /**
   * Called with the item already holding an equal key; the returned item is inserted instead.
   */
  public RBItem getReplacement (RBItem existing);

}
