/*
 * Supplies a fixed list of thirteen Channel entries. The third constructor value counts from 0 to
 * 12 in list order, and every entry passes true as its last value.
 */
package app.aldatec;

import com.drasabex.app.news.spgtx.ui.bean.Channel;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ChannelCatalog {
   public static final ChannelCatalog INSTANCE = new ChannelCatalog();

   public final List<Channel> getChannels() {
      // Each call builds new Channel objects, so a caller that changes an entry does not affect
      // later calls.
      return CollectionsKt.listOf(new Channel[]{new Channel(5, "视频", 0, true), new Channel(2, "推荐", 1, true), new Channel(19, "精选", 2, true), new Channel(4, "健康", 3, true), new Channel(43, "国际", 4, true), new Channel(8, "小品", 5, true), new Channel(18, "生活", 6, true), new Channel(7, "广场舞", 7, true), new Channel(20, "本地", 8, true), new Channel(45, "历史", 9, true), new Channel(44, "音乐", 10, true), new Channel(46, "体育", 11, true), new Channel(47, "颜值", 12, true)});
   }
}
