/*
 * Inflates three generated binding classes against a fixed theme and checks that the raw numeric
 * view, layout and string ids resolve to the expected resources. Each binding looks up its views
 * while inflating, so reaching an assertion already proves those lookups succeeded.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.databinding.ItemArticleBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numeric ids in the binding classes reach their layouts and views (bind() throws on a missing view). */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void bindingsInflateTheirNumericLayoutsAndFindEveryView() {
        // Inflation resolves theme attributes against this wrapper's theme rather than the
        // application's.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);

        NewsItemImageBinding item = NewsItemImageBinding.inflate(inflater, null, false);
        assertEquals(2131230858, item.sourceText.getId());
        // Maps the raw layout id back to its entry name, so a changed resource numbering shows up
        // as a mismatch here.
        assertEquals("news_item_image", context.getResources().getResourceEntryName(2131427413));

        ProfileInfoBinding profile = ProfileInfoBinding.inflate(inflater); // binds the included ItemStatBinding too
        assertEquals(2131231548, profile.includedBlock.getRoot().getId());
        // The title's direct parent must be the included block's root view, which shows the nested
        // binding was bound inside the included layout.
        assertSame(profile.includedBlock.rootView, profile.includedBlock.tvTitle.getParent());

        ItemArticleBinding article = ItemArticleBinding.inflate(inflater, new FrameLayout(context));
        assertEquals(2131232108, article.commentCount.getId());

        // The raw string id is compared with the generated constant by the text each one resolves
        // to.
        assertEquals(context.getString(R.string.http_request_fail), context.getString(2131755200));
    }
}
