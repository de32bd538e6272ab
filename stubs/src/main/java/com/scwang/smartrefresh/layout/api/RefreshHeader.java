// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which is not served here: only the members this project calls.
package com.scwang.smartrefresh.layout.api;

/** A header shown above the content while pulling down and refreshing. */
public interface RefreshHeader extends RefreshInternal {
}
