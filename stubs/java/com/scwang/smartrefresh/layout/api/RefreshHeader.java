// Stand-in for SmartRefreshLayout 1.0.5 (com.scwang.smartrefresh.layout): refresh header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
