/*
 * Gives typed access to a download-style item in a RelativeLayout: app name, version, publisher,
 * permission and privacy texts, an icon, a second dislike text and a progress button. bind
 * resolves eight children by id in a fixed order and takes the root itself as the download
 * container, so getRoot and downloadContainer are the same view. The first id it cannot find ends
 * binding with an exception that names it.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_ads.baidu.CustomProgressButton;
import com.drasabex.app.news.spgtx.R;

public final class CpuItemDownloadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView appName;

    @NonNull
    public final TextView appVer;

    @NonNull
    public final TextView bottomContainerMislike2;

    @NonNull
    public final CustomProgressButton download;

    /**
     * Same object as the root view, since bind assigns the root here rather than searching for a
     * child.
     */
    @NonNull
    public final RelativeLayout downloadContainer;

    @NonNull
    public final ImageView mobAdIcon2x;

    @NonNull
    public final TextView permission;

    @NonNull
    public final TextView privacy;

    @NonNull
    public final TextView publisher;

    /**
     * Private; bind creates the instance only after all nine views are in hand.
     */
    private CpuItemDownloadBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
            @NonNull TextView appVer, @NonNull TextView bottomContainerMislike2,
            @NonNull CustomProgressButton download, @NonNull RelativeLayout downloadContainer,
            @NonNull ImageView mobAdIcon2x, @NonNull TextView permission, @NonNull TextView privacy,
            @NonNull TextView publisher) {
        this.rootView = rootView;
        this.appName = appName;
        this.appVer = appVer;
        this.bottomContainerMislike2 = bottomContainerMislike2;
        this.download = download;
        this.downloadContainer = downloadContainer;
        this.mobAdIcon2x = mobAdIcon2x;
        this.permission = permission;
        this.privacy = privacy;
        this.publisher = publisher;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CpuItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CpuItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater call never attaches, so it returns the item's own root; an attach requested
        // by the caller is done below and throws NullPointerException on a null parent.
        View root = inflater.inflate(R.layout.cpu_item_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CpuItemDownloadBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so on a break it holds the id that was not found; if
        // download is missing, for instance, mob_adIcon_2x and the later ids are never checked.
        missingId: {
            id = R.id.app_name;
            TextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.app_ver;
            TextView appVer = ViewBindings.findChildViewById(rootView, id);
            if (appVer == null) {
                break missingId;
            }

            id = R.id.bottom_container_mislike2;
            TextView bottomContainerMislike2 = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainerMislike2 == null) {
                break missingId;
            }

            id = R.id.download;
            CustomProgressButton download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            // This step does no lookup and cannot break; it reuses the root as the container and
            // throws ClassCastException if the root is not a RelativeLayout.
            RelativeLayout downloadContainer = (RelativeLayout) rootView;

            id = R.id.mob_adIcon_2x;
            ImageView mobAdIcon2x = ViewBindings.findChildViewById(rootView, id);
            if (mobAdIcon2x == null) {
                break missingId;
            }

            id = R.id.permission;
            TextView permission = ViewBindings.findChildViewById(rootView, id);
            if (permission == null) {
                break missingId;
            }

            id = R.id.privacy;
            TextView privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.publisher;
            TextView publisher = ViewBindings.findChildViewById(rootView, id);
            if (publisher == null) {
                break missingId;
            }

            return new CpuItemDownloadBinding((RelativeLayout) rootView, appName, appVer,
                    bottomContainerMislike2, download, downloadContainer, mobAdIcon2x, permission,
                    privacy, publisher);
        }
        // Converts the failing id to its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
