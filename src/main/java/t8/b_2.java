/* Part of the app's own vendored SmartRefreshLayout (missing; callers name it by these minified names):
   b_2 = RefreshState. */
package t8;

public enum b_2 {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad, ReleaseToTwoLevel,
    RefreshReleased, LoadReleased, Refreshing, Loading, RefreshFinish, LoadFinish
}
