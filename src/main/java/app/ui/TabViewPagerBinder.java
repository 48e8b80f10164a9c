/*
 * Links a TabLayout to a ViewPager2 so that tabs show channel names and selection follows in both
 * directions. Each call first undoes an earlier binding found in the views' tags, a mediator on
 * the tab layout and a page callback on the pager. It then attaches a new mediator, replaces the
 * tab-selected listeners, registers a new page callback, and stores both back in the tags, so
 * repeated calls do not stack listeners.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.drasabex.app.news.spgtx.ui.bean.Channel;

import java.util.List;

public abstract class TabViewPagerBinder {
   public static void bindTabs(final TabLayout tabLayout, final ViewPager2 viewPager, final List channels) {
      Object tabTag = tabLayout.getTag();
      TabLayoutMediator tabMediator = tabTag instanceof TabLayoutMediator ? (TabLayoutMediator)tabTag : null;
      if (tabMediator != null) {
         tabMediator.detach();
      }

      Object pagerTag = viewPager.getTag();
      ViewPager2.OnPageChangeCallback previousCallback = pagerTag instanceof ViewPager2.OnPageChangeCallback ? (ViewPager2.OnPageChangeCallback)pagerTag : null;
      if (previousCallback != null) {
         viewPager.unregisterOnPageChangeCallback(previousCallback);
      }

      // A null list, an out-of-range position or a null channel name leaves that tab's text unset.
      TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
         Channel channel;
         if (channels != null && position >= 0 && position < channels.size()) {
            channel = (Channel)channels.get(position);
         } else {
            channel = null;
         }

         if (channel != null) {
            CharSequence channelName = channel.getChannel_name();
            if (channel.getChannel_name() != null) {
               tab.setText(channelName);
            }
         }
      });
      mediator.attach();
      tabLayout.setTag(mediator);
      // Removes every tab-selected listener on the layout, so the one added below is the only one
      // afterwards.
      tabLayout.clearOnTabSelectedListeners();
      TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
         @Override
         public void onTabReselected(TabLayout.Tab tab) {
            // Smooth scrolling is asked for only when the pager is already at the tab's position,
            // so a jump to another page has no animation. The strip is re-centred in a posted step
            // after the current layout pass.
            viewPager.setCurrentItem(tab.getPosition(), Math.abs(viewPager.getCurrentItem() - tab.getPosition()) == 0);
            tabLayout.post(() -> {
               tabLayout.setScrollPosition(tab.getPosition(), 0.0F, true);
            });
         }

         @Override
         public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition(), Math.abs(viewPager.getCurrentItem() - tab.getPosition()) == 0);
         }

         @Override
         public void onTabUnselected(TabLayout.Tab tab) {
         }
      };
      tabLayout.addOnTabSelectedListener(tabSelectedListener);
      ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
         @Override
         public void onPageSelected(int position) {
            // The guard skips the tab that is already selected, so selecting from the pager does
            // not trigger a reselect back into the pager.
            if (tabLayout.getSelectedTabPosition() != position) {
               TabLayout layout = tabLayout;
               layout.selectTab(layout.getTabAt(position));
            }
         }
      };
      viewPager.registerOnPageChangeCallback(pageChangeCallback);
      viewPager.setTag(pageChangeCallback);
      // Posted so it runs after the tabs exist; only when the first tab is selected does it scroll
      // the tab strip back to its start.
      tabLayout.post(() -> {
         if (tabLayout.getTabCount() > 0 && tabLayout.getSelectedTabPosition() == 0) {
            tabLayout.setScrollPosition(0, 0.0F, true);
            tabLayout.scrollTo(0, 0);
         }
      });
   }
}
