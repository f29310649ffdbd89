package com.sollalia.lib.skin;

/**
 * A utility class to provide references to bindable variables within the data
 * binding framework.
 * 
 * You should use the index in your DataBoundObservable classes to notify
 * observers that a specific property has changed. You can documentation for the
 * variable names and their indices below.
 *  
 * <ul><li><strong>_all</strong>: Invalidates everything</li>
 * <li><strong>onItemClickListener</strong></li>
 * <li><strong>viewModel</strong></li>
 * <li><strong>page</strong></li>
 * </ul>
 */
public class BR {
  /**
   * Index 0 invalidates every bound property at once.
   */
  public static final int _all = 0;

  /**
   * Indices passed when notifying observers that one property changed.
   */
  public static final int onItemClickListener = 11;

  public static final int viewModel = 19;

  public static final int page = 12;
}
