/*
 * Turns the stored "fontsize" preference into one of the four DisplaySizes values, and the title
 * text uses the same value as body text.
 */
package app.aldatec;

import com.drasabex.app.news.spgtx.util.PrefsCache;
import com.drasabex.app.news.spgtx.util.DisplaySizes;

import kotlin.jvm.internal.Intrinsics;

public final class FontSizeResolver {
   public static final FontSizeResolver INSTANCE = new FontSizeResolver();

   // Maps the stored "fontsize" preference to a display size; "xlg" is the default.
   public final int getFontSizeIndex() {
      int defaultSize = DisplaySizes.INSTANCE.getSizes()[2];
      String fontSize = "xlg";
      // With no PrefsCache instance the preference is never read, so fontSize stays "xlg" and
      // sizes[2] is returned.
      PrefsCache prefs = PrefsCache.holder.getInstance();
      int size = defaultSize;
      if (prefs != null) {
         fontSize = prefs.getStringOrDefault("fontsize", "xlg");
         size = defaultSize;
         if (fontSize == null) {
            fontSize = "xlg";
         }
      }

      // The four codes pick indexes 0 to 3, so "reg" gives sizes[0] and "xxl" gives sizes[3]. Any
      // other stored string matches none of the checks, so size keeps sizes[2].
      if (Intrinsics.areEqual(fontSize, "reg")) {
         size = DisplaySizes.INSTANCE.getSizes()[0];
      }

      if (Intrinsics.areEqual(fontSize, "lrg")) {
         size = DisplaySizes.INSTANCE.getSizes()[1];
      }

      if (Intrinsics.areEqual(fontSize, "xlg")) {
         size = DisplaySizes.INSTANCE.getSizes()[2];
      }

      if (Intrinsics.areEqual(fontSize, "xxl")) {
         size = DisplaySizes.INSTANCE.getSizes()[3];
      }

      return size;
   }

   // The title bar's title takes the chosen font size too.
   public static int getTitleFontSize() {
      // Returns exactly what getFontSizeIndex returns.
      return INSTANCE.getFontSizeIndex();
   }
}
