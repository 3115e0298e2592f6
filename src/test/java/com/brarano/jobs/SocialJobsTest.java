/*
 * Jobs J12–J18: blogs by category, posting a blog, blog detail, the circle's messages, contacts,
 * another user's page and chat. The data comes from two users acting through the app (user A
 * posts, user B answers), against the backend stand-in. The screen is tall so that a blog's
 * comments sit below its header without scrolling.
 */
package com.brarano.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarano.AppHost;
import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.net.NetWorker;
import com.brarano.ui.blog.BlogAddActivity;
import com.brarano.ui.blog.BlogDetailActivity;
import com.brarano.ui.blog.BlogMainActivity;
import com.brarano.ui.blog.BlogReplyAddActivity;
import com.brarano.ui.blog.BlogReplyListActivity;
import com.brarano.ui.circle.CircleMainActivity;
import com.brarano.ui.client.ClientCenterActivity;
import com.brarano.ui.login.ChatActivity;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.ui.login.MainActivity;
import com.brarano.ui.login.NoticeActivity;
import com.brarano.ui.personal.MsgActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A and B share one backend and sign in by turns. Each test has one user act through NetWorker or
 * the screens, then checks what the other user sees.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SocialJobsTest {
    /**
     * PW is both users' password. NICK_B is the nickname screens show for B.
     */
    private static final String A = "13800000001", B = "13800000002", PW = "secret1", NICK_B = "用户0002";
    private final AppHost host = new AppHost();
    /**
     * One NetWorker serves every request. Each call passes the token of whoever is signed in when
     * it runs.
     */
    private final NetWorker net = new NetWorker(this);

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void j12_browseBlogsByCategoryAndFollowTheAuthor() {
        // A posts one blog in category 1 and one in category 2. Category n shows on pager page n −
        // 1, so category 2 lands on page 1, 美食.
        host.signIn(A, PW);
        blog("1", "晨跑五公里");
        blog("2", "红烧肉做法");
        host.signIn(B, PW);
        CircleMainActivity circle = host.start(CircleMainActivity.class);
        host.settle(300);
        ViewPager vp = circle.findViewById(R.id.vp);
        assertEquals("美食", vp.getAdapter().getPageTitle(1));
        ListView food = page(vp, 1).findViewById(R.id.lv);
        assertEquals(1, food.getCount());
        assertEquals("红烧肉做法", text(food.getChildAt(0), R.id.content));
        // Following the author from the list relabels the same row's button.
        host.tap(food.getChildAt(0).findViewById(R.id.focus));
        assertEquals("已关注", text(food.getChildAt(0), R.id.focus));
        // No blog is in page 3's category, so its list is empty.
        assertEquals(0, ((ListView) page(vp, 3).findViewById(R.id.lv)).getCount());
        ListView life = page(vp, 0).findViewById(R.id.lv);
        assertEquals("晨跑五公里", text(life.getChildAt(0), R.id.content));
        assertEquals(1, life.getCount());
        // back on a category left two pages ago, its list is still there
        assertEquals("已关注", text(page(vp, 1), R.id.focus));
    }

    @Test
    public void j13_postABlogWithTextTagPlaceAndPhoto() throws Exception {
        // Granted up front, so the add screen finds these permissions already held.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.signIn(A, PW);
        BlogMainActivity main = host.start(BlogMainActivity.class);
        host.settle(300);
        host.tap(main.findViewById(R.id.tv_right));
        BlogAddActivity add = (BlogAddActivity) host.next();
        host.settle(0);
        ((EditText) add.findViewById(R.id.et)).setText("周末去爬山");
        ViewGroup tags = add.findViewById(R.id.fl);
        // Tag child 2 is 旅行, the category read back on page 2 below.
        host.tap(tags.getChildAt(2).findViewById(R.id.tv));
        host.tap(add.findViewById(R.id.tv_place));
        Activity pick = host.next();
        host.settle(300);
        // Picks row 1 of the place list. The text it leaves in tv_place must equal the address the
        // blog stores.
        shadowOf((ListView) pick.findViewById(R.id.lv)).performItemClick(1);
        host.settle(0);
        String place = text(add.getWindow().getDecorView(), R.id.tv_place);
        ViewGroup grid = add.findViewById(R.id.gv);
        // Child 1 of the photo grid opens a picker for a result, which is answered with the PNG
        // file from photo().
        host.tap(grid.getChildAt(1).findViewById(R.id.father));
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo()));
        host.settle(0);
        // After one photo the grid holds three children.
        assertEquals(3, grid.getChildCount());
        host.tap(add.findViewById(R.id.v_next));
        // The long settle lets the post finish before the toast and the finishing screen are
        // checked.
        host.settle(1200);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        Map<String, Object> stored = host.api.records("Topic").get(0);
        assertEquals("周末去爬山", stored.get("content"));
        assertEquals(place, stored.get("address"));
        // image_urls holds one entry for the one photo.
        assertEquals(1, ((List<?>) stored.get("image_urls")).size());
        ViewPager vp = main.findViewById(R.id.vp);
        ListView travel = page(vp, 2).findViewById(R.id.lv);
        assertEquals("旅行", vp.getAdapter().getPageTitle(2));
        assertEquals("周末去爬山", text(travel.getChildAt(0), R.id.content));
        assertEquals(1, ((ViewGroup) travel.getChildAt(0).findViewById(R.id.gv)).getChildCount());
    }

    @Test
    public void j14_likeCommentReplyAndDeleteOnABlog() {
        host.signIn(A, PW);
        blog("2", "红烧肉做法");
        host.signIn(B, PW);
        // B opens A's blog from page 1, where category 2 lands.
        BlogDetailActivity detail = openFirstBlog(1);
        ImageView top = detail.findViewById(R.id.iv_top);
        // The like icon is compared by its source resource: blog_good_n before, then blog_good_y
        // after one like, with the count at 1.
        assertEquals(R.mipmap.blog_good_n, shadowOf(top.getDrawable()).getCreatedFromResId());
        host.tap(detail.findViewById(R.id.v_top));
        assertEquals("1", text(detail.getWindow().getDecorView(), R.id.tv_top));
        assertEquals(R.mipmap.blog_good_y, shadowOf(top.getDrawable()).getCreatedFromResId());
        // tv_input opens the comment screen; write() fills it, sends it and waits for it to close.
        host.tap(detail.findViewById(R.id.tv_input));
        write("看着就好吃");
        ListView lv = detail.findViewById(R.id.lv);
        // Child 0 of the list is the blog header, so the first comment is child 1.
        View comment = lv.getChildAt(1);
        assertEquals("看着就好吃", text(comment, R.id.content));
        host.tap(comment.findViewById(R.id.v_good));
        assertEquals("1", text(lv.getChildAt(1), R.id.tv_good));
        // count on a comment opens a reply screen. After one reply the same view reads 1条回复.
        host.tap(lv.getChildAt(1).findViewById(R.id.count));
        write("少放糖");
        assertEquals("1条回复", text(lv.getChildAt(1), R.id.count));

        // Now that a reply exists, a second tap opens the reply list for a result, which the test
        // starts from the captured Intent.
        host.tap(lv.getChildAt(1).findViewById(R.id.count));
        BlogReplyListActivity replies = host.start(shadowOf(detail).getNextStartedActivityForResult().intent);
        host.settle(0);
        ListView rl = replies.findViewById(R.id.lv);
        assertEquals("少放糖", text(rl.getChildAt(0), R.id.content));
        // Deleting the reply empties the reply list. Deleting the comment leaves only the header,
        // a count of 1, and no TopicComment row.
        host.tap(rl.getChildAt(0).findViewById(R.id.remove));
        assertEquals(0, rl.getCount());
        host.tap(lv.getChildAt(1).findViewById(R.id.remove));
        assertEquals(1, lv.getCount());
        assertTrue(host.api.records("TopicComment").isEmpty());

        // a liked blog is a collected one: it shows among B's collected blogs
        Activity collect = host.start(com.brarano.ui.personal.CollectActivity.class);
        View blogs = page(collect.findViewById(R.id.vp), 1);
        assertEquals("红烧肉做法", text(blogs, R.id.content));
    }

    @Test
    public void j15_circleMessagesNoticesMentionsAndMyComments() {
        host.signIn(A, PW);
        // A's id, passed below as the user the video names.
        String a = me();
        blog("2", "红烧肉做法");
        host.signIn(B, PW);
        // B's comment on A's blog is what appears in A's comment tab.
        host.call(cb -> net.blogCommentAdd(token(), "1", "看着就好吃", cb));
        // B posts a video naming a. A finds it in the @ tab and as an @ notice.
        host.call(cb -> net.shortVideoAdd(token(), "1", "一起来跳舞", "v1", "", a, "", "", "", "", "", "", "0", "0", "10", cb));
        host.logIn(A, PW);

        // index 3 opens the circle on the comments tab, whose list sits inside container.
        CircleMainActivity circle = host.start(new Intent(host.app, CircleMainActivity.class).putExtra("index", 3));
        host.settle(300);
        ListView mine = circle.findViewById(R.id.container).findViewById(R.id.lv);
        assertEquals("看着就好吃", text(mine.getChildAt(0), R.id.content));
        shadowOf(mine).performItemClick(0);
        assertEquals(BlogDetailActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        host.tap(circle.findViewById(R.id.v_at));
        // container holds every tab page, so visible() picks the one shown after the switch.
        assertEquals("一起来跳舞", text(visible(circle), R.id.content));

        NoticeActivity notice = host.start(NoticeActivity.class);
        host.settle(0);
        // v_notice leads to the message list, whose first title announces the mention.
        host.tap(notice.findViewById(R.id.v_notice));
        MsgActivity msgs = (MsgActivity) host.next();
        host.settle(0);
        assertEquals("有人@了你", text(msgs.findViewById(R.id.lv), R.id.title));
    }

    @Test
    public void j16_contactsPhoneBookFansFriendsAndClients() {
        host.signIn(A, PW);
        String a = me();
        host.signIn(B, PW);
        // B follows A, which makes B one of A's fans.
        host.call(cb -> net.clientFocusAdd(token(), a, cb));
        host.logIn(A, PW);
        // The first number is B's, written with +86, spaces and dashes; the second belongs to no
        // user. The phone book list therefore has one row, B.
        phoneBook("+86 138-0000-0002", "139 0000 0009");
        CircleMainActivity circle = host.start(new Intent(host.app, CircleMainActivity.class).putExtra("index", 1));
        host.settle(300);
        ViewPager vp = circle.findViewById(R.id.vp);
        ListView book = page(vp, 0).findViewById(R.id.lv);
        assertEquals(1, book.getCount());
        assertEquals(NICK_B, text(book, R.id.name));
        assertEquals(NICK_B, text(page(vp, 3), R.id.name));
        ListView fans = page(vp, 1).findViewById(R.id.lv);
        assertEquals("+ 关注", text(fans, R.id.status));
        // Following a fan back turns + 关注 into 互相关注, and page 2 then lists B.
        host.tap(fans.getChildAt(0).findViewById(R.id.status));
        assertEquals("互相关注", text(fans, R.id.status));
        assertEquals(NICK_B, text(page(vp, 2), R.id.nickname));
    }

    @Test
    public void j17_anotherUsersPageFollowBlogsAndVideos() {
        host.signIn(B, PW);
        String b = me();
        blog("1", "晨跑五公里");
        host.call(cb -> net.shortVideoAdd(token(), "1", "一起来跳舞", "v1", "", "", "", "", "", "", "", "", "0", "0", "10", cb));
        host.signIn(A, PW);
        // A opens B's page by B's id.
        ClientCenterActivity page = host.start(new Intent(host.app, ClientCenterActivity.class).putExtra("id", b));
        host.settle(300);
        assertEquals(NICK_B, text(page.getWindow().getDecorView(), R.id.tv_nickname));
        ViewPager vp = page.findViewById(R.id.vp);
        // The video tab's title carries the count, 1 here, and its RecyclerView holds one item.
        assertEquals("视频(1)", vp.getAdapter().getPageTitle(0));
        assertEquals(1, ((android.support.v7.widget.RecyclerView) page(vp, 0).findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("晨跑五公里", text(page(vp, 1), R.id.content));
        // Following B from the page relabels the button and raises B's fan count to 1.
        host.tap(page.findViewById(R.id.tv_attention));
        assertEquals("取消关注", text(page.getWindow().getDecorView(), R.id.tv_attention));
        assertEquals("1", text(page.getWindow().getDecorView(), R.id.tv_fan));
    }

    @Test
    public void j18_chatBetweenTwoUsers() {
        host.signIn(A, PW);
        host.start(MainActivity.class);
        host.signIn(B, PW);
        host.settle(100);
        // User id 1 is A: the chat B starts here is the one A later finds.
        ClientCenterActivity page = host.start(new Intent(host.app, ClientCenterActivity.class).putExtra("id", "1"));
        host.settle(300);
        host.tap(page.findViewById(R.id.iv_notice));
        // iv_notice on a user page opens a chat with that user.
        ChatActivity chat = (ChatActivity) host.next();
        say(chat, "明天见面吗");
        // Sent lines appear on the right and received ones on the left.
        assertEquals("明天见面吗", text(chat.findViewById(R.id.v_right), R.id.msg_right));

        host.logIn(A, PW);
        host.settle(100);
        // index 0 opens the chat list, whose row shows B's nickname and last message.
        CircleMainActivity circle = host.start(new Intent(host.app, CircleMainActivity.class).putExtra("index", 0));
        ListView chats = circle.findViewById(R.id.container).findViewById(R.id.lv);
        assertEquals(NICK_B, text(chats, R.id.nickname));
        assertEquals("明天见面吗", text(chats, R.id.content));
        shadowOf(chats).performItemClick(0);
        ChatActivity answer = (ChatActivity) host.next();
        ListView lv = answer.findViewById(R.id.lv);
        // The last laid-out row holds the newest message.
        assertEquals("明天见面吗", text(lv.getChildAt(lv.getChildCount() - 1), R.id.msg_left));
        say(answer, "好的");
        assertEquals("好的", text(lv.getChildAt(lv.getChildCount() - 1), R.id.msg_right));
    }

    /** What each form checks before it sends: the first missing field is named in a toast. */
    @Test
    public void formsRefuseWhatIsMissing() {
        host.signIn(A, PW);
        // The add screen checks content, then tag, then place, and names the first one missing;
        // nothing is stored.
        BlogAddActivity add = host.start(BlogAddActivity.class);
        host.settle(0);
        host.tap(add.findViewById(R.id.v_next));
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et)).setText("没有标签");
        host.tap(add.findViewById(R.id.v_next));
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        host.tap(((ViewGroup) add.findViewById(R.id.fl)).getChildAt(0).findViewById(R.id.tv));
        host.tap(add.findViewById(R.id.v_next));
        assertEquals("请选择位置", ShadowToast.getTextOfLatestToast());
        assertTrue(host.api.records("Topic").isEmpty());

        ChatActivity chat = host.start(new Intent(host.app, ChatActivity.class).putExtra("userId", "99"));
        // A message of only spaces counts as empty: it is refused with a toast and nothing is
        // added to the list.
        say(chat, "  ");
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) chat.findViewById(R.id.lv)).getCount());
    }

    /** A signed-out user may browse blogs; every other circle tab and a like send them to log in. */
    @Test
    public void guestsBrowseBlogsButLogInToAct() {
        host.signIn(A, PW);
        blog("2", "红烧肉做法");
        // Clearing the login info signs the user out locally, while the blog posted above stays on
        // the backend.
        YjhApplication.getInstance().setLoginInfo(null);
        CircleMainActivity circle = host.start(CircleMainActivity.class);
        host.settle(300);
        // A guest's tap on each of these tabs starts LoginOrRegisterActivity instead.
        for (int tab : new int[]{R.id.v_msg, R.id.v_contacts, R.id.v_comment, R.id.v_at}) {
            host.tap(circle.findViewById(tab));
            assertEquals(LoginOrRegisterActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        }
        BlogDetailActivity detail = openFirstBlog(1);
        // Liking needs a login as well, and no Relation is written.
        host.tap(detail.findViewById(R.id.v_top));
        assertEquals(LoginOrRegisterActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.api.records("Relation").isEmpty());
    }

    /** A category's list comes a page (20) at a time: the end of a full page asks for the next, a short one ends it. */
    @Test
    public void blogListPagesOnAtTheEnd() {
        host.signIn(A, PW);
        // 21 blogs in category 2: one full page of 20 plus one more.
        for (int i = 1; i <= 21; i++) blog("2", "第" + i + "篇");
        BlogMainActivity main = host.start(BlogMainActivity.class);
        host.settle(300);
        ListView lv = page(main.findViewById(R.id.vp), 1).findViewById(R.id.lv);
        assertEquals(20, lv.getCount());
        // Newest first, so row 0 is 第21篇.
        assertEquals("第21篇", text(lv.getChildAt(0), R.id.content));
        // Reaching the end of a full page loads the next, which holds the one remaining blog, for
        // 21 in all. The following end brings nothing new: a 没有更多了 toast and no change in count.
        scrollToEnd(lv);
        assertEquals(21, lv.getCount());
        scrollToEnd(lv);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals("第1篇", text(lv.getChildAt(lv.getChildCount() - 1), R.id.content));
        assertEquals(21, lv.getCount());
    }

    // ---- helpers ----

    private String me() {
        return YjhApplication.getInstance().getLoginInfo().getId();
    }

    private String token() {
        return YjhApplication.getInstance().getLoginInfo().getToken();
    }

    /** The signed-in user posts a blog, as BlogAddActivity sends it. */
    private void blog(String type, String content) {
        // Every blog gets the same place fields; only the category and the content vary.
        host.call(cb -> net.blogAdd(token(), type, "北京市", "北京", "东城区", "天安门", content, "", "", "0", "[]", cb));
    }

    /** Opens the first blog of the category page from the blog home, as a user taps it. */
    private BlogDetailActivity openFirstBlog(int category) {
        BlogMainActivity main = host.start(BlogMainActivity.class);
        host.settle(300);
        ListView lv = page(main.findViewById(R.id.vp), category).findViewById(R.id.lv);
        // Tapping row 0 opens the newest blog in that category.
        host.tap(lv.getChildAt(0));
        BlogDetailActivity detail = (BlogDetailActivity) host.next();
        host.settle(0);
        return detail;
    }

    /** Types into the comment screen that was just opened and sends it. */
    private void write(String content) {
        // Takes the screen that the preceding tap opened. The long settle lets the send finish,
        // after which the screen must be finishing.
        BlogReplyAddActivity screen = (BlogReplyAddActivity) host.next();
        ((EditText) screen.findViewById(R.id.et)).setText(content);
        host.tap(screen.findViewById(R.id.add));
        host.settle(1200);
        assertTrue(screen.isFinishing());
    }

    private void say(ChatActivity chat, String message) {
        ((EditText) chat.findViewById(R.id.et)).setText(message);
        // Sends the text exactly as typed, spaces included; the chat screen decides whether to
        // accept it.
        host.tap(chat.findViewById(R.id.tv_send));
    }

    private View page(ViewPager vp, int index) {
        // Switches without animation and then settles, so the page's fragment has its view and
        // loaded list before it is read.
        vp.setCurrentItem(index, false);
        host.settle(300);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(index).getView();
    }

    private static View visible(CircleMainActivity circle) {
        ViewGroup container = circle.findViewById(R.id.container);
        // Returns the first VISIBLE child of container, or throws an AssertionError if none is
        // shown.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getVisibility() == View.VISIBLE) return container.getChildAt(i);
        }
        throw new AssertionError("no tab shown");
    }

    private void scrollToEnd(ListView lv) {
        // setSelection moves to the last row. The idle scroll state is then delivered by hand to
        // the list's own listener, which is where the screen checks for the end and loads more.
        lv.setSelection(lv.getCount() - 1);
        host.settle(0);
        shadowOf(lv).getOnScrollListener().onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        host.settle(0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Uri photo() throws Exception {
        File file = new File(host.app.getCacheDir(), "photo.png");
        // A 40×30 PNG written to the cache dir and returned as a file Uri, ready to serve as the
        // picker's result.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The device's phone book holds these numbers. */
    private static void phoneBook(String... numbers) {
        // Grants contact access, then registers a provider under com.android.contacts that answers
        // every query with these numbers.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ShadowContentResolver.registerProviderInternal("com.android.contacts", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // Each row carries a single value, so this answers queries that project one
                // column. With any other column count, MatrixCursor.addRow throws
                // IllegalArgumentException.
                MatrixCursor cursor = new MatrixCursor(projection);
                for (String number : numbers) cursor.addRow(new Object[]{number});
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                // The remaining members are stubs that change nothing.
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }
}
