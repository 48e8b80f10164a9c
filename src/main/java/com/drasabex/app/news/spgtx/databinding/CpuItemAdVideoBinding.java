/*
 * Holds an inflated cpu_item_ad_video row: a LinearLayout root and eighteen child views, each
 * looked up once by id. Among them are the player library's VideoView, a header icon, three bottom
 * text lines, an ad logo and a download block with app name, version, publisher, privacy and
 * permission texts. A caller either inflates the layout, optionally attaching it to a parent, or
 * passes an already inflated root to bind. Both paths go through the private constructor, which
 * fills every public field.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drasabex.app.news.spgtx.R;

/**
 * View binding of cpu_item_ad_video ("Mr" feed video-ad row).
 */
public final class CpuItemAdVideoBinding implements ViewBinding {
  @NonNull private final android.widget.LinearLayout rootView;
  @NonNull public final android.widget.TextView textView;
  /**
   * Declared as the player library's VideoView, so the view under video_view must be that class,
   * or the implicit cast on the findViewById result throws ClassCastException.
   */
  @NonNull public final xyz.doikki.videoplayer.player.VideoView videoView;
  @NonNull public final android.widget.LinearLayout bottomContainer;
  @NonNull public final android.widget.LinearLayout bottomInfoContainer;
  @NonNull public final android.widget.ImageView headerIconUrl;
  @NonNull public final android.widget.TextView bottom00firstText;
  @NonNull public final android.widget.TextView bottomFirstText;
  @NonNull public final android.widget.TextView bottomSecondText;
  @NonNull public final android.widget.ImageView bottomContainerAdlogo;
  @NonNull public final android.widget.TextView bottomContainerMislike;
  @NonNull public final android.widget.LinearLayout downloadContainer;
  @NonNull public final android.widget.TextView appName;
  @NonNull public final android.widget.TextView appVer;
  @NonNull public final android.widget.TextView publisher;
  @NonNull public final android.widget.TextView bottomContainerMislike2;
  @NonNull public final android.widget.TextView privacy;
  @NonNull public final android.widget.TextView permission;
  /**
   * Kept as a plain View, so any view type under the download id fits without a cast failure.
   */
  @NonNull public final android.view.View download;

  /**
   * findViewById searches the root and all its descendants, so these ids may sit at any depth. The
   * lookups run once, and the fields keep these references for the life of the binding.
   */
  private CpuItemAdVideoBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    textView = rootView.findViewById(R.id.textView);
    videoView = rootView.findViewById(R.id.video_view);
    bottomContainer = rootView.findViewById(R.id.bottom_container);
    bottomInfoContainer = rootView.findViewById(R.id.bottom_info_container);
    headerIconUrl = rootView.findViewById(R.id.headerIconUrl);
    bottom00firstText = rootView.findViewById(R.id.bottom_00first_text);
    bottomFirstText = rootView.findViewById(R.id.bottom_first_text);
    bottomSecondText = rootView.findViewById(R.id.bottom_second_text);
    bottomContainerAdlogo = rootView.findViewById(R.id.bottom_container_adlogo);
    bottomContainerMislike = rootView.findViewById(R.id.bottom_container_mislike);
    downloadContainer = rootView.findViewById(R.id.download_container);
    appName = rootView.findViewById(R.id.app_name);
    appVer = rootView.findViewById(R.id.app_ver);
    publisher = rootView.findViewById(R.id.publisher);
    bottomContainerMislike2 = rootView.findViewById(R.id.bottom_container_mislike2);
    privacy = rootView.findViewById(R.id.privacy);
    permission = rootView.findViewById(R.id.permission);
    download = rootView.findViewById(R.id.download);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuItemAdVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuItemAdVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the call returns the row itself rather than the parent,
    // which is what bind must cast. The parent is still used for layout params.
    View root = inflater.inflate(R.layout.cpu_item_ad_video, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static CpuItemAdVideoBinding bind(@NonNull View rootView) {
    // The cast requires the given root to be a LinearLayout. Any other type throws
    // ClassCastException before a single field is looked up.
    return new CpuItemAdVideoBinding((android.widget.LinearLayout) rootView);
  }
}
