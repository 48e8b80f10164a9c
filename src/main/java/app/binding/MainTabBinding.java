/*
 * Binds the tab-screen layout: inflate builds the view tree from a fixed layout resource, and bind
 * casts its root to RelativeLayout, then looks up five children by id and stores them. One child
 * is not stored directly; it is handed to RootOnlyBinding.bind and the nested binding that call
 * returns is kept instead. The root is stored twice, as rootView and root, and both refer to the
 * same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.drasabex.app.news.spgtx.weight.CustomTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainTabBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RelativeLayout root;

  public final View dividerView;

  public final ViewPager2 viewPager;

  public final CustomTabLayout tabLayout;

  public final ImageView backgroundImage;

  public final RootOnlyBinding tabItemBinding;

  /**
   * bind passes the same object for rootView and root.
   */
  public MainTabBinding(RelativeLayout rootView, RelativeLayout root,
      RootOnlyBinding tabItemBinding, View dividerView, ImageView backgroundImage,
      CustomTabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.root = root;
    this.tabItemBinding = tabItemBinding;
    this.dividerView = dividerView;
    this.backgroundImage = backgroundImage;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  public static MainTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131427403, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainTabBinding bind(View rootView) {
    // The cast comes before any lookup, so a root of another type fails with ClassCastException
    // even when every child exists.
    RelativeLayout root = (RelativeLayout) rootView;
    int id;
    // Leaving this block early means the view with the current id was not found.
    missingId: {
      id = 2131231059;
      View tabItemView = ViewBindings.findChildViewById(rootView, id);
      if (tabItemView == null) {
        break missingId;
      }
      // Runs only after the null check above, so RootOnlyBinding.bind never receives null from
      // here.
      RootOnlyBinding tabItemBinding = RootOnlyBinding.bind(tabItemView);

      id = 2131231152;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131231448;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = 2131231501;
      CustomTabLayout tabLayout = (CustomTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131231730;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MainTabBinding(root, root, tabItemBinding, dividerView, backgroundImage,
          tabLayout, viewPager);
    }
    // Reached only through a break; id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
