/*
 * Shows the videos that use one piece of music. The music's id, name, cover, use count and audio
 * url arrive as intent extras. afterCreated fills the header, sets up a three-column grid and
 * requests page 0. When scrolling stops on the last item, videoListI fetches the next page, with
 * isLoading, canLoadMore and noMoreShowed preventing repeated requests and toasts. Tapping the
 * cover toggles a preview through VoicePlayer. The add button opens the recorder with a local copy
 * of the track, downloading it first into the music storage directory under the music id when no
 * copy exists.
 */
package com.brarano.ui.video;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.YjhConfig;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.model.ShortVideo;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.util.ImageWorker;
import com.brarano.util.VoicePlayer;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 同款音乐视频页
 */
public class SameMusicActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.iv_cover)
    CornerImageView ivCover;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * Read once from the intent in afterCreated; id serves both as the music filter for the list
     * request and as the file name base of the downloaded track.
     */
    private String id;
    private String name;
    private String cover;
    private String count;
    private String url;

    /**
     * page is the zero-based index sent to the server, and aidPage keeps the previous value so a
     * failed request can roll back, e.g. a scroll moves page from 2 to 3 and an error restores 2.
     */
    private int page = 0;
    private int aidPage = 0;

    private SameMusicVideoAdapter adapter;

    /**
     * isLoading blocks a second next-page request while one is running; canLoadMore turns false
     * once a page is shorter than the system page size or empty; noMoreShowed limits the
     * scroll-end "no more" toast to once per refresh.
     */
    private boolean isLoading;
    private boolean canLoadMore;
    private boolean noMoreShowed;

    /**
     * Records whether the last cover tap started playback, so the next tap stops it instead.
     */
    private boolean playing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_same_music;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        cover = getIntent().getStringExtra("cover");
        count = getIntent().getStringExtra("count");
        url = getIntent().getStringExtra("url");
        tvTitle.setText("");
        ivCover.setRadius(10);
        ImageWorker.loadPic(this, cover, R.mipmap.default_image, ivCover);
        tvName.setText(name);
        // String concatenation turns a missing count extra into the text "null" before the suffix.
        tvCount.setText(count + "人使用");
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a completely visible last item counts, so the next page is requested only
                // when the grid's end is fully on screen and scrolling has stopped.
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == manager.getItemCount() - 1) {
                    if (isLoading) {
                        return;
                    }
                    if (canLoadMore) {
                        // The old page is saved before incrementing so onError can undo the
                        // increment.
                        aidPage = page;
                        page++;
                        // Set before the request starts and cleared in onFinish, which runs after
                        // both success and failure.
                        isLoading = true;
                        videoListI();
                    } else {
                        if (!noMoreShowed) {
                            ToastUtils.showShort("没有更多了");
                            noMoreShowed = true;
                        }
                    }
                }
            }
        });
        adapter = new SameMusicVideoAdapter(this);
        adapter.setOnRvItemClickListener(new SameMusicVideoAdapter.OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(SameMusicActivity.this, VideoPlayActivity.class);
                intent.putExtra("from", 2);
                // The adapter's own list instance goes to the player along with the tapped index,
                // the current page and the music id.
                intent.putExtra("videos", adapter.getVideos());
                intent.putExtra("index", position);
                intent.putExtra("page", page);
                intent.putExtra("music_id", id);
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
        getList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any preview and resets the icon whenever the screen leaves the foreground.
        stopPlay();
        playing = false;
    }

    @OnClick({R.id.iv_back, R.id.iv_cover, R.id.v_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cover:
                if (playing) {
                    stopPlay();
                } else {
                    VoicePlayer.getInstance().playMusic(url);
                    ivPlay.setImageResource(R.mipmap.media_list_pause);
                }
                // Flipped after either branch, so each tap alternates between play and stop.
                playing = !playing;
                break;
            case R.id.v_add:
                // A user who is not logged in is sent to login, and the method returns without
                // downloading or recording.
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                    return;
                }
                // A previously downloaded track is reused when present; otherwise downloadI
                // fetches it and opens the recorder when it finishes.
                String localPath = getLocalPath();
                if (StringUtils.isTrimEmpty(localPath)) {
                    downloadI();
                } else {
                    toVideo(localPath);
                }
                break;
        }
    }

    private String getLocalPath() {
        // Returns null when the directory has no files or none matches. Matching ignores the
        // extension, so id "42" would match "42.mp3" or any other "42.*" file.
        List<File> files = FileUtils.listFilesInDir(YjhConfig.MUSIC_STORAGE_DIR);
        if (files.isEmpty()) {
            return null;
        }
        for (File file : files) {
            if (FileUtils.getFileNameNoExtension(file).equals(id)) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    private void toVideo(String path) {
        Intent intent = new Intent(this, VideoRecordActivity.class);
        intent.putExtra("from", 2);
        intent.putExtra("music", path);
        startActivity(intent);
    }

    /**
     * 停止播放
     */
    private void stopPlay() {
        VoicePlayer.getInstance().stopPlay();
        ivPlay.setImageResource(R.mipmap.media_list_play);
    }

    private void getList() {
        // Goes back to the first page, keeping the old page in aidPage so a failed refresh
        // restores it.
        aidPage = page;
        page = 0;
        videoListI();
    }

    private void videoListI() {
        // Sends the token, the music id as the only filter and the page number as a string,
        // leaving the other filters null.
        netWorker.shortVideoList(getToken(), null, id, null, null, Integer.toString(page),
                new JsonCallback<BaseModel<ListModel<ShortVideo>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<ShortVideo>>> response) {
                        ArrayList<ShortVideo> videos = response.body().getInfor().getListItems();
                        // Page 0 replaces the adapter's contents and later pages append. A page
                        // shorter than sys_pagesize is treated as the last one, e.g. with size 20
                        // a reply of 12 sets canLoadMore false.
                        if (page == 0) {
                            adapter.refreshData(videos);
                            if (videos.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                                canLoadMore = false;
                            } else {
                                canLoadMore = true;
                            }
                            // A fresh first page re-enables the scroll-end toast.
                            noMoreShowed = false;
                        } else {
                            if (videos.size() > 0) {
                                adapter.addMoreData(videos);
                                if (videos.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                                    canLoadMore = false;
                                } else {
                                    canLoadMore = true;
                                }
                            } else {
                                // An empty later page ends paging and shows the toast here
                                // directly.
                                canLoadMore = false;
                                ToastUtils.showShort("没有更多了");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<ListModel<ShortVideo>>> response) {
                        super.onError(response);
                        // Restores the page from before this request so the next attempt asks for
                        // the same page again.
                        page = aidPage;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Hides the initial loading bar after the first response and releases the
                        // isLoading guard.
                        bar.setVisibility(View.GONE);
                        isLoading = false;
                    }
                });
    }

    /**
     * 下载音乐文件
     */
    private void downloadI() {
        // The file is saved as the music id plus ".mp3" in the music directory, which is the name
        // getLocalPath later finds, and the request is tagged with this activity.
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback(YjhConfig.MUSIC_STORAGE_DIR, id + ".mp3") {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        // progressBar is shown at the start and dismissed in onFinish, which runs
                        // whether the download succeeds or fails.
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        File file = response.body();
                        // The recorder opens only after a successful download, using the saved
                        // file's absolute path.
                        toVideo(file.getAbsolutePath());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }
}
