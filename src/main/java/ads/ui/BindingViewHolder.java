/*
 * Holder that only wraps a SimpleViewBinding's root view; it keeps no binding reference and binds
 * no data.
 */
package ads.ui;

import app.binding.SimpleViewBinding;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public BindingViewHolder(SimpleViewBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
    }
}
