/*
 * Jobs J46–J48: Taobao and JD goods (recommended, categories, detail, collect, open through the
 * trade stand-ins, search) and the app's search (hot keywords, history, results in eight tabs);
 * each from the screen a user reaches it by, against the backend stand-in.
 */
package com.brarano.jobs;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.brarano.AppHost;
import com.brarano.R;
import com.brarano.ui.YjhFragmentVpAdapter;
import com.brarano.ui.jingdong.JdDetailActivity;
import com.brarano.ui.jingdong.JdHomeActivity;
import com.brarano.ui.jingdong.JdSearchActivity;
import com.brarano.ui.search.SearchActivity;
import com.brarano.ui.search.SearchResultActivity;
import com.brarano.ui.taobao.TaoBaoDetailActivity;
import com.brarano.ui.taobao.TaoBaoHomeActivity;
import com.brarano.ui.taobao.TaoBaoSearchActivity;
import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherShoppingJobsTest {
    /**
     * One host per test; tearDown stops it after every test.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void j46_taobaoRecommendedCategoryDetailCollectOpenAndSearch() {
        host.signIn("13800000461", "pass46");
        TaoBaoHomeActivity home = host.start(TaoBaoHomeActivity.class);
        // settle(0) lets queued work run, so the home screen's categories have loaded before its
        // pager is read.
        host.settle(0);
        ViewPager vp = home.findViewById(R.id.vp);
        // The pager adapter gives the titles in page order, and index 2 is the category opened
        // below.
        assertEquals("[推荐, 女装, 美食, 数码]", titles(vp).toString());
        // The first page lists three goods.
        assertEquals(3, list(page(vp, 0)).getAdapter().getItemCount());
        // A ViewPager keeps views only for pages next to the current one. Page 2 therefore has no
        // view while page 0 is shown, so it is selected without scrolling and the host settles
        // before the page is read.
        vp.setCurrentItem(2, false);
        host.settle(0);
        RecyclerView food = list(page(vp, 2));
        assertEquals(1, food.getAdapter().getItemCount());
        View row = food.getChildAt(0);
        // The list row shows the price with a unit suffix. The earning label has a trailing space,
        // and the match is exact.
        assertEquals("54.90元", text(row, R.id.price));
        assertEquals("4.79元 ", text(row, R.id.earn));
        // Tapping the row's father container starts the detail screen, which host.next() then
        // returns.
        host.tap(row.findViewById(R.id.father));

        TaoBaoDetailActivity detail = (TaoBaoDetailActivity) host.next();
        host.settle(0);
        // The detail shows the price without the unit. Its saving of 9.79 is 5.00 more than the
        // row's earning of 4.79.
        assertEquals("54.90", text(detail, R.id.tv_sell_price));
        assertEquals("2025-01-01至2030-12-31", text(detail, R.id.tv_coupon_time));
        assertEquals("购买省9.79", text(detail, R.id.tv_buy));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv)).getAdapter().getItemCount());
        // A tap on the collect label changes its text and adds a collect relation whose target is
        // Taobao and whose target_id is 600000002.
        host.tap(detail.findViewById(R.id.tv_love));
        assertEquals("已收藏", text(detail, R.id.tv_love));
        assertEquals("600000002", collected("Taobao"));
        host.tap(detail.findViewById(R.id.tv_buy));
        // Opening the goods for purchase starts no activity here, and the detail screen stays
        // open.
        assertNull(shadowOf(host.app).getNextStartedActivity());
        assertFalse(detail.isFinishing());

        host.tap(home.findViewById(R.id.tv_right));
        TaoBaoSearchActivity search = (TaoBaoSearchActivity) host.next();
        RecyclerView found = search.findViewById(R.id.rv);
        // Searching with the field still empty leaves the result list empty.
        host.tap(search.findViewById(R.id.v_search));
        assertEquals(0, found.getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.et)).setText("耳机");
        host.tap(search.findViewById(R.id.v_search));
        assertEquals(1, found.getAdapter().getItemCount());
        // The match is on the end of the name, so any prefix on the result name is allowed.
        assertTrue(text(found.getChildAt(0), R.id.name).endsWith("蓝牙耳机"));
    }

    @Test
    public void j47_jdCategoryDetailWithoutACouponCollectOpenAndSearch() {
        host.signIn("13800000471", "pass47");
        JdHomeActivity home = host.start(JdHomeActivity.class);
        host.settle(0);
        ViewPager vp = home.findViewById(R.id.vp);
        // Index 2 is again the category page whose first row is opened next.
        assertEquals("[推荐, 家电, 食品, 数码]", titles(vp).toString());
        vp.setCurrentItem(2, false);
        host.settle(0);
        // The food page is chosen, then its first row, then that row's father container.
        host.tap(list(page(vp, 2)).getChildAt(0).findViewById(R.id.father));

        JdDetailActivity detail = (JdDetailActivity) host.next();
        host.settle(0);
        assertEquals("79.00", text(detail, R.id.tv_sell_price));
        // Goods without a coupon hide the whole coupon block.
        assertEquals(View.GONE, detail.findViewById(R.id.v_coupon).getVisibility());
        assertEquals("购买省3.00", text(detail, R.id.tv_buy));
        host.tap(detail.findViewById(R.id.tv_love));
        // The collect relation is stored under the target Jingdong.
        assertEquals("100000002", collected("Jingdong"));
        host.tap(detail.findViewById(R.id.tv_buy));
        assertNull(shadowOf(host.app).getNextStartedActivity());

        host.tap(home.findViewById(R.id.tv_right));
        JdSearchActivity search = (JdSearchActivity) host.next();
        ((EditText) search.findViewById(R.id.et)).setText("牛奶");
        host.tap(search.findViewById(R.id.v_search));
        RecyclerView found = search.findViewById(R.id.rv);
        assertEquals(1, found.getAdapter().getItemCount());
        // JD result rows show the price with a unit suffix, as Taobao list rows do.
        assertEquals("79.00元", text(found.getChildAt(0), R.id.price));
    }

    @Test
    public void j48_searchAHotKeywordAcrossEightTabs() {
        // Sets up the user and the data that the result tabs below are expected to find.
        host.openWithItem(true, "13800000481", "咖啡豆", "一斤:48");
        SearchActivity search = host.start(SearchActivity.class);
        host.settle(0);
        ViewGroup hot = search.findViewById(R.id.fl);
        // Six hot keywords are shown. The loop keeps the one whose text is exactly 咖啡, so longer
        // keywords that contain it are skipped.
        assertEquals(6, hot.getChildCount());
        TextView coffee = null;
        for (int i = 0; i < hot.getChildCount(); i++) {
            TextView tv = hot.getChildAt(i).findViewById(R.id.tv_hot);
            if ("咖啡".contentEquals(tv.getText())) coffee = tv;
        }
        host.tap(coffee);

        SearchResultActivity results = (SearchResultActivity) host.next();
        host.settle(0);
        ViewPager vp = results.findViewById(R.id.vp);
        // The eight result tabs, in adapter order.
        assertEquals("[商品, 服务, 悦信, 视频, 商品店铺, 服务商家, 用户, 音乐]", titles(vp).toString());
        assertTrue(shows(page(vp, 0), "咖啡豆"));
        // Tab 4 is not next to tab 0, so it gets a view only after it is selected and the host
        // settles.
        vp.setCurrentItem(4, false);
        host.settle(0);
        assertTrue(shows(page(vp, 4), "咖啡豆店"));
        // The search screen is still alive behind the results, and its history grid now starts
        // with the tapped hot keyword.
        assertEquals("咖啡", ((GridView) search.findViewById(R.id.gv)).getAdapter().getItem(0));
    }

    @Test
    public void jdDetailWithACouponAndCollectTogglesBack() {
        host.signIn("13800000491", "pass49");
        JdHomeActivity home = host.start(JdHomeActivity.class);
        host.settle(0);
        host.tap(list(page(home.findViewById(R.id.vp), 0)).getChildAt(0).findViewById(R.id.father));
        JdDetailActivity detail = (JdDetailActivity) host.next();
        host.settle(0);
        assertEquals("239.00", text(detail, R.id.tv_sell_price));
        assertEquals("2025-01-01至2030-12-31", text(detail, R.id.tv_coupon_time));
        assertEquals("购买省32.00", text(detail, R.id.tv_buy));
        host.tap(detail.findViewById(R.id.tv_love));
        assertEquals("100000001", collected("Jingdong"));
        host.tap(detail.findViewById(R.id.v_like));
        assertEquals("收藏", text(detail, R.id.tv_love));
        assertNull(collected("Jingdong"));
    }

    @Test
    public void searchHistoryPutsEachSearchFirstOnceIgnoresBlanksAndKeepsTheTwentyNewest() {
        host.signIn("13800000501", "pass50");
        // Builds a JSON array of 21 keywords, k0 to k20, and stores it before the screen exists,
        // so the screen loads it when it is created.
        StringBuilder json = new StringBuilder("[\"k0\"");
        for (int i = 1; i <= 20; i++) json.append(",\"k").append(i).append('"');
        SPUtils.getInstance().put("search_history", json.append(']').toString());
        // The screen is built through a controller so the test can destroy it later; the saved
        // history is read only after that.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();
        host.settle(0);
        GridView history = search.findViewById(R.id.gv);
        ((EditText) search.findViewById(R.id.et)).setText("k5");
        host.tap(search.findViewById(R.id.v_search));
        // Searching k5 moves it to the front without adding a copy, so the count stays 21.
        assertEquals("k5", history.getAdapter().getItem(0));
        assertEquals(21, history.getAdapter().getCount());

        SearchResultActivity results = (SearchResultActivity) host.next();
        host.settle(0);
        ((EditText) results.findViewById(R.id.et)).setText("  ");
        host.tap(results.findViewById(R.id.v_search));
        assertEquals(21, history.getAdapter().getCount());
        ((EditText) results.findViewById(R.id.et)).setText("茶");
        host.tap(results.findViewById(R.id.v_search));
        // The history grid on the earlier screen also shows a search made from the results screen.
        assertEquals("茶", history.getAdapter().getItem(0));
        // The history is read from SPUtils only after the screen is destroyed.
        controller.destroy();
        String saved = SPUtils.getInstance().getString("search_history");
        // Expected saved order: 茶, k5, then k0 to k4, then k6 to k18. That is 2 + 5 + 13 = 20
        // entries; k19 and k20 at the old tail are dropped.
        assertTrue(saved, saved.startsWith("[\"茶\",\"k5\",\"k0\",\"k1\",\"k2\",\"k3\",\"k4\",\"k6\""));
        assertTrue(saved, saved.endsWith(",\"k18\"]"));
    }

    /**
     * Reads every page title from the pager adapter, in order.
     */
    private static List<String> titles(ViewPager vp) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < vp.getAdapter().getCount(); i++) titles.add(vp.getAdapter().getPageTitle(i).toString());
        return titles;
    }

    private static View page(ViewPager vp, int position) {
        // Casts to the app's adapter to get the fragment at the position. getView() is null until
        // that page has been created.
        return ((YjhFragmentVpAdapter) vp.getAdapter()).getItem(position).getView();
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.rv);
    }

    private static String text(Activity screen, int id) {
        // Searches from the window's decor view, so any view on the screen can be found.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether a shown text view under the view holds the text. */
    private static boolean shows(View view, String text) {
        // A view that is not VISIBLE ends the search for its whole subtree, even when its children
        // are visible.
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        // Depth-first search that returns at the first child subtree containing the text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The id of the one item the user collected from the platform in the stand-in, or null. */
    private String collected(String platform) {
        // The last matching Relation record wins. The result is null when the user collected
        // nothing from that platform, and the id is turned into a string whatever type it is
        // stored as.
        String id = null;
        for (Map<String, Object> r : host.api.records("Relation")) {
            if ("collect".equals(r.get("kind")) && platform.equals(r.get("target"))) id = String.valueOf(r.get("target_id"));
        }
        return id;
    }
}
