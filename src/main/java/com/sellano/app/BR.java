package com.sellano.app;

/**
 * Ids of the data-binding variables of the app's layouts, as the binding classes and the
 * mapper's InnerBrLookup use them.
 */
public class BR {
  /**
   * Id 0 stands for all variables.
   */
  public static final int _all = 0;

  public static final int item = 1;

  public static final int onClickListener = 2;

  public static final int userProfile = 3;

  /**
   * ActivityChatBindingImpl.setVariable matches this id as the literal 4.
   */
  public static final int viewModel = 4;
}
