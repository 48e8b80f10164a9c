/* Part of the app's own vendored SmartRefreshLayout (missing; callers name it by these minified names):
   e_2 = RefreshKernel, handed to components by a_2.b; d = requestDrawBackgroundFor (paints the area
   the component uncovers). */
package s8;

import androidx.annotation.NonNull;

public interface e_2 {
    void d(@NonNull a_2 component, int backgroundColor);
}
