/* Part of the app's own vendored SmartRefreshLayout (missing; callers name it by these minified names):
   d_2 = RefreshHeader. */
package s8;

public interface d_2 extends a_2 {
}
