/*
 * Holds four fixed integer constants, numbered zero through three, one per name.
 */
package com.chad.library;

public class BR {
  public static final int _all = 0x00000000;

  public static final int activity = 0x00000001;

  public static final int fragment = 0x00000002;

  public static final int vm = 0x00000003;
}
