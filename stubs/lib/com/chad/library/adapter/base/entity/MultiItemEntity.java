// Stand-in for the BaseRecyclerViewAdapterHelper library (version 2 API), which Maven Central does
// not serve: a row of a BaseMultiItemQuickAdapter names its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
