/*
 * Rows of a music list (a category, the favourites, the hot list, search results): cover, name,
 * author, duration and a heart. The heart stores the row's track in the public mMusic field and
 * asks the screen to add it to or remove it from the favourites. The row the user tapped (clicked
 * flag) shows a use button: it hands the track's local file, downloaded first into the music
 * folder as <id>.mp3 when it is not there yet, to the recorder or editor as a MUSIC_SELECTED
 * event, which also closes the music screens.
 */
package com.brarano.ui.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.YjhConfig;
import com.brarano.model.Music;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.brarano.util.ImageWorker;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MusicLvAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Music> ms;
    private OnOperateListener operateListener;

    /**
     * The track whose heart was tapped last; the screen's love requests act on it.
     */
    public Music mMusic;

    public MusicLvAdapter(Context context, ArrayList<Music> ms) {
        this.context = context;
        this.ms = ms;
    }

    public void setOperateListener(OnOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    @Override
    public int getCount() {
        return ms.size();
    }

    @Override
    public Object getItem(int position) {
        return ms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lvitem_music, parent, false);
        }
        Music music = ms.get(position);
        ImageWorker.loadPic(context, music.getCover(), R.mipmap.default_image, (ImageView) convertView.findViewById(R.id.cover));
        ((TextView) convertView.findViewById(R.id.name)).setText(music.getName());
        ((TextView) convertView.findViewById(R.id.author)).setText(music.getAuthor());
        ((TextView) convertView.findViewById(R.id.duration)).setText(music.getDuration());

        TextView love = convertView.findViewById(R.id.love);
        final boolean loved = "1".equals(music.getIs_love());
        love.setText(loved ? "已收藏" : "收藏");
        love.setSelected(loved);
        love.setTag(music);
        love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMusic = (Music) v.getTag();
                if (operateListener == null) {
                    return;
                }
                if ("1".equals(mMusic.getIs_love())) {
                    operateListener.loveRemove();
                } else {
                    operateListener.loveAdd();
                }
            }
        });

        TextView use = convertView.findViewById(R.id.use);
        use.setVisibility(music.isClicked() ? View.VISIBLE : View.GONE);
        use.setTag(music);
        use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useMusic((Music) v.getTag());
            }
        });
        return convertView;
    }

    private void useMusic(Music music) {
        // The file is named after the track's id, which is what the publish screen reads back as
        // the music id.
        File local = new File(YjhConfig.MUSIC_STORAGE_DIR, music.getId() + ".mp3");
        if (local.exists()) {
            EventBus.getDefault().post(new EventModel(EventType.MUSIC_SELECTED, local.getAbsolutePath()));
            return;
        }
        ToastUtils.showShort("正在下载音乐...");
        OkGo.<File>get(music.getFile_url())
                .tag(context)
                .execute(new FileCallback(YjhConfig.MUSIC_STORAGE_DIR, music.getId() + ".mp3") {
                    @Override
                    public void onSuccess(Response<File> response) {
                        EventBus.getDefault().post(new EventModel(EventType.MUSIC_SELECTED, response.body().getAbsolutePath()));
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        ToastUtils.showShort("音乐下载失败");
                    }
                });
    }

    public interface OnOperateListener {
        void loveAdd();

        void loveRemove();
    }
}
