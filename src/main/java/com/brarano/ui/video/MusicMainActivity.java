/*
 * Picks background music for the recorder and the editor (both start it and listen for the
 * MUSIC_SELECTED event it ends with). Shows the music categories (musicType), each opening
 * MusicListActivity with its "id" and its name as "type", an entry to the favourites
 * (MusicLoveActivity), and the hot tracks. Tapping a hot track plays it and offers its use button;
 * the heart adds it to or removes it from the favourites. Any MUSIC_SELECTED closes this screen,
 * and playing stops when it is left.
 */
package com.brarano.ui.video;

import android.content.Intent;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.model.Music;
import com.brarano.model.TypeModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.brarano.util.VoicePlayer;
import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Two lists drive the screen: typeI fills types for the category grid and hotI fills ms for the
 * track list, and each request clears its list and refreshes the adapter that reads it. The track
 * adapter reports heart taps through its listener, and loveI changes the track's love flag only
 * after the server accepts. Row taps switch which track plays and which row shows its use button.
 * The screen registers with EventBus at the end of afterCreated and unregisters in onDestroy, so
 * it can close itself whichever list the selection came from.
 */
public class MusicMainActivity extends YjhActivity {

    /**
     * TypeAdapter reads this list directly, and the grid's click handler indexes it by the tapped
     * position, so its order must match what the grid shows.
     */
    private ArrayList<TypeModel> types = new ArrayList<>();
    /**
     * The same list instance is handed to MusicLvAdapter, so hotI refills it with clear and
     * addAll; assigning a new list here would leave the adapter drawing the old one.
     */
    private ArrayList<Music> ms = new ArrayList<>();
    private TypeAdapter typeAdapter;
    private MusicLvAdapter adapter;
    private TextView vEmpty;
    private ProgressBar bar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_main;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        ((TextView) findViewById(R.id.tv_title)).setText("选择音乐");
        vEmpty = findViewById(R.id.v_empty);
        bar = findViewById(R.id.bar);
        // Only the back arrow and the favourites entry use this listener, so any id other than
        // tv_love means back.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_love) {
                    ActivityUtils.startActivity(MusicLoveActivity.class);
                } else {
                    finish();
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(click);
        findViewById(R.id.tv_love).setOnClickListener(click);

        GridView gv = findViewById(R.id.gv);
        typeAdapter = new TypeAdapter(this);
        gv.setAdapter(typeAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TypeModel type = types.get(position);
                Intent intent = new Intent(MusicMainActivity.this, MusicListActivity.class);
                intent.putExtra("id", type.getId());
                intent.putExtra("type", type.getName());
                startActivity(intent);
            }
        });

        ListView lv = findViewById(R.id.lv);
        adapter = new MusicLvAdapter(this, ms);
        lv.setAdapter(adapter);
        // The adapter stores the tapped row's track in mMusic before it calls loveAdd or
        // loveRemove, so reading mMusic inside these callbacks gets the right track.
        adapter.setOperateListener(new MusicLvAdapter.OnOperateListener() {
            @Override
            public void loveAdd() {
                loveI(adapter.mMusic, true);
            }

            @Override
            public void loveRemove() {
                loveI(adapter.mMusic, false);
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The current track is stopped before the new one starts, so only one plays at a
                // time.
                VoicePlayer.getInstance().stopPlay();
                // Clearing every flag first keeps the use button on a single row: after tapping
                // row 0 and then row 2, row 0 is false, row 2 is true, and the redraw hides row
                // 0's button.
                for (Music music : ms) {
                    music.setClicked(false);
                }
                Music music = ms.get(position);
                music.setClicked(true);
                adapter.notifyDataSetChanged();
                VoicePlayer.getInstance().playMusic(music.getPlay_url());
            }
        });

        typeI();
        // The bar is shown just before the hot request and hidden in its onFinish.
        bar.setVisibility(View.VISIBLE);
        hotI();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping in onPause also silences playback when the favourites or a category list opens
        // over this screen.
        VoicePlayer.getInstance().stopPlay();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel model) {
        // The adapter posts MUSIC_SELECTED once the file is ready, and the screens above this one
        // receive it too, so every music screen closes at the same time.
        if (model.getType() == EventType.MUSIC_SELECTED) {
            finish();
        }
    }

    private void typeI() {
        netWorker.musicType(new JsonCallback<BaseModel<ListModel<TypeModel>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<TypeModel>>> response) {
                // Clearing first means repeated calls replace the categories rather than duplicate
                // them.
                types.clear();
                types.addAll(response.body().getInfor().getListItems());
                typeAdapter.notifyDataSetChanged();
            }
        });
    }

    private void hotI() {
        netWorker.musicList(getToken(), null, "1", null, "0", new JsonCallback<BaseModel<ListModel<Music>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<Music>>> response) {
                ms.clear();
                ms.addAll(response.body().getInfor().getListItems());
                adapter.notifyDataSetChanged();
                // The empty view changes only on success; after a failed request it keeps whatever
                // state it had.
                vEmpty.setVisibility(ms.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                bar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The track is captured as a final parameter, so a later heart tap that changes adapter.mMusic
     * does not redirect this request's result.
     */
    private void loveI(final Music music, final boolean love) {
        JsonCallback<BaseModel<Void>> callback = new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // The flag is set to "1" or "0" locally, so the redraw shows the new heart state
                // without reloading the list.
                music.setIs_love(love ? "1" : "0");
                adapter.notifyDataSetChanged();
            }
        };
        if (love) {
            netWorker.musicLoveAdd(getToken(), music.getId(), callback);
        } else {
            netWorker.musicLoveRemove(getToken(), music.getId(), callback);
        }
    }

    /**
     * An inner class, so it reads the outer types list instead of keeping its own copy.
     */
    private class TypeAdapter extends BaseAdapter {
        private Context context;

        TypeAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return types.size();
        }

        @Override
        public Object getItem(int position) {
            return types.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.gvitem_music_type, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.name)).setText(types.get(position).getName());
            return convertView;
        }
    }
}
