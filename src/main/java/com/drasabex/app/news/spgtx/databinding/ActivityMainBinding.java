/*
 * Binds activity_main as a ViewDataBinding that declares no variables and observes no fields. The
 * constructor resolves six views under the given root with findViewById. inflate creates that root
 * from the layout, adds it to parent only when asked, and constructs the binding with a null
 * component. Every data binding hook is a no-op, so the object serves only as a holder of view
 * references.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.weight.SpStatusLayout;
import com.drasabex.app.news.spgtx.weight.refresh.layout.SmartRefreshLayout;

/**
 * Data binding of activity_main (no variables), used by the "Sp" channel lists: status layout,
 * refresh layout, list, loading and error views.
 */
public class ActivityMainBinding extends ViewDataBinding {
  @NonNull public final SpStatusLayout homeStatusLayout;
  @NonNull public final SmartRefreshLayout refreshLayout;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final LinearLayout loadingView;
  @NonNull public final LinearLayout errorView;
  @NonNull public final Button reloadButton;

  public ActivityMainBinding(DataBindingComponent component, View root) {
    // Passes zero local field slots to ViewDataBinding, so no observable is registered and
    // onFieldChange has nothing to handle.
    super(component, root, 0);
    // findViewById checks root itself first and then its descendants, unlike findChildViewById in
    // the ViewBinding holders.
    homeStatusLayout = root.findViewById(R.id.home_status_layout);
    refreshLayout = root.findViewById(R.id.refresh_layout);
    recyclerView = root.findViewById(R.id.recycler_view);
    loadingView = root.findViewById(R.id.loading_view);
    errorView = root.findViewById(R.id.error_view);
    reloadButton = root.findViewById(R.id.reload_button);
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object value) { return false; }
  @Override protected void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean hasPendingBindings() { return false; }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Dereferences parent, so attachToParent true requires a non-null parent.
    if (attachToParent) parent.addView(root);
    return new ActivityMainBinding(null, root);
  }
}
