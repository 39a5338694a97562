package com.selnelor;

/**
 * It is used for obtaining constant integer values assigned to fields names from BR
 * class.
 */
public class BR {
  /**
   * The binding variable.
   */
  public static final int _all = 0;
}
