package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * 8, 4 and 0 are View.GONE, View.INVISIBLE and View.VISIBLE. A null receiver throws.
 */
public abstract class ViewVisibilityKt {
   public static final void gone(View view) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      view.setVisibility(8);
   }

   public static final void invisible(View view) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      view.setVisibility(4);
   }

   public static final void show(View view) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      view.setVisibility(0);
   }
}
