/* Replacement for com.chaychan.adapter's ProviderDelegate (not served): the item providers of a
   MultipleItemRvAdapter by view type. */
package com.chaychan.adapter;

import android.util.SparseArray;

public class ProviderDelegate {
    private final SparseArray<BaseItemProvider> providers = new SparseArray<>();

    public void registerProvider(BaseItemProvider provider) {
        providers.put(provider.viewType(), provider);
    }

    public BaseItemProvider get(int viewType) {
        return providers.get(viewType);
    }
}
