/*
 * Supplies list rows for EntryCardModel items, choosing between a plain centered TextView and a
 * view built by the item's KsEntryElement. An item with an element gets type TYPE_KS plus the
 * element's own entry view type, and any other item gets TYPE_NORMAL; getView dispatches on that
 * number. A tap in an element view starts TestContentPageFragmentActivity through
 * StartActivityUtils, passing the scene's position id when a scene is set.
 */
package com.drasabex.app.news.spgtx.ui.fragment.entry;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.drasabex.app.news.spgtx.ui.entry.EntryCardModel;
import com.drasabex.app.news.spgtx.util.StartActivityUtils;
import com.drasabex.app.news.spgtx.util.SpViewUtils;
import com.kwad.sdk.api.KsEntryElement;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EntryListAdapter extends SimpleBaseAdapter<EntryCardModel> {
    /**
     * TYPE_KS is a base offset that element view types are added to, not one type.
     */
    @IntDef({EntryItemType.TYPE_NORMAL, EntryItemType.TYPE_KS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EntryItemType {
        int TYPE_NORMAL = 1;
        int TYPE_KS = 10;
    }

    private final Activity mActivity;

    public EntryListAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        EntryCardModel model = getItem(position);
        if (null != model.mEntryElement) {
            // An entry view type of 3 gives 13; ListView needs every type below
            // getViewTypeCount(), 20, so this holds only while getEntryViewType() returns 0 to 9.
            return EntryItemType.TYPE_KS + model.mEntryElement.getEntryViewType();
        }
        return EntryItemType.TYPE_NORMAL;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change whenever items move.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Twenty slots: ten below TYPE_KS and ten from TYPE_KS up.
        return 10 + 10;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        if (viewType >= EntryItemType.TYPE_KS) {
            return getKsEntryView(getItem(position), convertView, parent);
        } else if (viewType == EntryItemType.TYPE_NORMAL) {
            return getNormalItemView(getItem(position), convertView, parent);
        }
        // Reached only for types other than 1 and those of 10 and above, which getItemViewType
        // never returns.
        return null;
    }

    private TextView getNormalItemView(@NonNull EntryCardModel data, View convertView, ViewGroup parent) {
        TextView textView;
        // ListView hands back only a view of the same type, so a non-null convertView here is a
        // TextView made by this method.
        if (null == convertView) {
            textView = new TextView(mActivity);
            textView.setMinHeight(SpViewUtils.dp2px(mActivity, 200));
            textView.setGravity(Gravity.CENTER);
        } else {
            textView = (TextView) convertView;
        }
        textView.setText(data.mTitle);
        return textView;
    }

    private View getKsEntryView(@NonNull EntryCardModel data, View convertView, ViewGroup parent) {
        // convertView is not reused; the element builds the view on every call.
        return data.mEntryElement.getEntryView(mActivity, new KsEntryElement.OnFeedClickListener() {
            @Override
            public void handleFeedClick(@KsEntryElement.EntranceType int entranceType, int position, View sourceView) {
                //进行跳转
                StartActivityUtils.ActivityStartParam param = new StartActivityUtils.ActivityStartParam();
                param.mActivity = mActivity;
                param.mTargetActivityCls = TestContentPageFragmentActivity.class;
                param.mSourceView = sourceView;
                // Without a scene the activity starts with no extras.
                if (null != data.mScene) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("KEY_POS_ID", data.mScene.getPosId());
                    param.mExtraParams = bundle;
                }
                // Request code 0 for the launched activity.
                StartActivityUtils.startActivityForResult(0, param);
            }
        });
    }
}
