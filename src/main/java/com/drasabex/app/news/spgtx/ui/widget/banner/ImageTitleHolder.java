/*
 * Holds the views of one banner page laid out as three image slots with their text views, looked
 * up once when the holder is created so binding code can reach them without searching the tree
 * again.
 */
package com.drasabex.app.news.spgtx.ui.widget.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasabex.app.news.spgtx.R;

public class ImageTitleHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView title;

    public ImageView imageView2;
    public TextView title2;

    public ImageView imageView3;
    public TextView title3;

    /**
     * A second text view for each slot, read from the ids tv_11, tv_21 and tv_31.
     */
    public TextView title11;
    public TextView title21;
    public TextView title31;

    /**
     * findViewById yields null for any id missing from the inflated layout, so these fields are
     * only all set when the layout holds all nine ids, as banner_image_title is inflated for this
     * holder.
     */
    public ImageTitleHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.iv1);
        imageView2 = view.findViewById(R.id.iv2);
        imageView3 = view.findViewById(R.id.iv3);
        title = view.findViewById(R.id.tv_1);
        title2 = view.findViewById(R.id.tv_2);
        title3 = view.findViewById(R.id.tv_3);
        title11 = view.findViewById(R.id.tv_11);
        title21 = view.findViewById(R.id.tv_21);
        title31 = view.findViewById(R.id.tv_31);
    }
}
