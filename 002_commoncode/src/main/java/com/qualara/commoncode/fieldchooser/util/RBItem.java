/*
 * Items expose a raw Comparable key, so key comparisons are unchecked.
 */
package com.qualara.commoncode.fieldchooser.util;

public interface RBItem {

  public Comparable getKey ();

}
