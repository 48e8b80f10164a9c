/* Part of the app's own vendored SmartRefreshLayout (missing; callers name it by these minified names):
   c_2 = RefreshFooter; a = setNoMoreData. */
package s8;

public interface c_2 extends a_2 {
    boolean a(boolean noMoreData);
}
