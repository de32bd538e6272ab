// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which is not served here: only the members this project calls.
package com.scwang.smartrefresh.layout.api;

/** A footer shown below the content while pulling up and loading more. */
public interface RefreshFooter extends RefreshInternal {
}
