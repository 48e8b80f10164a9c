/* Replacement for com.chaychan.adapter's MultipleItemRvAdapter (BRVAH 2.x add-on, JitPack only, not
   served): a BaseQuickAdapter whose rows are laid out and bound by the provider registered for each
   item's view type (subclasses call finishInitialize() once their fields are set). */
package com.chaychan.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(@Nullable List<T> data) {
        super(data);
    }

    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(getItem(position));
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layout = mProviderDelegate.get(viewType).layout();
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(V helper, T item) {
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        mProviderDelegate.get(helper.getItemViewType()).convert(helper, item, position);
    }
}
