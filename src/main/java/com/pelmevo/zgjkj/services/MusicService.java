/*
 * Runs audio playback in the background. A start intent carries a news id, and the service
 * restores the item from JSON cached in shared preferences or fetches it through ApiRepository,
 * then plays its URL in a MediaPlayer under an ongoing custom notification. In-app commands arrive
 * as local broadcasts to ActionReceiver, and notification buttons arrive as system broadcasts
 * (actions ending in "1") to ButtonBroadcastReceiver. The handlers share audioBean, mediaPlayer,
 * the static paused flag and the static notificationBuilder/remoteViews, which only
 * updateNotification creates. Results go out as local "ACTION_STATUS_MUSIC_*" broadcasts and
 * EventBus posts.
 */
package com.pelmevo.zgjkj.services;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.zixun.FrequencyActivity;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.HearHistoryBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zixun.AudioBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.eventbusclick.MusicAction;
import com.pelmevo.zgjkj.eventbusclick.MusicSuspensionEvent;
import com.pelmevo.zgjkj.utils.GsonUtils;
import com.pelmevo.zgjkj.utils.NotificationChannels;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.appmonitor.UsageTimer;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Implements OnCompletionListener so each freshly built player can hand itself to onCompletion,
 * which auto-advances to the next item.
 */
public class MusicService extends Service implements MediaPlayer.OnCompletionListener{


    /**
     * Registered with LocalBroadcastManager in onCreate and unregistered in onDestroy, so it only
     * sees broadcasts sent through the local manager, not system broadcasts.
     */
    private ActionReceiver actionReceiver = new ActionReceiver();
    private MediaPlayer mediaPlayer;
    /**
     * The current item. Every successful fetch assigns it before the URL check, so a rejected item
     * still replaces it and later next/previous ids come from the rejected item.
     */
    private AudioBean audioBean;
    /**
     * Screen reference held statically; both close commands finish that screen and null the field.
     */
    public static FrequencyActivity frequencyActivity;

    private Intent activityIntent;
    /**
     * Static and replaced on every updateNotification call; the load callbacks, pause and art
     * methods reuse whichever instance was built last.
     */
    static NotificationCompat.Builder notificationBuilder;
    static NotificationManager notificationManager;
    /**
     * Created lazily in startPlayback, started on each play, stopped on pause and asked to report
     * usage whenever the item changes or playback is closed.
     */
    private UsageTimer statsTracker;
    private AudioManager audioManager;
    /**
     * True only after pausePlayback. startPlayback uses it to choose between resuming the existing
     * player and building a new one, and onPrepared skips auto-start while it is set.
     */
    public static boolean paused;
    private String columnType = "";
    /**
     * Holds the subscription of the in-flight fetch; it is cleared before each new fetch, on pause
     * and in onDestroy, which disposes any request still pending.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Starts at 0, so the first start intent always differs from it and releases any player.
     */
    private int newsId;

    /**
     * Pauses on transient loss and on the exclusive-transient gain value. A full loss also
     * abandons focus. Gain and duck-able loss do nothing, so playback never resumes by itself
     * after focus returns.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    //重新获得焦点
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
                    pausePlayback();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    //短暂失去焦点
                    pausePlayback();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    //短暂失去焦点
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    pausePlayback();
                    audioManager.abandonAudioFocus(focusListener);
                    break;
            }
        }
    };

    /**
     * The "viewfrom" extra of the last start intent; "newsdetails" selects restoring the cached
     * item instead of fetching it.
     */
    private String viewFrom;
    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start request, including a restart with a null intent, goes through handleIntent;
        // the value returned is whatever the base Service implementation gives.
        handleIntent(intent);
        return super.onStartCommand(intent,Service.START_FLAG_REDELIVERY,startId);
    }

    @Override
    public void onCreate() {
        // Receivers are registered once per service instance here, so local commands are accepted
        // even before the first start intent is handled.
        super.onCreate();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        registerActionReceiver();
        registerButtonReceiver();
    }

    /**
     * Example: playing id 7, intent carries id 9, so the old player is released and paused is
     * cleared. A later startPlayback then builds a new player instead of resuming the released
     * one. An intent without "newsId" reads as -1 and also counts as a change.
     */
    private void handleIntent(Intent intent){
        if(intent == null){
            return;
        }
        viewFrom = intent.getStringExtra("viewfrom");
        if(newsId != intent.getIntExtra("newsId", -1)){
            if (mediaPlayer != null) {
                paused = false;
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        newsId = intent.getIntExtra("newsId", -1);
        columnType=intent.getStringExtra("columnType");
        // The "newsdetails" path does not start playback; it only republishes the cached item and
        // rebuilds the notification.
        if(StringUtils.isNotEmpty(viewFrom)&&viewFrom.equals("newsdetails")){
            loadSavedAudio();
        }else {
            fetchAudioFromServer();
        }

    }

    /**
     * Expects "frequency_news_id" to hold the JSON that an earlier successful load stored. It
     * copies the item into MusicPlayerManager, posts MusicSuspensionEvent(1), detaches the shared
     * player reference and rebuilds the notification without posting it to the foreground.
     */
    private void loadSavedAudio(){
        String savedAudioJson = ApplicationData.instance.sharedPrefs.getString("frequency_news_id", "");
        AudioBean audio = GsonUtils.fromJson(savedAudioJson,AudioBean.class);
        audioBean = audio;
        MusicPlayerManager.getInstance().setAudioId(audio.getId());
        MusicPlayerManager.getInstance().setColumnName(audio.getColumnName());
        MusicPlayerManager.getInstance().setTitle(audio.getTitle());
        MusicPlayerManager.getInstance().setNextId(audio.getNextId());
        com.ypy.eventbus.EventBus.getDefault().post(new MusicSuspensionEvent(1));
        clearPlayerView();
        updateNotification();
    }

    /**
     * Cancels earlier requests first, then loads newsId/columnType. The disposable is added on
     * subscription, so a later fetch, a pause or onDestroy cancels this request if it has not
     * answered yet.
     */
    private void fetchAudioFromServer() {
        if (disposables != null) {
            disposables.clear();
        }
        ApiRepository.getInstance()
                .fetchAudio(newsId, columnType)
                .subscribe(new NetGenericityObserver(this) {
                    @Override
                    public void onSuccess(Object data, String resultMessage) {
                        onAudioLoaded((AudioBean) data, resultMessage);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        if (MusicService.this.disposables != null) {
                            MusicService.this.disposables.add(disposable);
                        }
                    }

                    @Override
                    public void onFail(int resultCode, String resultMessage, NetResultBean result) {
                        ToastUtils.showToast(resultMessage);
                    }

                    public void onAudioLoaded(AudioBean resultBean, String resultMessage) {
                        audioBean = resultBean;
                        // Accepts only a non-empty URL containing ".mp3". For example, ".../a.m4a"
                        // is rejected with a toast and nothing is stored or played, yet audioBean
                        // already points at it.
                        if(audioBean != null && (StringUtils.isEmpty(audioBean.getAudioUrl()) || !audioBean.getAudioUrl().contains(".mp3"))){
                            ToastUtils.showToast(getApplicationContext(), "链接无效");
                            return;
                        }
                        Gson gson = new Gson();
                        String audio = gson.toJson(audioBean);
                        // Caches the item as JSON under the same key that loadSavedAudio and
                        // updateNotification read back.
                        ApplicationData.instance.sharedPrefs.put("frequency_news_id", audio);
                        MusicPlayerManager.getInstance().setAudioId(audioBean.getId());
                        MusicPlayerManager.getInstance().setColumnName(audioBean.getColumnName());
                        MusicPlayerManager.getInstance().setTitle(audioBean.getTitle());
                        MusicPlayerManager.getInstance().setNextId(audioBean.getNextId());
                        EventBusHelper.postEvent(10, audioBean);
                        // Starts the player before the notification exists for this item. The
                        // rebuild branch does not touch remoteViews, and the foreground
                        // notification is posted only later, from the album-art callback.
                        startPlayback();
                        updateNotification();
                    }
                });
    }

    private static RemoteViews remoteViews;

    /**
     * Builds a fresh builder and RemoteViews each call but does not post them. startForeground in
     * the play, pause, complete and art paths posts them later with setContent. The content
     * intent's id comes from the cached JSON rather than from audioBean.
     */
    private void updateNotification() {
        notificationManager = (NotificationManager) getBaseContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(getBaseContext(), NotificationChannels.musicChannelId);

        remoteViews = new RemoteViews(getBaseContext().getPackageName(), R.layout.message);
        String audioJson = ApplicationData.instance.sharedPrefs.getString("frequency_news_id", "");
        AudioBean audio = GsonUtils.fromJson(audioJson,AudioBean.class);
        activityIntent = new Intent(this, FrequencyActivity.class);
        activityIntent.putExtra("newsId", audio.getId());
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationBuilder.setAutoCancel(false);

        notificationBuilder.setSmallIcon(R.mipmap.app_logo);
        notificationBuilder.setContentTitle("悦听");
        if (audioBean != null) {
            notificationBuilder.setContentText(audioBean.getTitle());
        }
        notificationBuilder.setOngoing(true);
        // The pair of play/pause views is chosen from the static paused flag at build time.
        if (paused) {
            remoteViews.setViewVisibility(R.id.widget_pouse, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.widget_play, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.widget_play, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.widget_pouse, View.GONE);
        }

        //暂停
        Intent intent1 = new Intent("ACTION_OPT_MUSIC_PAUSE1");
        // Each button gets its own action and request code (1 to 4), so FLAG_UPDATE_CURRENT never
        // merges two buttons into one PendingIntent.
        PendingIntent pendingIntent1 = PendingIntent.getBroadcast(this,1,intent1,PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.widget_pouse, pendingIntent1);

        //播放
        Intent intent2 = new Intent("ACTION_OPT_MUSIC_PLAY1");
        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(this,2,intent2,PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.widget_play, pendingIntent2);

        //下一首
        Intent intent3 = new Intent("ACTION_OPT_MUSIC_NEXT1");
        PendingIntent pendingIntent3 = PendingIntent.getBroadcast(this,3,intent3,PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.widget_next, pendingIntent3);

        //关闭
        Intent intent5 = new Intent("ACTION_OPT_MUSIC_CLOSE1");
        PendingIntent pendingIntent5 = PendingIntent.getBroadcast(this,4,intent5,PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.widget_close, pendingIntent5);

        //用于内部跳转
        activityIntent.putExtra("from","NOtifi");//便于detail区分popu页
        // Request code 5 is shared with the load callbacks. Their FLAG_UPDATE_CURRENT calls
        // replace this intent's extras, so tapping the notification opens the newest item.
        PendingIntent contentIntent = PendingIntent.getActivity(this,5,activityIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(contentIntent);
    }

    /**
     * Handles an explicit item request. It reports usage under the requested id, cancels pending
     * fetches and loads the item, and the "devlog" lines log elapsed milliseconds since the click
     * at each stage. The callback relies on activityIntent and notificationBuilder from an earlier
     * updateNotification.
     */
    private void fetchAudioById(int id,String columType) {
        long l = System.currentTimeMillis();
        Log.d("devlog","SpecifyID: time:click "+l);
        if (statsTracker != null)
            statsTracker.reportUsage(id,columType);
        if (disposables != null) {
            disposables.clear();
        }

        ApiRepository.getInstance()

                .fetchAudio(id, columType)
                .subscribe(new NetGenericityObserver(this) {
                    @Override
                    public void onSuccess(Object data, String resultMessage) {
                        onAudioLoaded((AudioBean) data, resultMessage);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        if (MusicService.this.disposables != null) {
                            MusicService.this.disposables.add(disposable);
                        }
                    }

                    @Override
                    public void onFail(int resultCode, String resultMessage, NetResultBean result) {
                        ToastUtils.showToast(resultMessage);
                    }
                    public void onAudioLoaded(AudioBean resultBean, String resultMessage) {
                        audioBean = resultBean;
                        if(audioBean != null && (StringUtils.isEmpty(audioBean.getAudioUrl()) || !audioBean.getAudioUrl().contains(".mp3"))){
                            ToastUtils.showToast(getApplicationContext(), "链接无效");
                            return;
                        }
                        Gson gson = new Gson();
                        String audio = gson.toJson(resultBean);
                        ApplicationData.instance.sharedPrefs.put("frequency_news_id", audio);

                        MusicPlayerManager.getInstance().setAudioId(resultBean.getId());
                        MusicPlayerManager.getInstance().setColumnName(audioBean.getColumnName());
                        MusicPlayerManager.getInstance().setTitle(audioBean.getTitle());
                        MusicPlayerManager.getInstance().setNextId(audioBean.getNextId());
                        long al = System.currentTimeMillis();
                        Log.d("devlog","SpecifyID:post:start= time: "+(al-l));
                        EventBusHelper.postEvent(10, audioBean);
                        long pp = System.currentTimeMillis();
                        Log.d("devlog","SpecifyID:post:end= time: "+(pp-l));
                        // Sent while mediaPlayer is still the previous item's player, so any
                        // duration extra belongs to the old item, and only if that player is
                        // playing.
                        broadcastNext();
                        long play = System.currentTimeMillis();
                        Log.d("devlog","SpecifyID:play:start= time: "+(play-l));
                        // Forcing paused to false makes startPlayback discard the current player
                        // and build one for the new URL instead of resuming the old one.
                        paused=false;
                        startPlayback();
                        long suc = System.currentTimeMillis();
                        Log.d("devlog","SpecifyID:onSucceed:end= time: "+(suc-l));
                        // Repoints the content intent at the new id; request code 5 with
                        // FLAG_UPDATE_CURRENT overwrites the extras of the intent created in
                        // updateNotification.
                        activityIntent.putExtra("newsId", resultBean.getId());
                        activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        activityIntent.putExtra("from","NOtifi");//便于detail区分popu页
                        PendingIntent contentIntent = PendingIntent.getActivity(getBaseContext(),5,activityIntent,PendingIntent.FLAG_UPDATE_CURRENT);
                        notificationBuilder.setContentIntent(contentIntent);
                        long end = System.currentTimeMillis();
                        Log.d("devlog", "SpecifyID: time: "+(end-l));
                    }
                });
    }

    /**
     * Advances via the current item's nextId and columnType after reporting usage for the item
     * being left. It only runs when audioBean exists; skipToNext adds the nextId > 0 check.
     */
    private void playNext(){
        if(audioBean!=null){
            if (statsTracker != null)
                statsTracker.reportUsage(audioBean.getId(),audioBean.getColumnType());
            if (disposables != null) {
                disposables.clear();
            }

            ApiRepository.getInstance()
                    .fetchAudio(audioBean.getNextId(), audioBean.getColumnType())
                    .subscribe(new NetGenericityObserver(this) {
                        @Override
                        public void onSuccess(Object data, String resultMessage) {
                            onAudioLoaded((AudioBean) data, resultMessage);
                        }

                        @Override
                        public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                            if (MusicService.this.disposables != null) {
                                MusicService.this.disposables.add(disposable);
                            }
                        }

                        @Override
                        public void onFail(int resultCode, String resultMessage, NetResultBean result) {
                            ToastUtils.showToast(resultMessage);
                        }

                        public void onAudioLoaded(AudioBean resultBean, String resultMessage) {
                            audioBean = resultBean;
                            if(audioBean != null && (StringUtils.isEmpty(audioBean.getAudioUrl()) || !audioBean.getAudioUrl().contains(".mp3"))){
                                ToastUtils.showToast(getApplicationContext(), "链接无效");
                                return;
                            }
                            Gson gson = new Gson();
                            String audio = gson.toJson(audioBean);
                            ApplicationData.instance.sharedPrefs.put("frequency_news_id", audio);

                            MusicPlayerManager.getInstance().setAudioId(audioBean.getId());
                            MusicPlayerManager.getInstance().setColumnName(audioBean.getColumnName());
                            MusicPlayerManager.getInstance().setTitle(audioBean.getTitle());
                            MusicPlayerManager.getInstance().setNextId(audioBean.getNextId());

                            EventBusHelper.postEvent(10, audioBean);
                            // Broadcast before the new player exists, so the duration extra (when
                            // present) is the previous item's.
                            broadcastNext();
                            paused = false;
                            startPlayback();

                            activityIntent.putExtra("newsId", audioBean.getId());
                            activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activityIntent.putExtra("from","NOtifi");//便于detail区分popu页
                            PendingIntent contentIntent = PendingIntent.getActivity(getBaseContext(),5,activityIntent,PendingIntent.FLAG_UPDATE_CURRENT);
                            notificationBuilder.setContentIntent(contentIntent);

                        }
                    });
        }
    }


    /**
     * Mirrors playNext using preId and broadcastLast; MusicPlayerManager still receives the new
     * item's nextId, not its preId.
     */
    private void playPrevious(){
        if(audioBean!=null ){
            if (statsTracker != null)
                statsTracker.reportUsage(audioBean.getId(),audioBean.getColumnType());
            if (disposables != null) {
                disposables.clear();
            }
            ApiRepository.getInstance()
                    .fetchAudio(audioBean.getPreId(), audioBean.getColumnType())
                    .subscribe(new NetGenericityObserver(this) {
                        @Override
                        public void onSuccess(Object data, String resultMessage) {
                            onAudioLoaded((AudioBean) data, resultMessage);
                        }

                        @Override
                        public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                            if (MusicService.this.disposables != null) {
                                MusicService.this.disposables.add(disposable);
                            }
                        }

                        @Override
                        public void onFail(int resultCode, String resultMessage, NetResultBean result) {
                            ToastUtils.showToast(resultMessage);
                        }

                        public void onAudioLoaded(AudioBean resultBean, String resultMessage) {
                            audioBean = resultBean;
                            if(audioBean != null && (StringUtils.isEmpty(audioBean.getAudioUrl()) || !audioBean.getAudioUrl().contains(".mp3"))){
                                ToastUtils.showToast(getApplicationContext(), "链接无效");
                                return;
                            }
                            Gson gson = new Gson();
                            String audio = gson.toJson(audioBean);
                            ApplicationData.instance.sharedPrefs.put("frequency_news_id", audio);

                            MusicPlayerManager.getInstance().setAudioId(audioBean.getId());
                            MusicPlayerManager.getInstance().setColumnName(audioBean.getColumnName());
                            MusicPlayerManager.getInstance().setTitle(audioBean.getTitle());
                            MusicPlayerManager.getInstance().setNextId(audioBean.getNextId());

                            EventBusHelper.postEvent(10, audioBean);
                            broadcastLast();
                            paused = false;
                            startPlayback();

                            activityIntent.putExtra("newsId", audioBean.getId());
                            activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activityIntent.putExtra("from","NOtifi");//便于detail区分popu页
                            PendingIntent contentIntent = PendingIntent.getActivity(getBaseContext(),5,activityIntent,PendingIntent.FLAG_UPDATE_CURRENT);
                            notificationBuilder.setContentIntent(contentIntent);
                        }
                    });
        }
    }
    /**
     * Receives the notification buttons. Their PendingIntents are sent as system broadcasts, which
     * is why this receiver is registered with Context.registerReceiver rather than
     * LocalBroadcastManager. The previous-item action is accepted but deliberately ignored.
     */
    public class ButtonBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ACTION_OPT_MUSIC_PLAY1")) {
                startPlayback();
            } else if (action.equals("ACTION_OPT_MUSIC_PAUSE1")) {
                pausePlayback();
            } else if (action.equals("ACTION_OPT_MUSIC_LAST1")) {
                //通知栏不处理上一条
            } else if (action.equals("ACTION_OPT_MUSIC_NEXT1")) {
                skipToNext();
            } else if (action.equals("ACTION_OPT_MUSIC_SEEK_TO1")) {
                seekTo(intent);
            } else if (action.equals("ACTION_OPT_MUSIC_CLOSE1")) {
                // Unlike the in-app close, this keeps the service and player alive. It removes the
                // foreground notification, pauses and rewinds to the start and resets the buttons
                // to the play state.
                statsTracker.reportUsage(audioBean.getId(),audioBean.getColumnType());
                // Because paused is false after close, a later play command takes startPlayback's
                // rebuild branch and creates a new player from audioBean's URL instead of resuming
                // this one.
                paused = false;
                if (frequencyActivity != null) {
                    frequencyActivity.finish();
                    frequencyActivity = null;
                }

                // Removes the notification and leaves the foreground state while the service keeps
                // running; seekTo(0) leaves the paused player at the start.
                stopForeground(true);
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                    mediaPlayer.seekTo(0);
                }

                if (remoteViews !=null){
                    remoteViews.setViewVisibility(R.id.widget_play, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.widget_pouse, View.GONE);
                }

                broadcastClose();
                // The close is announced on EventBus, not as a local broadcast, so
                // ActionReceiver's own close branch is not triggered by this.
                com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
            }

        }
    }


    /**
     * Dispatches in-app commands sent through LocalBroadcastManager. Each action maps to one
     * playback method, and the only extras read are "newsId", "columnType" and the seek position.
     */
    class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ACTION_OPT_MUSIC_PLAY")) {
                startPlayback();
            } else if (action.equals("ACTION_OPT_MUSIC_Specify")) {
                // A missing "newsId" reads as -1 and the request is ignored. Otherwise the column
                // type from the intent replaces the field even when the extra is absent (null).
                int idTemp = intent.getIntExtra("newsId", -1);
                if (idTemp != -1) {
                    columnType = intent.getStringExtra("columnType");
                    fetchAudioById(idTemp,columnType);
                }
            } else if (action.equals("ACTION_OPT_MUSIC_TPLAY")) {
                // Only detaches the shared player from MusicPlayerManager and posts "SF_MUSIC_Vi";
                // playback itself continues.
                clearPlayerView();
            } else if (action.equals("ACTION_OPT_MUSIC_PAUSE")) {
                pausePlayback();
            } else if (action.equals("ACTION_OPT_MUSIC_LAST")) {
                skipToPrevious();
            } else if (action.equals("ACTION_OPT_MUSIC_NEXT")) {
                skipToNext();
            } else if (action.equals("ACTION_OPT_MUSIC_SEEK_TO")) {
                seekTo(intent);
            } else if (action.equals("ACTION_OPT_MUSIC_CLOSE")) {
                if (statsTracker != null)
                    statsTracker.reportUsage(audioBean.getId(),audioBean.getColumnType());
                paused = false;
                if (frequencyActivity != null) {
                    frequencyActivity.finish();
                    frequencyActivity = null;
                }

                // Unlike the notification close, this stops the service. onDestroy then releases
                // the player, resets MusicPlayerManager and unregisters both receivers.
                stopForegroundNotification();
                stopSelf();
            }else if (action.equals("ACTION_OPT_MUSIC_COMPLETE")) {
                statsTracker.reportUsage(audioBean.getId(),audioBean.getColumnType());
                remoteViews.setViewVisibility(R.id.widget_play, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.widget_pouse, View.GONE);
                notificationBuilder.setContent(remoteViews);
                startForeground(123456,notificationBuilder.build());
            }
        }
    }

    public void registerButtonReceiver(){
        // The filter also lists the previous-item and seek actions, although updateNotification
        // creates no buttons for them.
        buttonReceiver = new ButtonBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_OPT_MUSIC_PLAY1");
        intentFilter.addAction("ACTION_OPT_MUSIC_PAUSE1");
        intentFilter.addAction("ACTION_OPT_MUSIC_NEXT1");
        intentFilter.addAction("ACTION_OPT_MUSIC_LAST1");
        intentFilter.addAction("ACTION_OPT_MUSIC_SEEK_TO1");
        intentFilter.addAction("ACTION_OPT_MUSIC_CLOSE1");
        registerReceiver(buttonReceiver, intentFilter);
    }
    /**
     * Assigned in registerButtonReceiver during onCreate and unregistered in onDestroy.
     */
    private ButtonBroadcastReceiver buttonReceiver;

    private void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_OPT_MUSIC_PLAY");
        intentFilter.addAction("ACTION_OPT_MUSIC_TPLAY");
        intentFilter.addAction("ACTION_OPT_MUSIC_PAUSE");
        intentFilter.addAction("ACTION_OPT_MUSIC_NEXT");
        intentFilter.addAction("ACTION_OPT_MUSIC_LAST");
        intentFilter.addAction("ACTION_OPT_MUSIC_Specify");
        intentFilter.addAction("ACTION_OPT_MUSIC_SEEK_TO");
        intentFilter.addAction("ACTION_OPT_MUSIC_CLOSE");
        intentFilter.addAction("ACTION_OPT_MUSIC_COMPLETE");
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, intentFilter);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound: binding returns no interface.
        return null;
    }

    @Override
    public void onDestroy() {
        // Clears subscriptions first so no fetch callback runs on a destroyed service, then
        // removes the notification. MusicPlayerManager is reset only when a player existed; focus
        // is abandoned and both receivers are unregistered.
        super.onDestroy();
        if (disposables != null) {
            disposables.clear();
        }
        stopForeground(true);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            MusicPlayerManager.getInstance().reset();
        }

        if (audioManager != null) {
            audioManager.abandonAudioFocus(focusListener);
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver);

        unregisterReceiver(buttonReceiver);
    }

    /**
     * Drops MusicPlayerManager's reference without stopping or releasing the service's player,
     * then posts "SF_MUSIC_Vi".
     */
    private void clearPlayerView() {
        if (MusicPlayerManager.getInstance().getMediaPlayer() != null) {
            MusicPlayerManager.getInstance().setMediaPlayer((MediaPlayer) null);
        }

        com.ypy.eventbus.EventBus.getDefault().post("SF_MUSIC_Vi");
    }
    /**
     * Last values read from the player in broadcastStatus; when mediaPlayer is null they keep
     * their previous values, and they start at 0.
     */
    private int duration;
    private int position;
    /**
     * Requests audio focus on every call. A paused player is resumed; otherwise any player is
     * stopped, released and rebuilt from audioBean's URL. The play status and a history entry are
     * emitted on both paths and require audioBean to be non-null.
     */
    private void startPlayback() {
        if (statsTracker == null) {
            statsTracker = UsageTimer.create();
        }
        statsTracker.start();

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN);
        // With paused set but no player (e.g. after handleIntent released it), nothing resumes,
        // yet the play status and history entry below are still emitted.
        if (paused) {
            if (mediaPlayer != null) {
                mediaPlayer.start();
                paused = false;
                broadcastDuration(mediaPlayer.getDuration());

                // The resume path uses remoteViews and notificationBuilder from an earlier
                // updateNotification and reposts the same notification id 123456.
                remoteViews.setViewVisibility(R.id.widget_play, View.GONE);
                remoteViews.setViewVisibility(R.id.widget_pouse, View.VISIBLE);
                notificationBuilder.setContent(remoteViews);
                startForeground(123456,notificationBuilder.build());

                if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
                    // Tells the current video player, if any, that music has started.
                    VideoPlayerManager.getInstance().getCurrentPlayer().onMusicPlay();
                }
            }
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            // A failing data source releases the new player, clears the shared one (the old
            // player is already released) and returns before any status is broadcast or history
            // recorded.
            try {
                mediaPlayer.setDataSource(audioBean.getAudioUrl());
                // prepareAsync returns at once; the actual start happens in onPrepared once the
                // stream is ready.
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                MusicPlayerManager.getInstance().setMediaPlayer((MediaPlayer) null);
                ToastUtils.showToast(getApplicationContext(), "链接无效");
                return;
            }

            if (mediaPlayer != null) {
                //添加进度缓冲监听器
                mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        //将缓冲进度通过eventBus发送出去
                        com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("DATEPU_PRESESS", percent));
                    }
                });

                //跨界面传值
                MusicPlayerManager.getInstance().setMediaPlayer(mediaPlayer);

                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        //已暂停时不自动播放
                        if(paused){
                            return;
                        }
                        mediaPlayer.start();
                        paused = false;
                        int duration = mediaPlayer.getDuration();
                        broadcastDuration(duration);
                        if (audioBean != null) {
                            // The foreground notification for a freshly prepared item is posted
                            // only when this art load finishes, in updateNotificationArt.
                            loadAlbumArt(getApplicationContext(), audioBean.getIconUrl());
                        }

                    }
                });

                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        ToastUtils.showToast(getApplicationContext(), "播放失败");
                        com.ypy.eventbus.EventBus.getDefault().post("icon_anim_pause");
                        LocalBroadcastManager.getInstance(MusicService.this).sendBroadcast(new Intent("ACTION_STATUS_MUSIC_PAUSE"));
                        // Returning true marks the error as handled, so MediaPlayer does not
                        // follow it with onCompletion and no auto-advance happens after a failure.
                        return true;
                    }
                });
                mediaPlayer.setOnCompletionListener(this);
            }
        }

        // Reached on both branches even though the rebuilt player has not started yet. The
        // position and duration sent come from the player's current state or the previous cached
        // values.
        com.ypy.eventbus.EventBus.getDefault().post("icon_anim_play");
        broadcastStatus("ACTION_STATUS_MUSIC_PLAY");

        HearHistoryBean mHearHistoryBean = new HearHistoryBean();
        mHearHistoryBean.setId(audioBean.getId());
        mHearHistoryBean.setName(audioBean.getTitle());
        // Every call records a history entry, including plain resumes, so one item can gain
        // several entries.
        mHearHistoryBean.setType(1);
        mHearHistoryBean.setTime(System.currentTimeMillis());
        AppDataManager.getInstance().insertHearHistory(mHearHistoryBean);
    }


    @SuppressLint("StaticFieldLeak")
    public void loadAlbumArt(Context context,String imageUrl) {
        new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... params) {
                return loadBitmap(params);
            }

            protected Bitmap loadBitmap(String... params) {
                Bitmap bitmap = null;
                try {
                    if(StringUtils.isNotEmpty(params[0])) {
                        URL url = new URL(params[0]);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        try {
                            conn.setConnectTimeout(6000);
                            conn.setDoInput(true);
                            conn.setUseCaches(false);
                            conn.connect();

                            int responseCode = conn.getResponseCode();
                            // Only a 200 response is decoded; any other code, such as 404, leaves
                            // bitmap null and the notification keeps its previous image.
                            if (responseCode == 200) {
                                InputStream is = conn.getInputStream();
                                try {
                                    bitmap = BitmapFactory.decodeStream(is);
                                } finally {
                                    is.close();
                                }
                            }
                        } finally {
                            conn.disconnect();
                        }
                    }else {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo2,null);
                    }

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                onBitmapReady(bitmap);
            }

            protected void onBitmapReady(Bitmap bitmap) {
                updateNotificationArt(bitmap);
            }
        }.execute(imageUrl);
    }

    /**
     * A null bitmap keeps the previous cover. The views are forced to the playing state and posted
     * with startForeground under the same id 123456 used elsewhere, so each call replaces the one
     * notification.
     */
    public void updateNotificationArt(Bitmap bitmap) {
        if (audioBean != null)
            remoteViews.setTextViewText(R.id.widget_title, audioBean.getTitle());
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(R.id.widget_album,bitmap);
        }

        remoteViews.setViewVisibility(R.id.widget_play, View.GONE);
        remoteViews.setViewVisibility(R.id.widget_pouse, View.VISIBLE);
        notificationBuilder.setContent(remoteViews);
        startForeground(123456,notificationBuilder.build());
    }
    /**
     * Cancels any pending fetch first, so a response arriving after the pause cannot start a new
     * item. Without a player, nothing else happens and no pause status is broadcast.
     */
    private void pausePlayback() {

        if (disposables != null) {
            disposables.clear();
        }

        if (mediaPlayer != null) {
            statsTracker.stop();
            mediaPlayer.pause();
            paused = true;
            remoteViews.setViewVisibility(R.id.widget_play, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.widget_pouse, View.GONE);
            notificationBuilder.setContent(remoteViews);

            // Reposting with startForeground keeps the service in the foreground while paused,
            // with the views switched to the paused pair.
            startForeground(123456,notificationBuilder.build());
            com.ypy.eventbus.EventBus.getDefault().post("icon_anim_pause");
            broadcastStatus("ACTION_STATUS_MUSIC_PAUSE");
        }
    }

    private void stopForegroundNotification() {
        stopForeground(true);
    }

    private void skipToNext() {
        // A nextId of 0 or less means there is no next item, and only a toast is shown; e.g.
        // nextId 0 leaves the current item as it is.
        if (audioBean != null && audioBean.getNextId() > 0)
            playNext();
        else {
            ToastUtils.showToast(getApplicationContext(), "这是最后一条");
        }
    }

    private void skipToPrevious() {
        // Same rule for preId: only a positive id leads to a fetch.
        if (audioBean != null && audioBean.getPreId() > 0) {
            playPrevious();
        } else {
            ToastUtils.showToast(getApplicationContext(), "这是第一条");
        }
    }

    private void seekTo(Intent intent) {
        if (mediaPlayer != null) {
            // The extra is a position in milliseconds; when it is missing the default 0 rewinds to
            // the start. The same value is echoed through broadcastDrag.
            int duration = intent.getIntExtra("PARAM_MUSIC_SEEK_TO", 0);
            mediaPlayer.seekTo(duration);
            broadcastDrag(duration);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Announces completion, shows a toast and tries the next item. On the last item only the
        // "last" toast appears and the finished player stays as it is.
        broadcastComplete();
        ToastUtils.showToast(getApplicationContext(), "正在为您自动切换下一条");
        skipToNext();
    }


    private void broadcastComplete() {
        Intent intent = new Intent("ACTION_STATUS_MUSIC_COMPLETE");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastNext() {
        Intent intent = new Intent("ACTION_STATUS_MUSIC_NEXT");
        // The "music_duration" extra is present only while the current player is playing;
        // receivers must handle its absence.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                intent.putExtra("music_duration", mediaPlayer.getDuration());
            }
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastLast() {
        Intent intent = new Intent("ACTION_STATUS_MUSIC_LAST");
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                intent.putExtra("music_duration", mediaPlayer.getDuration());
            }
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastClose() {
        Intent intent = new Intent("ACTION_STATUS_MUSIC_CLOSE");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastDuration(int duration) {
        Intent intent = new Intent("ACTION_STATUS_MUSIC_DURATION");
        intent.putExtra("PARAM_MUSIC_DURATION", duration);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastDrag(int duration) {
        Intent intent = new Intent("ACTION_STATUS_MUSIC_DRAG");
        intent.putExtra("PARAM_MUSIC_DRAG", duration);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Only the play status carries position and duration; the pause status carries just the
     * action. The values are also stored in the duration/position fields for the next call.
     */
    private void broadcastStatus(String action) {
        Intent intent = new Intent(action);
        if (mediaPlayer != null) {
            duration = mediaPlayer.getDuration();
            position = mediaPlayer.getCurrentPosition();
        }
        if (action.equals("ACTION_STATUS_MUSIC_PLAY")) {
            intent.putExtra("PARAM_MUSIC_CURRENT_POSITION", position);
            intent.putExtra("PARAM_MUSIC_DURATION", duration);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
