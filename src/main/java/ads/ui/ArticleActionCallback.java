/*
 * Events that list rows report to their host: navigation, refresh, dismissal, and item or header
 * clicks with the bound ListDTO1.
 */
package ads.ui;

import android.view.View;

import com.drasabex.app.news.spgtx.ui.bean.ContentListBean;

public interface ArticleActionCallback {

    void onNavigate(String url, String title);

    void onRefresh();

    void onItemDismissed(int position);

    void onItemClick(int position, ContentListBean.ResultDTO.ListDTO1 item);

    void onHeaderClick(ContentListBean.ResultDTO.ListDTO1 item, View view);
}
