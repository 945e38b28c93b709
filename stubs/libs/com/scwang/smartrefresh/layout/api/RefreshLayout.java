// Stand-in for SmartRefreshLayout (not served by any registry here): the type the refresh and load-more listeners receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
