/*
 * Jobs J07–J11: the short videos. The feed holds what users publish: J10 publishes through the
 * screens from the bottom bar's add button, the others seed through the app's own publish calls
 * (an upload address from the server, then the add request), as VideoPublishActivity makes them.
 */
package com.brarano.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarano.AppHost;
import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.YjhConfig;
import com.brarano.model.BaseModel;
import com.brarano.model.VideoUploadAuth;
import com.brarano.net.JsonCallback;
import com.brarano.net.NetWorker;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.ui.login.MainActivity;
import com.brarano.ui.personal.GiftActivity;
import com.brarano.ui.video.MusicLoveActivity;
import com.brarano.ui.video.SameMusicActivity;
import com.brarano.ui.video.VideoFocusActivity;
import com.brarano.ui.video.VideoListView;
import com.brarano.ui.video.VideoMainActivity;
import com.brarano.ui.video.VideoPlayActivity;
import com.brarano.ui.video.VideoPublishActivity;
import com.brarano.ui.video.VideoRecordActivity;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric tests that drive the app's short-video screens end to end against an AppHost, whose
 * `api` keeps server-side records the tests read back. Each test signs users in, seeds videos
 * through `seed`, opens a screen (usually the home feed through `openFeed`), taps views and then
 * asserts on both the shown text and the stored records. Screens and popups are reached in the
 * order the app opens them, through `host.next()`, `getLatestPopupWindow()` and results handed
 * back by hand with `receiveResult`. Every test and helper shares the one `host`, which `tearDown`
 * stops after each test.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own host and
     * its own stored records.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        // Runs after each test even when an assertion has thrown, so the host is stopped whether
        // the test passed or failed.
        host.stop();
    }

    /**
     * Seeds 22 clips and shows them newest first. The first load holds 20, and paging down loads
     * the rest: after 16 swipes the adapter holds 22 and the top page is clip 21 − 16 = clip 5.
     */
    @Test
    public void j07_watchTheFeedPageByPageLikeFollowShareAndDownload() {
        // YjhConfig keeps the storage path of the first test in this JVM, so J44's saved poster
        // can share the download folder; it is emptied so the one file checked below is this one.
        File[] saved = new File(YjhConfig.DOWNLOAD_STORAGE_DIR).listFiles();
        // `listFiles` returns null when the folder does not exist yet, and then there is nothing
        // to clear.
        if (saved != null) for (File f : saved) f.delete();
        host.signIn("13800000701", "secret1");
        // The author is user 0701 and every clip has music id "0", so the music label shows the
        // author's own original track.
        for (int i = 0; i < 22; i++) seed("clip " + i, "1", "", "0");
        // The feed is watched by a second user, 0702, so the like and follow below apply to
        // someone else's video.
        RecyclerView rv = openFeed("13800000702").findViewById(R.id.rv);
        assertEquals(20, rv.getAdapter().getItemCount());
        assertEquals("clip 21", text(rv.getChildAt(0), R.id.content));
        assertEquals("@用户0701", text(rv.getChildAt(0), R.id.nickname));
        assertEquals("用户0701的原创", text(rv.getChildAt(0), R.id.tv_music));
        for (int i = 0; i < 16; i++) swipeUp(rv);
        assertEquals(22, rv.getAdapter().getItemCount());
        View page = rv.getChildAt(0);
        assertEquals("clip 5", text(page, R.id.content));

        host.tap(page.findViewById(R.id.iv_love));
        assertEquals("1", text(page, R.id.tv_love));
        host.tap(page.findViewById(R.id.focus));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.focus).getVisibility());
        // The like and the follow each leave one Relation record, so the count is two.
        assertEquals(2, host.api.records("Relation").size());
        host.tap(page.findViewById(R.id.v_share));
        View share = shadowOf(host.app).getLatestPopupWindow().getContentView();
        host.tap(share.findViewById(R.id.v_wx));
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
        // Reuses the content view from the first share tap, which relies on the share popup
        // showing that same view again.
        host.tap(page.findViewById(R.id.v_share));
        host.tap(share.findViewById(R.id.v_download));
        assertEquals("保存在/YueJiangHu/Download/目录下", ShadowToast.getTextOfLatestToast());
        // The folder was emptied at the start, so its only file is this download, named after the
        // video id plus an underscore.
        assertTrue(new File(YjhConfig.DOWNLOAD_STORAGE_DIR).list()[0].startsWith(video("clip 5").get("id") + "_"));
    }

    @Test
    public void j08_commentReplyLikeAndDelete() {
        host.signIn("13800000801", "secret1");
        seed("talk about it", "1", "", "0");
        View page = ((RecyclerView) openFeed("13800000802").findViewById(R.id.rv)).getChildAt(0);
        host.tap(page.findViewById(R.id.v_reply));
        PopupWindow list = shadowOf(host.app).getLatestPopupWindow();
        // Tapping the input opens a second popup for writing. It is kept as `add` because replies
        // are written in it later.
        host.tap(list.getContentView().findViewById(R.id.input));
        View add = shadowOf(host.app).getLatestPopupWindow().getContentView();
        ((EditText) add.findViewById(R.id.et)).setText("nice clip");
        host.tap(add.findViewById(R.id.add));
        assertEquals("1条评论", text(list.getContentView(), R.id.count));
        // Rows are fetched again after each tap, since the list redraws and older row views may go
        // stale.
        View row = row(list, 0);
        assertEquals("nice clip", text(row, R.id.content));

        host.tap(row.findViewById(R.id.v_good));
        assertEquals("1", text(row(list, 0), R.id.tv_good));
        // Tapping a comment's count turns the writing popup into a reply to that comment, and its
        // hint names the commenter, 0802.
        host.tap(row(list, 0).findViewById(R.id.count));
        assertEquals("回复 用户0802", ((EditText) add.findViewById(R.id.et)).getHint().toString());
        ((EditText) add.findViewById(R.id.et)).setText("thanks");
        host.tap(add.findViewById(R.id.add));
        assertEquals("1条回复", text(row(list, 0), R.id.count));
        host.tap(row(list, 0).findViewById(R.id.count));
        PopupWindow replies = shadowOf(host.app).getLatestPopupWindow();
        assertEquals("thanks", text(row(replies, 0), R.id.content));
        // Dismissed so that the taps below land on the comment list and not on the reply popup.
        replies.dismiss();

        // Deleting the comment also removes its reply, so both record tables end up empty.
        host.tap(row(list, 0).findViewById(R.id.remove));
        assertEquals("0条评论", text(list.getContentView(), R.id.count));
        assertTrue(host.api.records("ShortVideoComment").isEmpty());
        assertTrue(host.api.records("ShortVideoReply").isEmpty());
    }

    @Test
    public void j09_sendAGiftAndSeeItReceived() {
        host.signIn("13800000901", "secret1");
        seed("gift me", "1", "", "0");
        // Switches to the viewer. `openFeed(null)` below keeps this user rather than signing up
        // another.
        host.signIn("13800000902", "secret1");
        // Sets the viewer's coins straight in the stored record, so the gift popup reads 20.
        client("13800000902").put("mi_currency", "20");
        View page = ((RecyclerView) openFeed(null).findViewById(R.id.rv)).getChildAt(0);
        host.tap(page.findViewById(R.id.v_gift));
        View pop = shadowOf(host.app).getLatestPopupWindow().getContentView();
        assertEquals("20", text(pop, R.id.tv_coin));
        host.tap(giftCell(pop, 1));
        host.tap(pop.findViewById(R.id.v_send));
        assertEquals("1", text(page, R.id.tv_gift));
        // The gift in cell 1 costs 5 coins: 20 − 5 = 15 are left.
        assertEquals("15", client("13800000902").get("mi_currency"));

        // Returns to the author's existing account, whose gift list should show the one gift
        // received.
        host.logIn("13800000901", "secret1");
        ListView lv = host.start(GiftActivity.class).findViewById(R.id.lv);
        // Lets the gift list load before its count is read.
        host.settle(0);
        assertEquals(1, lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("用户0902", text(row, R.id.nickname));
        assertEquals("送我 棒棒糖 x1", text(row, R.id.content));
    }

    @Test
    public void j10_pickLocalMediaEditWithMusicChooseACoverAndPublish() throws IOException {
        // Granted up front so the record and media screens find these permissions already held.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.signIn("13800001001", "secret1");
        MainActivity main = host.start(MainActivity.class);
        host.tap(main.findViewById(R.id.iv_add));
        host.tap(shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(R.id.v_video));
        Activity record = host.next();
        host.tap(byText(record.getWindow().getDecorView(), "本地"));
        Activity media = host.next();
        host.tap(media.findViewById(R.id.tv_pick));
        File clip = clip(8000, 0);
        // Stands in for the system picker by handing the media screen an 8000 ms clip as its
        // result.
        shadowOf(media).receiveResult(shadowOf(media).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(clip)));
        Activity edit = host.next();

        host.tap(byText(edit.getWindow().getDecorView(), "音乐"));
        Activity musicMain = host.next();
        host.settle(0);
        GridView types = musicMain.findViewById(R.id.gv);
        // Opens the first music type and then plays its first track. Loving the track and using it
        // closes both music screens.
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        Activity musicList = host.next();
        host.settle(0);
        ListView lv = musicList.findViewById(R.id.lv);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        host.settle(0);
        host.tap(lv.getChildAt(0).findViewById(R.id.love));
        host.tap(lv.getChildAt(0).findViewById(R.id.use));
        assertTrue(musicList.isFinishing() && musicMain.isFinishing());
        host.tap(byText(edit.getWindow().getDecorView(), "下一步"));
        Activity publish = host.next();
        host.settle(0);

        String output = publish.getIntent().getStringExtra("output");
        // The publish screen reads a new output file, so its 8000 ms duration and a frame at
        // 3,000,000 µs (3000 ms) are registered for that path too.
        ShadowMediaMetadataRetriever.addMetadata(output, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        ShadowMediaMetadataRetriever.addFrame(output, 3_000_000, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        host.tap(publish.findViewById(R.id.iv_cover));
        Intent toCover = shadowOf(publish).getNextStartedActivityForResult().intent;
        Activity cover = host.start(toCover);
        ((android.widget.SeekBar) cover.findViewById(R.id.seek_bar)).setProgress(3000);
        host.tap(cover.findViewById(R.id.tv_right));
        // The cover screen's result is handed back to the publish screen by hand, because it was
        // started outside the publish screen's own flow.
        shadowOf(publish).receiveResult(toCover, shadowOf(cover).getResultCode(), shadowOf(cover).getResultIntent());
        ((EditText) publish.findViewById(R.id.et)).setText("my first clip");
        // Picks the second channel chip, which the stored type_id "2" confirms below.
        host.tap(((ViewGroup) publish.findViewById(R.id.fl)).getChildAt(1).findViewById(R.id.tv));
        host.tap(publish.findViewById(R.id.tv_right));
        // Gives the upload and the add request time to finish before the success toast and records
        // are checked.
        host.settle(1000);

        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing() && edit.isFinishing() && media.isFinishing() && record.isFinishing());
        Map<String, Object> video = video("my first clip");
        assertEquals("2", video.get("type_id"));
        assertEquals("1", video.get("music_id"));
        // The 8000 ms clip is stored in whole seconds: 8000 / 1000 = 8.
        assertEquals("8", video.get("duration"));
        assertTrue(String.valueOf(video.get("cover")).matches(".*/cover_\\d+\\.jpg"));
        // The love tap on the track is what leaves exactly one entry in the loved-music list.
        ListView loved = host.start(MusicLoveActivity.class).findViewById(R.id.lv);
        host.settle(0);
        assertEquals(1, loved.getAdapter().getCount());
        RecyclerView feed = openFeed("13800001002").findViewById(R.id.rv);
        assertEquals("夏日晚风", text(feed.getChildAt(0), R.id.tv_music));
    }

    @Test
    public void j11_browseByTypeByCityByFollowedUsersAndByMusic() {
        host.signIn("13800001101", "secret1");
        // The three clips carry types 1, 2 and 3 and music ids 0, 1 and 1. Two are in Shanghai,
        // one under the plain name and one with the city suffix.
        seed("beijing dance", "1", "北京", "0");
        seed("shanghai food", "2", "上海", "1");
        seed("shanghai song", "3", "上海市", "1");
        VideoListView feed = openFeed("13800001102");
        Activity main = (Activity) feed.getContext();
        host.tap(main.findViewById(R.id.v_media));
        VideoMainActivity byType = (VideoMainActivity) host.next();
        host.settle(0);
        ViewPager vp = byType.findViewById(R.id.vp);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) vp.getAdapter();
        assertEquals("搞笑", tabs.getPageTitle(3));
        // Visits tab 3 so its fragment has a view for `grid` to read later, then returns to the
        // first tab.
        vp.setCurrentItem(3, false);
        host.settle(0);
        vp.setCurrentItem(0, false);
        host.tap(byType.findViewById(R.id.tv_city));
        shadowOf(byType).receiveResult(shadowOf(byType).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("city", "上海"));
        host.settle(0);
        // Choosing Shanghai shows two videos on the first tab, so the city written with the suffix
        // matches the plain city name as well.
        assertEquals(2, grid(tabs, 0).getAdapter().getCount());
        GridView funny = grid(tabs, 3);
        assertEquals(1, funny.getAdapter().getCount());
        funny.performItemClick(funny.getChildAt(0), 0, 0);
        VideoPlayActivity play = (VideoPlayActivity) host.next();
        host.settle(0);
        View page = ((RecyclerView) play.findViewById(R.id.rv)).getChildAt(0);
        assertEquals("shanghai food", text(page, R.id.content));

        // Follows the author of all three clips, so the followed-users grid shows all 3, the
        // Beijing clip included.
        host.tap(page.findViewById(R.id.focus));
        host.tap(main.findViewById(R.id.v_channel));
        VideoFocusActivity followed = (VideoFocusActivity) host.next();
        host.settle(0);
        assertEquals(3, ((GridView) followed.findViewById(R.id.gv)).getAdapter().getCount());
        host.tap(page.findViewById(R.id.tv_music));
        SameMusicActivity same = (SameMusicActivity) host.next();
        host.settle(0);
        assertEquals("夏日晚风", text(same.getWindow().getDecorView(), R.id.tv_name));
        // Two of the seeded clips use music id "1", the track of the page that was tapped.
        assertEquals(2, ((RecyclerView) same.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    /** Out of the screens' reach: logged out the feed's actions ask for a login; a like is undone; the last video says so. */
    @Test
    public void feedRules_loggedOutAsksForLogin_likeUndoes_lastVideoIsTold() {
        host.signIn("13800001201", "secret1");
        seed("first", "1", "", "0");
        seed("second", "1", "", "0");
        // Clears the login locally, so each action below has to open the login screen instead of
        // acting.
        YjhApplication.getInstance().setLoginInfo(null);
        RecyclerView rv = openFeed(null).findViewById(R.id.rv);
        for (int id : new int[]{R.id.iv_love, R.id.focus, R.id.v_gift, R.id.v_share}) {
            host.tap(rv.getChildAt(0).findViewById(id));
            assertEquals(LoginOrRegisterActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        }
        host.logIn("13800001201", "secret1");
        View page = rv.getChildAt(0);
        host.tap(page.findViewById(R.id.iv_love));
        assertEquals("1", text(page, R.id.tv_love));
        // A second tap undoes the like: the count goes back to 0 and no Relation record remains.
        host.tap(page.findViewById(R.id.iv_love));
        assertEquals("0", text(page, R.id.tv_love));
        assertTrue(host.api.records("Relation").isEmpty());
        // "first" is the oldest and therefore the last item. Swiping onto it shows it together
        // with the last-video toast.
        swipeUp(rv);
        assertEquals("first", text(rv.getChildAt(0), R.id.content));
        assertEquals("已经是最后一个视频了", ShadowToast.getTextOfLatestToast());
    }

    /** Refusals: a gift beyond the coins held, a blank comment, a video without text or channel; a private video stays the author's. */
    @Test
    public void refusals_giftWithoutCoinsBlankCommentUntitledVideo_andPrivateVideoHidden() throws IOException {
        host.signIn("13800001301", "secret1");
        seed("no coins", "1", "", "0");
        View page = ((RecyclerView) openFeed("13800001302").findViewById(R.id.rv)).getChildAt(0);
        host.tap(page.findViewById(R.id.v_gift));
        View gifts = shadowOf(host.app).getLatestPopupWindow().getContentView();
        // The new viewer's coins were never set, so even the first gift is refused and the gift
        // count stays 0.
        host.tap(giftCell(gifts, 0));
        host.tap(gifts.findViewById(R.id.v_send));
        assertEquals("米币不足", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(page, R.id.tv_gift));

        host.tap(page.findViewById(R.id.v_reply));
        host.tap(shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(R.id.input));
        PopupWindow add = shadowOf(host.app).getLatestPopupWindow();
        ((EditText) add.getContentView().findViewById(R.id.et)).setText("   ");
        host.tap(add.getContentView().findViewById(R.id.add));
        assertTrue(add.isShowing());
        assertTrue(host.api.records("ShortVideoComment").isEmpty());

        // Opens the publish screen directly with a 3000 ms clip as output and a second clip as its
        // thumbnail.
        Activity publish = host.start(new Intent(host.app, VideoPublishActivity.class).putExtra("from", 2)
                .putExtra("output", clip(3000, 0).getPath()).putExtra(VideoPublishActivity.KEY_PARAM_THUMBNAIL, clip(0, 0).getPath()));
        host.settle(0);
        host.tap(publish.findViewById(R.id.tv_right));
        assertEquals("输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.et)).setText("only mine");
        host.tap(publish.findViewById(R.id.tv_right));
        assertEquals("选择频道", ShadowToast.getTextOfLatestToast());
        // Both refusals stored nothing, so the only video is still the one seeded above.
        assertEquals(1, host.api.records("ShortVideo").size());
        host.tap(((ViewGroup) publish.findViewById(R.id.fl)).getChildAt(0).findViewById(R.id.tv));
        // Sets the video private through the popup's `no` button, which is stored as visible_type
        // "3".
        host.tap(publish.findViewById(R.id.v_secret));
        host.tap(shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(R.id.no));
        host.tap(publish.findViewById(R.id.tv_right));
        host.settle(1000);
        assertEquals("3", video("only mine").get("visible_type"));
        RecyclerView other = openFeed("13800001303").findViewById(R.id.rv);
        assertEquals(1, other.getAdapter().getItemCount());
        assertEquals("no coins", text(other.getChildAt(0), R.id.content));
    }

    // ---- helpers ----

    /** Publishes as the signed-in user through the app's own calls: an upload address, then the add. */
    private void seed(String text, String type, String city, String musicId) {
        // Needs a signed-in user, since the token comes from the current login info.
        NetWorker net = new NetWorker(this);
        String token = YjhApplication.getInstance().getLoginInfo().getToken();
        // A one-slot array, because the callback can only write to an effectively final local.
        String[] videoId = {null};
        net.videoUploadAuthGet(token, "clip.mp4", "clip.mp4", new JsonCallback<BaseModel<VideoUploadAuth>>() {
            @Override
            public void onSuccess(Response<BaseModel<VideoUploadAuth>> response) {
                videoId[0] = response.body().getInfor().getAli_video_id();
            }
        });
        // Waits until the callback has stored the upload's video id, which the add request needs.
        assertTrue(host.await(() -> videoId[0] != null));
        // Sends the add with the seeded type, text, city and music id. `host.call` supplies the
        // callback and waits on it.
        host.call(cb -> net.shortVideoAdd(token, type, text, videoId[0], "", "0", "", "", "", city, "", "", "1", musicId, "3", cb));
    }

    /** Signs up a viewer (or keeps the one signed in) and opens the home tab's feed past the first-run guide. */
    private VideoListView openFeed(String phone) {
        if (phone != null) host.signIn(phone, "secret1");
        MainActivity main = host.start(MainActivity.class);
        host.tap(main.findViewById(R.id.v_home));
        // Lets the home tab settle. If a popup with a next button is showing, it is the first-run
        // guide, and that button dismisses it.
        host.settle(600);
        PopupWindow guide = shadowOf(host.app).getLatestPopupWindow();
        if (guide.isShowing() && guide.getContentView().findViewById(R.id.v_next) != null) host.tap(guide.getContentView().findViewById(R.id.v_next));
        // Searches the window's view tree because the feed is a view inside the main activity
        // rather than a screen of its own.
        VideoListView feed = (VideoListView) find(main.getWindow().getDecorView(), VideoListView.class);
        assertNotNull(feed);
        return feed;
    }

    private void swipeUp(RecyclerView rv) {
        // A fling with positive y velocity scrolls toward later items. In j07 each fling followed
        // by a settle advances exactly one page.
        rv.fling(0, 4000);
        host.settle(1000);
    }

    /** A local video file the device reads as lasting the given time, with a frame at the given time. */
    private static File clip(int millis, long frameUs) throws IOException {
        // The file only has to exist and be non-empty, because duration and frames come from what
        // is registered for its path, not from its bytes.
        File file = File.createTempFile("clip", ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[256]);
        }
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        // `frameUs` is in microseconds, so a frame meant for 3000 ms is registered at 3,000,000.
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), frameUs, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        return file;
    }

    private Map<String, Object> video(String introduction) {
        // Returns the first stored video whose introduction matches. Throwing AssertionError makes
        // the test fail and names the missing text.
        for (Map<String, Object> v : host.api.records("ShortVideo")) if (introduction.equals(v.get("introduction"))) return v;
        throw new AssertionError("no video " + introduction);
    }

    private Map<String, Object> client(String phone) {
        // Clients are matched by username, which holds the phone number used to sign up.
        for (Map<String, Object> c : host.api.records("Client")) if (phone.equals(c.get("username"))) return c;
        throw new AssertionError("no client " + phone);
    }

    private static View giftCell(View pop, int index) {
        // Looks only at the first page of the gift pager, so `index` is a cell on that page.
        GridView gv = (GridView) find(((ViewPager) pop.findViewById(R.id.vp)).getChildAt(0), GridView.class);
        return gv.getChildAt(index);
    }

    private static GridView grid(FragmentPagerAdapter tabs, int index) {
        // Works only once the tab's fragment has been shown, since `getView()` is null before
        // that.
        return tabs.getItem(index).getView().findViewById(R.id.gv);
    }

    private static View row(PopupWindow pop, int index) {
        ListView lv = pop.getContentView().findViewById(R.id.lv);
        // Prefers the laid-out child. Otherwise it builds a fresh view from the adapter, whose
        // text matches the data but is not the view on screen.
        return lv.getChildAt(index) != null ? lv.getChildAt(index) : lv.getAdapter().getView(index, null, lv);
    }

    private static String text(View root, int id) {
        // Throws if the id is missing or not a TextView, which fails the test at the lookup.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View byText(View view, String text) {
        // Depth-first and in child order: the first TextView whose text matches exactly is
        // returned, or null if none does.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, Class<?> type) {
        // Same depth-first walk as `byText`, matching on the view's class or a subclass instead of
        // its text.
        if (type.isInstance(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
