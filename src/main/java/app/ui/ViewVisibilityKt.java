package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * 8, 4 and 0 are View.GONE, View.INVISIBLE and View.VISIBLE. A null receiver throws.
 */
public abstract class ViewVisibilityKt {
   public static final void gone(View $this$gone) {
      Intrinsics.checkNotNullParameter($this$gone, "<this>");
      $this$gone.setVisibility(8);
   }

   public static final void invisible(View $this$invisible) {
      Intrinsics.checkNotNullParameter($this$invisible, "<this>");
      $this$invisible.setVisibility(4);
   }

   public static final void show(View $this$show) {
      Intrinsics.checkNotNullParameter($this$show, "<this>");
      $this$show.setVisibility(0);
   }
}
