/*
 * Plays the rows of one category and tag through a leanback playback glue and lists them in a
 * related row under the controls. onCreate picks the player adapter, builds VideoPlayerGlue with a
 * RepeatListener, requests audio focus and starts loader 2. That loader's PlaylistLoaderCallbacks
 * fills the shared Playlist, feeds the cursor to the related row and auto-starts the first row.
 * play() switches between a rotating image for audio and the video surface, resolves smb and ftp
 * addresses after starting LanService, and hands the url to the adapter. RepeatListener and
 * ItemSelectedListener work from the same Playlist and call back into play().
 */
package app.media.ui;

import a.m.b.z;
import app.util.M;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import adplay.menu.PlayFragment;
import androidx.leanback.app.VideoSupportFragmentGlueHost;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.CursorObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import app.data.mapper.PlayCursorMapper;
import app.data.mapper.Playlist;
import app.db.AdplayContract;
import app.player.ExoPlayerAdapter;
import app.player.MediaPlayerAdapter;
import app.player.VideoPlayerGlue;
import app.presenter.ItemPresenter;
import app.deviceid.Logger;
import com.zalvenor.adplay.R;
import com.zalvenor.adplay.lanshare.LanService;
import com.zalvenor.adplay.model.PlayBean;
import com.zalvenor.lib.base.BaseFragmentActivity;


/**
 * PlaybackFragment plays the items of a category and tag, and lists them in a related row.
 */
public class PlaybackFragment extends z {
    public String category;
    public String tag;
    /**
     * Holds the same Playlist object as repeatListener, so the rows this loader adds are the ones
     * onNext walks through.
     */
    public PlaylistLoaderCallbacks playlistLoader;
    public RepeatListener repeatListener;

    /**
     * Chosen in onCreate from the value M.a returns for "player". play() passes the url to it,
     * while start calls go through player.getPlayerAdapter().
     */
    public a.m.e.j playerAdapter;

    public VideoPlayerGlue player;

    /**
     * Related-row adapter. It takes the loader's cursor in onLoadFinished and lets go of it in
     * onLoaderReset.
     */
    public CursorObjectAdapter adapter;
    public Playlist playlist;

    /**
     * Built at construction, so this same listener object is the one passed to requestAudioFocus
     * in onCreate() and to abandonAudioFocus in onDestroy().
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener =
            new AudioFocusListener(this);

    /**
     * Null until play() gets an item with a non-empty url; while it is null, every loaded row is
     * passed to play().
     */
    public PlayBean currentBean;
    /**
     * Built on the first audio item and reused after that. It is cleared in onDestroyView, so a
     * new view builds a new one.
     */
    public RotateAnimation rotateAnimation;

    /**
     * Category and tag live only in these fields; onCreate copies them into the loader arguments.
     */
    public PlaybackFragment(String category, String tag) {
        this.category = category;
        this.tag = tag;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // player is built in onCreate, not in a view callback, so a view created again after this
        // keeps player null.
        player = null;
        playerAdapter = null;
        repeatListener = null;
        rotateAnimation = null;
    }

    @Override
    public void onDestroy() {
        ((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(audioFocusListener);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // player is null after onDestroyView(), so it is checked first.
        if (player != null && player.isPlaying()) {
            player.getPlayerAdapter().h();
            Ra.setAlpha(0.0f);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirror of onPause(). It plays and shows Ra again only when the player is not playing.
        if (player != null && !player.isPlaying()) {
            player.getPlayerAdapter().i();
            Ra.setAlpha(1.0f);
        }
    }

    /**
     * Unlike ImageFragment's version, this starts LanService with no check on the "smb" value. The
     * API 26 split is the same.
     */
    public final void startLanService() {
        Intent i = new Intent(getActivity(), LanService.class);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            getActivity().startForegroundService(i);
        }else {
            getActivity().startService(i);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // playlist, playlistLoader and repeatListener must exist before the glue and the loader
        // are set up, because those two receive them.
        playlist = new Playlist();
        playlistLoader = new PlaylistLoaderCallbacks(playlist, null);
        setBackgroundType(BG_NONE);
        // Here keys bring the controls up only for the "server" tag. play() also allows it for
        // audio items.
        setShowOrHideControlsOverlayOnUserInteraction("server".equals(tag));
        hideControlsOverlay(false);
        hideControlsOverlay(false);
        setControlsOverlayAutoHideEnabled(true);

        repeatListener = new RepeatListener(playlist);

        // Parses the string M.a returns for "player", with "0" passed as the third argument. A
        // value of 0 selects ExoPlayerAdapter and any other integer selects MediaPlayerAdapter; a
        // non-numeric string makes parseInt throw NumberFormatException.
        if(Integer.parseInt(M.a(getActivity(), "player", "0"))==0) {
            playerAdapter = new ExoPlayerAdapter(getActivity());
        }else {
            playerAdapter = new MediaPlayerAdapter(getActivity());
        }

        // The glue wraps playerAdapter, so the adapter must be chosen first.
        player = new VideoPlayerGlue(getActivity(), playerAdapter, repeatListener);
        player.setHost(new VideoSupportFragmentGlueHost(this));

        // Index 0 holds only until the first play(), which sets repeatAction from player.mode;
        // onLoadFinished copies that mode from the row it auto-starts.
        player.repeatAction.setIndex(0);

        player.setSeekEnabled(true);
        // Play now if prepared, otherwise once the player is prepared
        player.playWhenPrepared();
        player.mode = 0;

        int focusResult = ((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(audioFocusListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        // A refused request is only logged, and the rest of the setup still runs.
        if (focusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Logger.log(Log.INFO, null, "video player cannot obtain audio focus!");
        }

        ClassPresenterSelector mPresenterSelector = new ClassPresenterSelector();
        // Every row type added to mRowsAdapter needs a presenter here: the controls row and the
        // related row.
        mPresenterSelector.addClassPresenter(player.getControlsRow().getClass(), player.getPlaybackRowPresenter());
        mPresenterSelector.addClassPresenter(ListRow.class, new ListRowPresenter());

        ArrayObjectAdapter mRowsAdapter = new ArrayObjectAdapter(mPresenterSelector);

        // The controls row is added first, so it sits above the related row added further down.
        mRowsAdapter.add(player.getControlsRow());

        // PlayCursorMapper turns each cursor row into the item that ItemPresenter draws with the
        // item_play_video layout.
        CursorObjectAdapter mAdapter = new CursorObjectAdapter(new ItemPresenter(getActivity(), R.layout.item_play_video));
        PlayCursorMapper mapper = new PlayCursorMapper();
        mAdapter.setMapper(mapper);

        Bundle args = new Bundle();
        args.putString("category", category);
        args.putString("tag", tag);
        // 2 is the loader id that PlaylistLoaderCallbacks.onLoadFinished checks. For any
        // other value the rows are ignored.
        LoaderManager.getInstance(this).initLoader(2, args, playlistLoader);

        adapter = mAdapter;
        HeaderItem related = new HeaderItem(getString(R.string.related_videos));
        mRowsAdapter.add(new ListRow(related, adapter));

        // Leanback calls this listener when focus moves onto an item, not only on a click.
        setOnItemViewSelectedListener(new ItemSelectedListener());
        setAdapter(mRowsAdapter);
    }

    /**
     * The callback VideoPlayerGlue receives at construction. onRepeat picks the next step from
     * finishType, and onNext advances the shared playlist index.
     */
    public class RepeatListener implements VideoPlayerGlue.PlaybackCallback {
        public Playlist playlist;

        public RepeatListener(Playlist playlist) {
            this.playlist = playlist;
        }

        @Override
        public void onRepeat(int finishType) {
            Logger.log("onRepeat index:"+finishType);
            // finishType 0 calls the glue's playNext(), and 1 calls the adapter's i(). Value 2
            // behaves like 0 except at the last index: with 3 items and index 2, nothing is
            // called. Any other value does nothing.
            switch (finishType) {
                case 0:
                    getPlayer(PlaybackFragment.this).playNext();
                    break;
                case 1:
                    getPlayer(PlaybackFragment.this).getPlayerAdapter().i();
                    break;
                case 2:
                    if(getPlaylist(PlaybackFragment.this).index != getPlaylist(PlaybackFragment.this).size()-1) {
                        getPlayer(PlaybackFragment.this).playNext();
                    }
                    break;
                default:
                    break;
            }
        }

        /** Plays the playlist's next item, the first one again after the last. */
        @Override
        public void onNext() {
            // The size check avoids a % by zero. With 3 items and index 2, (2 + 1) % 3 gives 0.
            if (playlist.size() > 0) {
                playlist.index = (playlist.index + 1) % playlist.size();
                playFor(PlaybackFragment.this, playlist.get(playlist.index));
            }
        }
    };

    /**
     * Static accessors that the inner listeners and loader callbacks use to reach the given
     * fragment's fields and play().
     */
    public static String getCategory(PlaybackFragment fragment) {
        return fragment.category;
    }

    public static PlayBean getCurrentBean(PlaybackFragment fragment) {
        return fragment.currentBean;
    }

    public static void playFor(PlaybackFragment fragment, PlayBean bean) {
        fragment.play(bean);
    }

    public static VideoPlayerGlue getPlayer(PlaybackFragment fragment) {
        return fragment.player;
    }

    public static CursorObjectAdapter getAdapter(PlaybackFragment fragment) {
        return fragment.adapter;
    }

    public static Playlist getPlaylist(PlaybackFragment fragment) {
        return fragment.playlist;
    }

    /**
     * Selecting an item with a non-empty url plays it at once; any item that is not a PlayBean is
     * ignored.
     */
    private final class ItemSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(
                Presenter.ViewHolder itemViewHolder, Object item,
                RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof PlayBean) {
                PlayBean bean = (PlayBean) item;
                if (!TextUtils.isEmpty(bean.url)) {
                    playFor(PlaybackFragment.this, bean);
                }
            }
        }
    }

    /**
     * The display is switched before the url check. An item with an empty url therefore still
     * toggles between image and surface, but it leaves currentBean and the playing source as they
     * were.
     */
    public final void play(PlayBean bean) {
        Logger.log(bean.toString());
        // Audio items let user keys toggle the controls whatever tag onCreate saw, and they turn
        // Ra around its centre once every 8 seconds while hiding the video surface. Other items
        // reverse both alphas.
        if(bean.type.contains("audio")) {
            setShowOrHideControlsOverlayOnUserInteraction(true);
            hideControlsOverlay(false);
            if(rotateAnimation == null) {
                rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5F,
                        Animation.RELATIVE_TO_SELF, 0.5F);
                LinearInterpolator lin = new LinearInterpolator();
                rotateAnimation.setInterpolator(lin);
                rotateAnimation.setDuration(8000);//设置动画持续时间
                rotateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
                rotateAnimation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
                rotateAnimation.setStartOffset(10);//执行前的等待时间
                Ra.setImageResource(R.drawable.moren_music_play);
                Ra.setAnimation(rotateAnimation);
            }
            // Each audio item restarts the one shared animation object rather than building a new
            // one.
            Ra.startAnimation(rotateAnimation);
            Ra.setAlpha(1.0f);
            getSurfaceView().setAlpha(0.0f);
        } else {
            Ra.setAlpha(0.0f);
            getSurfaceView().setAlpha(1.0f);
        }
        if(TextUtils.isEmpty(bean.url)) {
            return;
        }
        currentBean = bean;
        String url;
        // smb and ftp urls start LanService first and are rewritten by the matching M call; all
        // other urls are used unchanged.
        if (bean.url.startsWith("smb")) {
            startLanService();
            url = M.smbProxyUrl(bean.url);
        } else if (bean.url.startsWith("ftp")) {
            startLanService();
            url = M.ftpProxyUrl(bean.url);
        } else {
            url = bean.url;
        }
        if(Logger.DEBUG) {
            // The address shows as the subtitle only while Logger.DEBUG is set.
            player.setSubtitle(url);
        }
        String text = bean.text;
        player.setTitle(text);

        playerAdapter.a(url);
        // repeatAction shows player.mode, which onLoadFinished copies only from the row it
        // auto-starts.
        player.repeatAction.setIndex(player.mode);
        player.getPlayerAdapter().i();
    }

    /**
     * Callbacks for loader id 2. They refill the Playlist in cursor order, auto-start the first
     * row with a url and hand the cursor to the related row.
     */
    protected class PlaylistLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
        public final Playlist playlist;
        public final PlayCursorMapper cursorMapper = new PlayCursorMapper();;

        public PlaylistLoaderCallbacks(Playlist playlist, AudioFocusListener audioFocusListener) {
            this.playlist = playlist;
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            String category = args.getString("category");
            String tag = args.getString("tag");
            // Same four-placeholder query as the other fragments: "0" for able, then the category,
            // the tag, and "TEMP" as the url to leave out.
            return new CursorLoader(getActivity(),
                    AdplayContract.AdplayColumns.adplayUri,
                    null,
                    "able = ? and category = ? and tag = ? and url != ?",
                    new String[]{"0", category, tag, "TEMP"},
                    null);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            if(data != null && data.moveToFirst()) {
                if(loader.getId() == 2) {
                    // Clearing first makes each delivered cursor replace the list rather than add
                    // to it.
                    playlist.items.clear();
                    do {
                        PlayBean bean = (PlayBean) cursorMapper.c(data);
                        // A continue in a do-while jumps to the moveToNext() test, so this row is
                        // left out of the playlist.
                        if("TEMP".equals(bean.url)) {
                            continue;
                        }
                        playlist.items.add(bean);
                        // Once play() records a bean with a url, later rows are only added to the
                        // list. The mode is copied just before the call so that play() applies it.
                        if(getCurrentBean(PlaybackFragment.this) == null) {
                            getPlayer(PlaybackFragment.this).mode = bean.mode;
                            // Auto start
                            playFor(PlaybackFragment.this, bean);
                        }

                    } while (data.moveToNext());

                    // The adapter reads the cursor by position, so it does not matter that the
                    // cursor sits past the last row after the loop.
                    getAdapter(PlaybackFragment.this).changeCursor(data);
                }
            } else {
                if(getActivity() instanceof BaseFragmentActivity) {
                    // A null or empty result removes the category from PlayFragment.frameLayouts
                    // and passes this fragment to the host's removeFragment().
                    PlayFragment.frameLayouts.remove(getCategory(PlaybackFragment.this));
                    ((BaseFragmentActivity) getActivity()).removeFragment(PlaybackFragment.this);
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
            // Drops the related row's hold on the cursor before the loader closes it.
            getAdapter(PlaybackFragment.this).changeCursor(null);
        }

    }
}
