/*
 * RecyclerView adapter over a private list of EntryCardModel, using the same type rule as the list
 * adapter: TYPE_KS plus the element's entry view type for items with a KsEntryElement, TYPE_NORMAL
 * otherwise. onCreateViewHolder picks a container layout for element types and a text layout for
 * the rest, and each holder's onBind fills its views from the model. setDataList replaces the
 * contents and addData inserts one card, each sending the matching change notification.
 */
package com.drasabex.app.news.spgtx.ui.fragment.entry;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.entry.EntryCardModel;
import com.drasabex.app.news.spgtx.util.SpViewUtils;
import com.kwad.sdk.api.KsEntryElement;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class EntryRecyclerAdapter extends RecyclerView.Adapter<EntryRecyclerAdapter.ViewHolder> {

    @IntDef({RecyclerItemType.TYPE_NORMAL, RecyclerItemType.TYPE_KS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RecyclerItemType {
        int TYPE_NORMAL = 1;
        int TYPE_KS = 10;
    }

    /**
     * Owned by the adapter; getDataList exposes it directly, so edits made through it send no
     * change notifications.
     */
    private final List<EntryCardModel> mDataList = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        EntryCardModel model = getItem(position);
        if (null != model.mEntryElement) {
            return RecyclerItemType.TYPE_KS + model.mEntryElement.getEntryViewType();
        }
        return RecyclerItemType.TYPE_NORMAL;
    }

    public void setDataList(List<EntryCardModel> dataList) {
        mDataList.clear();
        // Copies the caller's elements in; a null list throws NullPointerException.
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void addData(int index, EntryCardModel card) {
        // Index equal to the size is rejected, so a card can only go before an existing item,
        // never at the end or into an empty list.
        if (index < 0 || index >= getItemCount()) {
            return;
        }
        mDataList.add(index, card);
        notifyItemInserted(index);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // Every type of 10 and above gets the container holder; all others, including TYPE_NORMAL,
        // get the text holder.
        if (viewType >= RecyclerItemType.TYPE_KS) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_item_container, parent, false);
            return new KsEntryViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_item_normal, parent, false);
            return new NormalTextViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItem gives null outside the range, and both onBind implementations then dereference
        // it.
        holder.onBind(getItem(position));
    }

    public static abstract class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Private, so only classes nested in this file can extend it.
         */
        private ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void onBind(EntryCardModel model);

    }

    public static class NormalTextViewHolder extends ViewHolder {
        private final TextView mTextView;

        private NormalTextViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv);
            // Fixes the text row's height at 200dp by changing the layout params set during
            // inflation.
            mTextView.getLayoutParams().height = SpViewUtils.dp2px(itemView.getContext(), 200);
        }

        @Override
        public void onBind(EntryCardModel model) {
            mTextView.setText(model.mTitle);
        }
    }

    public static class KsEntryViewHolder extends ViewHolder {
        private final FrameLayout mKsContainer;

        private KsEntryViewHolder(@NonNull View itemView) {
            super(itemView);
            mKsContainer = itemView.findViewById(R.id.test_ks_view_container);
        }

        @Override
        public void onBind(EntryCardModel model) {
            // Cleared first so a recycled holder does not keep the previous item's view next to
            // the new one.
            mKsContainer.removeAllViews();
            // The container's context must be an Activity, or this cast throws ClassCastException.
            View ksView = getKsEntryView(model, (Activity) mKsContainer.getContext());
            // A null view leaves the container empty.
            if (null != ksView) {
                mKsContainer.addView(ksView);
            }
        }

        private View getKsEntryView(EntryCardModel model, Activity activity) {
            // The click handler is empty, so taps in this adapter start nothing.
            return model.mEntryElement.getEntryView(activity, new KsEntryElement.OnFeedClickListener() {
                @Override
                public void handleFeedClick(@KsEntryElement.EntranceType int entranceType, int position, View sourceView) {
                    
                }
            });
        }
    }

    public EntryCardModel getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<EntryCardModel> getDataList() {
        return mDataList;
    }
}
