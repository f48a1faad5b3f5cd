/*
 * Runs a started service that publishes a post, either with local pictures or linked to a news
 * item, and reports progress through MicroSaidDataStore and EventBus. The two static starters pack
 * extras into an Intent, and onStartCommand chooses a path from the "from" extra. Picture posts go
 * through prepareAndUpload, which compresses non-GIF images one at a time with Luban on a
 * Handler-driven queue. uploadFiles then sends the images and records the returned URLs per
 * picture, and publishMoment sends the post. Text-only and news posts call publishMoment directly.
 * Failure branches set send status 1, post CommentEvent 65540 with the pubtime and update the
 * stored post; success deletes the stored draft and posts 65539.
 */
package com.pelmevo.zgjkj.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelmevo.zgjkj.beans.MicroSaidServiceBean;
import com.pelmevo.zgjkj.beans.friends.MicroSaidBean.DatasBean;
import com.pelmevo.zgjkj.beans.friends.MicroSaidBean.DatasBean.News;
import com.pelmevo.zgjkj.beans.friends.MicroSaidBean.DatasBean.PictureBean;
import com.pelmevo.zgjkj.beans.friends.MicroSaidBean.DatasBean.Topic;
import com.pelmevo.zgjkj.beans.friends.UploadBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.data.MicroSaidDataStore;
import com.pelmevo.zgjkj.eventbusclick.CommentEvent;
import com.pelmevo.zgjkj.request.RequestCallback;
import com.pelmevo.zgjkj.utils.ContentTextUtils;
import com.pelmevo.zgjkj.nohttp.HttpRequester;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SendFriendsService extends Service {
    /**
     * Shared between the compression callback, which rebuilds it just before calling uploadFiles,
     * and the upload callbacks, which clear it; the all-GIF path in prepareAndUpload uses a local
     * list of the same name instead.
     */
    private ArrayList<File> compressedFiles = new ArrayList<>();
    private Gson gson;
    /**
     * Zero for picture posts and the server news id for news posts; publishMoment sends it only
     * for beans of type 1.
     */
    private int newsId;
    /**
     * Holds the "falsg" extra; when it is 0 the post and its pictures are inserted into
     * MicroSaidDataStore before sending, while other values skip those inserts.
     */
    private int saveToDb = 0;
    /**
     * Replaced on every start command, then read to copy the anonymous id, classify id and topic
     * into each new bean.
     */
    private MicroSaidServiceBean serviceBean;

    /**
     * The bean travels as a Serializable extra, and onStartCommand casts it back to
     * MicroSaidServiceBean.
     */
    public static void startWithPictures(Context context, ArrayList list, String content, long time, int falsg,
                                         MicroSaidServiceBean bean) {
        Intent intent = new Intent(context, SendFriendsService.class);
        intent.putExtra("from", "from_weishuomian");
        intent.putStringArrayListExtra("mFilePath", list);
        intent.putExtra("content", content);
        intent.putExtra("time", time);
        intent.putExtra("falsg", falsg);
        intent.putExtra("SERVICE_BEAN", bean);
        context.startService(intent);
    }

    /**
     * No "SERVICE_BEAN" or "falsg" extra is put here, so onStartCommand uses a default
     * MicroSaidServiceBean and a saveToDb of 0.
     */
    public static void startFromPop(Context context, long time, int newsId, String content, String image,
                                    String newsTitle, int newsType,
                                    String imageSize) {
        Intent intent = new Intent(context, SendFriendsService.class);
        intent.putExtra("from", "from_pop");
        intent.putExtra("newsId", newsId);
        intent.putExtra("content", content);
        intent.putExtra("time", time);
        intent.putExtra("service_imgeurl", image);
        intent.putExtra("service_title", newsTitle);
        intent.putExtra("service_newsType", newsType);
        intent.putExtra("service_imagesize", imageSize);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as the system can pass on a restart, skips all work and only returns the
        // default result.
        if (intent != null) {
            String from = intent.getStringExtra("from");
            Serializable serializable = intent.getSerializableExtra("SERVICE_BEAN");
            if (serializable != null) {
                this.serviceBean = (MicroSaidServiceBean) serializable;
            } else {
                this.serviceBean = new MicroSaidServiceBean();
            }
            if (StringUtils.isNotEmpty(from)) {
                String content;
                if (from.equals("from_weishuomian")) {
                    ArrayList<String> mFilePath = intent.getStringArrayListExtra("mFilePath");
                    if (mFilePath == null) {
                        mFilePath = new ArrayList();
                    }
                    long time = intent.getLongExtra("time", 0);
                    content = intent.getStringExtra("content");
                    this.saveToDb = intent.getIntExtra("falsg", 0);
                    this.newsId = 0;
                    // Empty content with pictures also goes to prepareAndUpload. For example, two
                    // paths, empty content and time 1000 take the second branch. A non-positive
                    // time, or neither pictures nor content, does nothing.
                    if (!TextUtils.isEmpty(content) && mFilePath.size() > 0 && time > 0) {
                        prepareAndUpload(mFilePath, time, content);
                    } else if (mFilePath.size() > 0 && StringUtils.isEmpty(content) && time > 0) {
                        prepareAndUpload(mFilePath, time, content);
                    } else if (mFilePath.size() == 0 && !TextUtils.isEmpty(content) && time > 0) {
                        // A text-only post is type 0 and is sent with a null picture list.
                        DatasBean bean = new DatasBean();
                        bean.setType(0);
                        bean.setPubtime(Long.valueOf(time));
                        bean.setContent(ContentTextUtils.toLocalContent(content));
                        bean.setHeadimg("");
                        // New beans start at status 2; every failure handler below sets it to 1.
                        bean.setSendstatus(2);
                        bean.setAnonymous(this.serviceBean.getAnonymousId());
                        bean.setClassifyId(this.serviceBean.getClassifyId());
                        bean.setTopicDb(new Topic(this.serviceBean.getTopicId(), this.serviceBean.getTopicContent()));
                        if (this.saveToDb == 0) {
                            MicroSaidDataStore.getInstance().insertMicroSaid(bean);
                        }
                        // Subscribers receive the bean as event 65542 before the network call
                        // starts.
                        EventBus.getDefault().post(new CommentEvent(65542, bean));
                        publishMoment(bean.getContent(), null, bean);
                        // This early return gives the same result as falling through to the final
                        // return.
                        return super.onStartCommand(intent, flags, startId);
                    } else {
                        return super.onStartCommand(intent, flags, startId);
                    }
                } else if (from.equals("from_pop")) {
                    long data = intent.getLongExtra("time", 0);
                    content = intent.getStringExtra("content");
                    // This id is kept in the field so that publishMoment can send it, because this
                    // bean has type 1.
                    this.newsId = intent.getIntExtra("newsId", 0);
                    String imageUrl = intent.getStringExtra("service_imgeurl");
                    String newsTitle = intent.getStringExtra("service_title");
                    int newsType = intent.getIntExtra("service_newsType", 0);
                    String imageSize = intent.getStringExtra("service_imagesize");
                    // startFromPop puts no "falsg" extra, so this is normally 0 and the post is
                    // stored locally.
                    this.saveToDb = intent.getIntExtra("falsg", 0);
                    // An empty picture list is sent with news posts, unlike the null sent for
                    // text-only posts.
                    ArrayList<String> files = new ArrayList();
                    DatasBean microSaid = new DatasBean();
                    News news = new News();
                    microSaid.setType(1);
                    news.setId(this.newsId);
                    news.setImgurl(imageUrl);
                    news.setTitle(newsTitle);
                    news.setNewstype(newsType);
                    // The image size string is stored in the news label only when it is non-empty.
                    if (StringUtils.isNotEmpty(imageSize)) {
                        news.setLabel(imageSize);
                    }
                    microSaid.setNews(news);
                    microSaid.setPubtime(Long.valueOf(data));
                    if (TextUtils.isEmpty(content)) {
                        microSaid.setContent("");
                    } else {
                        microSaid.setContent(ContentTextUtils.toLocalContent(content));
                    }
                    microSaid.setHeadimg("");
                    microSaid.setSendstatus(2);
                    microSaid.setAnonymous(this.serviceBean.getAnonymousId());
                    microSaid.setClassifyId(this.serviceBean.getClassifyId());
                    microSaid.setTopicDb(new Topic(this.serviceBean.getTopicId(), this.serviceBean.getTopicContent()));
                    if (this.saveToDb == 0) {
                        MicroSaidDataStore.getInstance().insertMicroSaid(microSaid);
                    }
                    EventBus.getDefault().post(new CommentEvent(65542, microSaid));
                    publishMoment(microSaid.getContent(), files, microSaid);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * taskQueue holds pending CompressTask runnables, strings collects compressed paths in
     * completion order, and gif maps each GIF's original index to its path. A GIF is any path
     * containing ".gif", and the match is case-sensitive.
     */
    private void prepareAndUpload(final List<String> mFilePath, long time, String content) {
        final LinkedList taskQueue = new LinkedList();
        final List<String> strings = new ArrayList();
        final Map<Integer, String> gif = new LinkedHashMap();
        final DatasBean microSaid = new DatasBean();
        microSaid.setType(0);
        microSaid.setPubtime(Long.valueOf(time));
        microSaid.setAnonymous(this.serviceBean.getAnonymousId());
        microSaid.setClassifyId(this.serviceBean.getClassifyId());
        microSaid.setTopicDb(new Topic(this.serviceBean.getTopicId(), this.serviceBean.getTopicContent()));
        if (TextUtils.isEmpty(content)) {
            microSaid.setContent("");
        } else {
            microSaid.setContent(ContentTextUtils.toLocalContent(content));
        }
        microSaid.setHeadimg("");
        microSaid.setSendstatus(2);
        // Each picture row is stored with status 1 and its list position and pubtime. uploadFiles
        // later writes status 0 and the server URL for the same pubtime and position.
        if (this.saveToDb == 0) {
            MicroSaidDataStore.getInstance().insertMicroSaid(microSaid);
            List<String> path = new ArrayList();
            for (int i = 0; i < mFilePath.size(); i++) {
                DatasBean.PictureBean bean = new DatasBean.PictureBean();
                bean.setPath(mFilePath.get(i));
                if (mFilePath.get(i).contains(".gif")) {
                    gif.put(Integer.valueOf(i), mFilePath.get(i));
                }
                bean.setPictureStatus(1);
                bean.setPubtime(time);
                bean.setPosition(i);
                MicroSaidDataStore.getInstance().insertPicture(bean);
                path.add(mFilePath.get(i));
            }
            microSaid.setImgs(path);
        } else {
            List<String> paths = new ArrayList();
            for (int i = 0; i < mFilePath.size(); i++) {
                paths.add(mFilePath.get(i));
                if (mFilePath.get(i).contains(".gif")) {
                    gif.put(Integer.valueOf(i), mFilePath.get(i));
                }
            }
            microSaid.setImgs(paths);
        }
        int count = 0;
        Iterator it;
        // Compression is skipped only when every path is a GIF. For example, [a.jpg, b.gif] is
        // compressed, but [a.gif, b.gif] is uploaded as-is.
        if (mFilePath.size() != gif.size()) {
            EventBus.getDefault().post(new CommentEvent(65542, microSaid));
            // The Handler binds to the calling thread's Looper, the main thread when reached from
            // onStartCommand, so each compression starts there.
            final Handler mHandler = new Handler();
            // Compresses non-GIF images one after another; GIFs are put back at their original positions
            class CompressTask implements Runnable {
                String path;

                CompressTask(String path) {
                    this.path = path;
                }

                @Override
                public void run() {
                    // ignoreBy(100) leaves files under Luban's 100 KB threshold uncompressed; the
                    // result still reaches onSuccess.
                    Luban.with(SendFriendsService.this).load(new File(this.path)).ignoreBy(100)
                            .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            strings.add(file.getAbsolutePath());
                            // Only a success starts the next queued task, so compressions run one
                            // after another and strings keeps the queue order.
                            if (!taskQueue.isEmpty()) {
                                mHandler.post((Runnable) taskQueue.pop());
                            } else if (strings.size() > 0) {
                                // Each GIF goes back at its original index. For example, [a.jpg,
                                // b.gif, c.jpg] compresses to [a', c'], and inserting b.gif at 1
                                // gives [a', b.gif, c']. The LinkedHashMap iterates in ascending
                                // index order, so every insert index is in range.
                                if (gif.size() > 0) {
                                    for (Map.Entry<Integer, String> entry : gif.entrySet()) {
                                        strings.add(entry.getKey().intValue(), entry.getValue());
                                    }
                                }
                                SendFriendsService.this.compressedFiles.clear();
                                for (int i = 0; i < strings.size(); i++) {
                                    SendFriendsService.this.compressedFiles.add(new File(strings.get(i)));
                                }
                                if (!(SendFriendsService.this.compressedFiles == null || SendFriendsService.this
                                        .compressedFiles.size() <= 0 || mFilePath == null || mFilePath.size() <= 0)) {
                                    // The original paths go along with the compressed files, and
                                    // uploadFiles reads image dimensions from them.
                                    SendFriendsService.this.uploadFiles(SendFriendsService.this.compressedFiles,
                                            mFilePath, microSaid);
                                }
                                gif.clear();
                                strings.clear();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // One failed image marks the whole post failed, and the rest of the
                            // queue is never posted because only onSuccess pops it.
                            microSaid.setSendstatus(1);
                            EventBus.getDefault().post(new CommentEvent(65540, microSaid.getPubtime().longValue()));
                            MicroSaidDataStore.getInstance().updateMicroSaid(microSaid);
                        }
                    }).launch();
                }
            }

            it = mFilePath.iterator();
            while (it.hasNext()) {
                String path2 = (String) it.next();
                if (!path2.contains(".gif")) {
                    taskQueue.add(new CompressTask(path2));
                }
            }
            // The queue cannot be empty here, since the GIF map is keyed by index and is smaller
            // than the path list, which leaves at least one non-GIF.
            mHandler.post((Runnable) taskQueue.pop());
            return;
        }
        // All GIFs are uploaded uncompressed, and event 65542 is posted only after the upload has
        // been started.
        ArrayList<File> compressedFiles = new ArrayList<>();
        while (count < mFilePath.size()) {
            compressedFiles.add(new File(mFilePath.get(count)));
            count++;
        }
        uploadFiles(compressedFiles, mFilePath, microSaid);
        EventBus.getDefault().post(new CommentEvent(65542, microSaid));
    }

    public void uploadFiles(ArrayList<File> files, final List<String> filePaths, final DatasBean microSaid) {
        microSaid.setType(0);
        HttpRequester.uploadImages("http://upload.example/FileCompressServlet.htm", 320, null, files,
                filePaths, new OnResponseListener<String>() {
                    @Override
                    public void onSucceed(int what, Response response) {
                        // Only HTTP 200 bodies are parsed; any other status takes the failure
                        // branch below.
                        if (response.getHeaders().getResponseCode() == 200) {
                            if (SendFriendsService.this.gson == null) {
                                SendFriendsService.this.gson = new Gson();
                            }
                            UploadBean imageUrlBean = SendFriendsService.this.gson.fromJson(response.get()
                                    .toString(), UploadBean.class);
                            // A missing body or a nonzero top-level code fails the post without
                            // touching any picture row.
                            if (imageUrlBean == null || imageUrlBean.getCode() != 0) {
                                microSaid.setSendstatus(1);
                                EventBus.getDefault().post(new CommentEvent(65540, microSaid.getPubtime()
                                        .longValue()));
                                MicroSaidDataStore.getInstance().updateMicroSaid(microSaid);
                            } else {
                                List<UploadBean.DatasBean> datas = imageUrlBean.getDatas();
                                BitmapFactory.Options option = new BitmapFactory.Options();
                                option.inJustDecodeBounds = true;
                                if (datas != null && datas.size() > 0) {
                                    int i;
                                    for (i = 0; i < datas.size(); i++) {
                                        // Result i is matched to local path i. Only entries with
                                        // codeX 0 are recorded, so other entries leave that
                                        // picture at status 1.
                                        if (datas.get(i).getCodeX() == 0) {
                                            String filePath = filePaths.get(i);
                                            String param = "";
                                            if (!(TextUtils.isEmpty(filePath) || !new File(filePath).exists())) {
                                                // inJustDecodeBounds reads only the dimensions of
                                                // the original local file. For example, a 1080 by
                                                // 720 image gives "?w=1080&h=720", which is appended
                                                // to the server URL; missing or unreadable files get
                                                // no suffix.
                                                BitmapFactory.decodeFile(filePath, option);
                                                if (option.outWidth > 0 && option.outHeight > 0) {
                                                    param = "?w=" + option.outWidth + "&h=" + option.outHeight;
                                                }
                                            }
                                            PictureBean pictureBean = new PictureBean();
                                            pictureBean.setPubtime(microSaid.getPubtime().longValue());
                                            pictureBean.setPictureStatus(0);
                                            pictureBean.setPath(datas.get(i).getImgurl() +
                                                    param);
                                            pictureBean.setPosition(i);
                                            MicroSaidDataStore.getInstance().updatePicture(pictureBean);
                                        }
                                    }
                                    // The stored rows for this pubtime are reread, and all of them
                                    // must be at status 0 before the post is published with their
                                    // URLs.
                                    List<PictureBean> pictureDb = MicroSaidDataStore.getInstance().queryPictures(
                                            microSaid.getPubtime().longValue());
                                    ArrayList<String> fsucPaths = new ArrayList<>();
                                    List<String> fsucPaths23 = new ArrayList();
                                    if (pictureDb != null && pictureDb.size() > 0) {
                                        for (i = 0; i < pictureDb.size(); i++) {
                                            PictureBean pictureBean = pictureDb.get(i);
                                            if (pictureBean.getPictureStatus() == 0) {
                                                fsucPaths.add(pictureBean.getPath());
                                            } else {
                                                fsucPaths23.add(pictureBean.getPath());
                                            }
                                        }
                                    }
                                    // One row still at status 1 fails the whole post. For example,
                                    // three rows with two at status 0 lead here.
                                    if (fsucPaths23.size() > 0) {
                                        microSaid.setSendstatus(1);
                                        EventBus.getDefault().post(new CommentEvent(65540, microSaid.getPubtime()
                                                .longValue()));
                                        MicroSaidDataStore.getInstance().updateMicroSaid(microSaid);
                                        return;
                                    } else if (fsucPaths.size() > 0) {
                                        SendFriendsService.this.publishMoment(microSaid.getContent(), fsucPaths,
                                                microSaid);
                                    }
                                }
                            }
                        } else {
                            microSaid.setSendstatus(1);
                            EventBus.getDefault().post(new CommentEvent(65540, microSaid.getPubtime().longValue()));
                            MicroSaidDataStore.getInstance().updateMicroSaid(microSaid);
                        }
                        // This clears the shared list when the handler reaches the end, after
                        // success or non-200 handling.
                        SendFriendsService.this.compressedFiles.clear();
                    }

                    @Override
                    public void onFailed(int what, Response response) {
                        // A transport failure is reported the same way as a rejected response and
                        // also releases the shared list.
                        microSaid.setSendstatus(1);
                        EventBus.getDefault().post(new CommentEvent(65540, microSaid.getPubtime().longValue()));
                        MicroSaidDataStore.getInstance().updateMicroSaid(microSaid);
                        SendFriendsService.this.compressedFiles.clear();
                    }

                    @Override
                    public void onStart(int what) {
                    }

                    @Override
                    public void onFinish(int what) {
                    }
                });
    }

    /**
     * Content is converted with toUploadContent before sending. fsucPaths is null for text posts,
     * empty for news posts, or the uploaded URLs, and the news id is sent only for type 1 beans.
     */
    public void publishMoment(final String content, final ArrayList<String> fsucPaths, final DatasBean bean) {
        HttpRequester.publishMicroSaid(this, new RequestCallback() {
            @Override
            public void setSucces(int what, Response response) {
                // The callback treats the parsed body as a BaseBean and requires both HTTP 200 and
                // code 0 for success.
                if (response.getHeaders().getResponseCode() == 200) {
                    BaseBean baseBean = (BaseBean) response.get();
                    if (baseBean == null || baseBean.getCode() != 0) {
                        // Only this branch shows a short toast asking the user to retry; the other
                        // failures are silent.
                        Toast.makeText(SendFriendsService.this.getApplicationContext(), "发布失败请重试", Toast.LENGTH_SHORT).show();
                        bean.setSendstatus(1);
                        EventBus.getDefault().post(new CommentEvent(65540, bean.getPubtime().longValue()));
                        MicroSaidDataStore.getInstance().updateMicroSaid(bean);
                    } else {
                        // Success removes the local draft by pubtime and gives the bean its server
                        // id. Score fields are copied only when the score change is positive, and
                        // event 65539 delivers the completed bean.
                        MicroSaidDataStore.getInstance().deleteMicroSaid(bean.getPubtime().longValue());
                        bean.setId(baseBean.getId());
                        if (baseBean.getScoreChange() > 0) {
                            bean.setScoreChange(baseBean.getScoreChange());
                            bean.setScoreTitle(baseBean.getScoreTitle());
                            bean.setUIType(baseBean.getUIType());
                        }
                        EventBus.getDefault().post(new CommentEvent(65539, bean));
                    }
                } else {
                    bean.setSendstatus(1);
                    EventBus.getDefault().post(new CommentEvent(65540, bean.getPubtime().longValue()));
                    MicroSaidDataStore.getInstance().updateMicroSaid(bean);
                }
            }

            @Override
            public void setFaild(int what, Response<BaseBean> response, int errorCode) {
                // Request failure follows the same status 1, event 65540 and store update sequence
                // as a rejected response.
                bean.setSendstatus(1);
                EventBus.getDefault().post(new CommentEvent(65540, bean.getPubtime().longValue()));
                MicroSaidDataStore.getInstance().updateMicroSaid(bean);
            }
        }, ContentTextUtils.toUploadContent(content), fsucPaths, bean.getType() == 1 ? this.newsId : 0, bean.getClassifyId(),
                bean.getTopicDb().getId(), bean.getAnonymous());
    }
}
