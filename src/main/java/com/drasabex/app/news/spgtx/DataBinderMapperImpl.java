/*
 * Maps a layout resource id and its view to the binding class for that layout, and maps binding
 * tags and BR ids to their names. Layouts listed in viewTagFlags need the view's tag to match the
 * expected tag before a binding is made; others are matched by id alone. A null result means this
 * mapper does not know the layout, and collectDependencies names further mappers the binding
 * framework can consult.
 */
package com.drasabex.app.news.spgtx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout is not tag-checked here.
   */
  private static final int LAYOUT_FRAGMENTMAIN2 = 1;

  private static final int LAYOUT_FRAGMENTMALLITEM = 2;

  /**
   * Filled once in the static block below; keys are R.layout ids and values are the local codes
   * used by the switch in getDataBinder.
   */
  private static final SparseIntArray viewTagFlags = new SparseIntArray(2);

  static {
    viewTagFlags.put(com.drasabex.app.news.spgtx.R.layout.fragment_main2, LAYOUT_FRAGMENTMAIN2);
    viewTagFlags.put(com.drasabex.app.news.spgtx.R.layout.fragment_mall_item, LAYOUT_FRAGMENTMALLITEM);
  }

  /**
   * Returns six mappers from other packages so that layouts they handle can be bound as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drasabex.app.news.infostream.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are known; SparseArray.get returns null for any other id.
    String tmpBrId = BrIdHolder.brIdNames.get(localId);
    return tmpBrId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: for fragment_mall_item this gives 2, so the view must carry the tag
    // layout/fragment_mall_item_0; for activity_home it gives 0 and the switch is skipped.
    int localizedLayoutId = viewTagFlags.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Tag-checked layouts cannot be matched without a tag, so a missing one fails with a
      // RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMAIN2: {
          if ("layout/fragment_main2_0".equals(tag)) {
            return new com.drasabex.app.news.spgtx.databinding.FragmentMain2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMALLITEM: {
          if ("layout/fragment_mall_item_0".equals(tag)) {
            return new com.drasabex.app.news.spgtx.databinding.FragmentMallItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mall_item is invalid. Received: " + tag);
        }
      }
    }
    // These layouts are matched by id only, with no tag check, and are tested in the order listed.
    if (layoutId == R.layout.activity_home) return new com.drasabex.app.news.spgtx.databinding.ActivityHomeBinding(bindingComponent, view);
    if (layoutId == R.layout.activity_main) return new com.drasabex.app.news.spgtx.databinding.ActivityMainBinding(bindingComponent, view);
    // The data-binding version's screens (MVVMHabit BaseActivity / BaseFragment).
    if (layoutId == R.layout.activity_tab_v2) return new com.drasabex.app.news.spgtx.databinding.ActivityTabV2BindingImpl(bindingComponent, view);
    if (layoutId == R.layout.activity_weather) return new com.drasabex.app.news.spgtx.databinding.ActivityWeatherBindingImpl(bindingComponent, view);
    if (layoutId == R.layout.activity_feedback) return new com.drasabex.app.news.spgtx.databinding.ActivityFeedbackBindingImpl(bindingComponent, view);
    if (layoutId == R.layout.activity_common_web) return new com.drasabex.app.news.spgtx.databinding.ActivityCommonWebBindingImpl(bindingComponent, view);
    if (layoutId == R.layout.fragment_main) return new com.drasabex.app.news.spgtx.databinding.FragmentMainBindingImpl(bindingComponent, view);
    if (layoutId == R.layout.fragment_my) return new com.drasabex.app.news.spgtx.databinding.FragmentMyBindingImpl(bindingComponent, view);
    if (layoutId == R.layout.fragment_video) return new com.drasabex.app.news.spgtx.databinding.FragmentVideoBindingImpl(bindingComponent, view);
    if (layoutId == R.layout.fragment_mall) return new com.drasabex.app.news.spgtx.databinding.FragmentMallBindingImpl(bindingComponent, view);
    // Null tells the caller this mapper has no binding for layoutId.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: layout/activity_main_0 gives R.layout.activity_main, which getDataBinder then
    // serves through the id-only checks; an unknown tag gives 0.
    Integer tmpVal = LayoutIdHolder.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A null or empty array gives null. For a tag-checked layout only the first view's tag is
   * tested, and the method returns null whenever it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = viewTagFlags.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The map is built when this holder class is first used, since Java initialises a class on first
   * access.
   */
  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIdByName = new HashMap<>(3);

    static {
      layoutIdByName.put("layout/fragment_main2_0", com.drasabex.app.news.spgtx.R.layout.fragment_main2);
      layoutIdByName.put("layout/fragment_mall_item_0", com.drasabex.app.news.spgtx.R.layout.fragment_mall_item);
      layoutIdByName.put("layout/activity_main_0", R.layout.activity_main);
    }
  }

  /**
   * Names for the BR ids this mapper reports, read only by convertBrIdToString.
   */
  private static class BrIdHolder {
    static final SparseArray<String> brIdNames = new SparseArray<>(2);
    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "details");
    }
  }
}
