/*
 * Holds the views of activity_home as a ViewDataBinding with no variables and no observed fields.
 * inflate builds the tree from the layout, optionally adds it to parent, and passes it to the
 * constructor, which fills each field with findViewById on the root. After that the binding keeps
 * no state of its own.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drasabex.app.news.spgtx.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Data binding of activity_home (no variables): the tab row, the settings icon and the pagers.
 */
public class ActivityHomeBinding extends ViewDataBinding {
  @NonNull public final LinearLayout layout2;
  @NonNull public final TabLayout tabLayout;
  @NonNull public final ImageView setting;
  @NonNull public final ViewPager2 vpHomePager;
  @NonNull public final ViewPager2 viewPager;

  public ActivityHomeBinding(DataBindingComponent component, View root) {
    // Zero local fields means nothing is observed, which matches onFieldChange always returning
    // false.
    super(component, root, 0);
    layout2 = root.findViewById(R.id.layout2);
    tabLayout = root.findViewById(R.id.tab_layout);
    setting = root.findViewById(R.id.setting);
    vpHomePager = root.findViewById(R.id.vp_home_pager);
    viewPager = root.findViewById(R.id.view_pager);
  }

  /**
   * With no variables, setVariable rejects every id by returning false, executeBindings has
   * nothing to apply and hasPendingBindings never reports work.
   */
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object value) { return false; }
  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) parent.addView(root);
    // Passes a null DataBindingComponent, which the constructor forwards unchanged to
    // ViewDataBinding; attachToParent true needs a non-null parent.
    return new ActivityHomeBinding(null, root);
  }
}
