/* Replacement for com.chaychan.adapter's BaseItemProvider (BRVAH 2.x add-on, JitPack only, not served):
   one item type of a MultipleItemRvAdapter: its view type, layout and binding. */
package com.chaychan.adapter;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {
    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);
}
