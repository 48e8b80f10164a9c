/*
 * Kotlin-style extension helpers that set a view's visibility.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * A null receiver throws.
 */
public abstract class ViewVisibilityKt {
   /**
    * GONE also releases the view's layout space, unlike INVISIBLE.
    */
   public static final void gone(View view) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      view.setVisibility(View.GONE);
   }

   public static final void invisible(View view) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      view.setVisibility(View.INVISIBLE);
   }

   public static final void show(View view) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      view.setVisibility(View.VISIBLE);
   }
}
