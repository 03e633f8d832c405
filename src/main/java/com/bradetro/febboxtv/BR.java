/*
 * Integer ids of layout variables; _all, which is zero, tells data binding that every property
 * changed at once.
 */
package com.bradetro.febboxtv;

/**
 * Ids of the bindable variables of this module's layouts; the same ids as com.chad.library.BR.
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int fragment = 2;

  public static final int vm = 3;
}
