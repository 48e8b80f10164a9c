/* Part of the app's own vendored SmartRefreshLayout (missing; callers name it by these minified names):
   f_2 = RefreshLayout, the layout as components and listeners see it. */
package s8;

public interface f_2 {
}
