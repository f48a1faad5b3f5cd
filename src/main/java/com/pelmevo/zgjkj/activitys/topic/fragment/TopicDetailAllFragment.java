/*
 * Shows the "all" tab of a topic detail page as one list built from several server requests, one
 * per topic module. newInstance inserts a made-up module at the front for the featured-creator
 * request, and onCreate reads the modules back from the arguments. Loading is lazy: it starts only
 * once the view is built, the fragment is visible and no data has arrived yet. Each response is
 * routed by its first item to a builder that fills one section list with a header row and content,
 * and finished sections are appended to the adapter's list. EventBus events reload everything
 * after login and update an author's follow status in place.
 */
package com.pelmevo.zgjkj.activitys.topic.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.topic.FollowEvent;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.topic.TopicModuleBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuWheelAdBean;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.ypy.eventbus.EventBus;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class TopicDetailAllFragment extends BaseFragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static String KEY_TOPIC_MODULES = "TOPIC_MODULES";
    private static String KEY_TOPIC_ID      = "TOPIC_ID";

    /**
     * Backing list handed to the adapter; it is cleared at the start of each load, and sections
     * are appended as responses complete, so sections follow arrival order rather than module
     * order.
     */
    private final List<ZhikuSecondListBean> displayList = new ArrayList<>();
    private SwipeMenuRecyclerView      recyclerView;
    private ZhikuSecondListAdapter     adapter;
    /**
     * These three flags gate lazyLoad. The view must be ready, the page visible and no data
     * loaded, checked from both initViews and setUserVisibleHint.
     */
    private boolean                    userVisible      = false;
    private boolean                    viewReady        = false;
    /**
     * Set to true by a builder as soon as a response has at least one item, even when no section
     * is shown; a load that brings back nothing leaves it false, so the next visibility change
     * retries.
     */
    private boolean                    hasData          = false;
    private ArrayList<TopicModuleBean> moduleList       = new ArrayList<>();
    /**
     * Scratch lists, one per section kind; each is rebuilt for a single response and cleared again
     * right after it is copied into displayList.
     */
    private List<ZhikuSecondListBean>  authorList       = new ArrayList<>();
    private List<ZhikuSecondListBean>  newsList         = new ArrayList<>();
    private List<ZhikuSecondListBean>  courseList       = new ArrayList<>();
    private List<ZhikuSecondListBean>  docList          = new ArrayList<>();
    private List<ZhikuSecondListBean>  ebookList        = new ArrayList<>();
    private int                        topicId;

    public static TopicDetailAllFragment newInstance(ArrayList<TopicModuleBean> moduleList, int topicId) {
        Bundle               args     = new Bundle();
        TopicDetailAllFragment fragment = new TopicDetailAllFragment();
        args.putInt(KEY_TOPIC_ID, topicId);
        // A null module list still gets the made-up creator module, so the fragment always makes
        // at least one request.
        if (moduleList == null) {
            moduleList = new ArrayList<>();
        }
        // Id and type -101 mark the made-up module; createRequest checks for -101 to call the
        // offset fetch instead of the paging fetch.
        TopicModuleBean bean = new TopicModuleBean();
        bean.setId(-101);
        bean.setType(-101);
        bean.setZhutiId(topicId);
        bean.setTitle("优质创作");
        // Inserts at index 0 of the caller's own list, so the caller sees the extra module too.
        moduleList.add(0, bean);
        args.putParcelableArrayList(KEY_TOPIC_MODULES, moduleList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            topicId = getArguments().getInt(KEY_TOPIC_ID);
            // The list is cleared before copying, so running onCreate again does not double the
            // modules.
            moduleList.clear();
            ArrayList<TopicModuleBean> temp = getArguments().getParcelableArrayList(KEY_TOPIC_MODULES);
            if (temp != null) {
                moduleList.addAll(temp);
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.fragment_topic_detail);
        //注册Event
        EventBus.getDefault().register(this);
        //初始化列表
        initRecyclerView();
        // The recycler and adapter must exist before lazyLoad, because refreshData scrolls the
        // recycler and requestModules notifies the adapter.
        if (userVisible && !hasData) {
            lazyLoad();
        }
        // viewReady is set only after the view is built, so a visibility hint that arrives earlier
        // cannot start a load against a null recycler.
        viewReady = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (userVisible && viewReady && !hasData) {
            lazyLoad();
        }
    }


    /**
     * 初始化主列表
     */
    private void initRecyclerView() {
        recyclerView = (SwipeMenuRecyclerView) findView(R.id.recycler_detail_to_American_all);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        // The adapter is built on displayList itself, so later changes to that list are what it
        // shows.
        adapter = new ZhikuSecondListAdapter(getActivity(), displayList);
        adapter.bindToRecyclerView(recyclerView);

    }

    private void lazyLoad() {
        refreshData();
    }

    private void refreshData() {
        // Cancels requests still running from an earlier load, so their late responses cannot
        // append to the freshly cleared list.
        disposables.clear();
        recyclerView.scrollToPosition(0);
        requestModules();
    }

    private void requestModules() {
        displayList.clear();
        adapter.notifyDataSetChanged();
        // flatMap turns each module into one request and merges the results, so responses reach
        // the observer one at a time as each finishes.
        Observable.fromIterable(moduleList).flatMap(new Function() {
            @Override
            public Object apply(@io.reactivex.annotations.NonNull Object o) throws Exception {
                return createRequest((TopicModuleBean) o);
            }



            // Maps the module type to a request. For -101 it fetches 20 creators by offset.
            // Otherwise it pages with a list type of 3 for type 99, 6 for type 4 and 4 for any
            // other type. For example, module {type 99, id 7} becomes fetchZhikuListByPaging(7,
            // topicId, "1", 3, 0L, 1).
            public ObservableSource<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> createRequest(@io.reactivex.annotations.NonNull TopicModuleBean topicModuleBean) throws Exception {
                int mType = 4;
                //请求优质创作
                if (topicModuleBean.getType() == -101) {
                    return ApiRepository.getInstance().fetchZhikuListByOffset(topicId, "1", 20);
                } else if (topicModuleBean.getType() == 99) {
                    mType = 3;
                } else if (topicModuleBean.getType() == 4) {
                    mType = 6;
                }
                return ApiRepository.getInstance().fetchZhikuListByPaging(topicModuleBean.getId(), topicId, "1", mType, 0L, 1);
            }
        })
        .subscribe(new NetGenericityObserver(Objects.requireNonNull(getActivity())) {

            // Picks one builder from the first item, testing the author, news, course, doc and
            // ebook fields in that order. Only that builder's list is filled, so the five size
            // checks below append at most the one section from this response. An empty or null
            // data list changes nothing.
            public void dispatchSections(ZhikuHomeBaseBean<ZhikuSecondListBean> result, String launchName) {
                List<ZhikuSecondListBean> datas = result.getDatas();
                if (datas != null && datas.size() > 0) {
                    ZhikuSecondListBean bean = datas.get(0);
                    if (bean.getUserAccuracyData() != null) {
                        buildAuthorSection(result, launchName);
                    } else if (bean.getNewsData() != null) {
                        buildNewsSection(result, launchName);
                    } else if (bean.getCourseData() != null) {
                        buildCourseSection(result, launchName);
                    } else if (bean.getDocData() != null) {
                        buildDocSection(result, launchName);
                    } else if (bean.getEbookData() != null) {
                        buildEbookSection(result, launchName);
                    }

                    // A built section always holds a header plus at least one more row, so a size
                    // over 1 means a section was built; a size of 0 means the module did not
                    // match.
                    if (authorList.size() > 1) {
                        displayList.addAll(authorList);
                    }

                    if (newsList.size() > 1) {
                        displayList.addAll(newsList);
                    }

                    if (courseList.size() > 1) {
                        displayList.addAll(courseList);
                    }

                    if (docList.size() > 1) {
                        displayList.addAll(docList);
                    }

                    if (ebookList.size() > 1) {
                        displayList.addAll(ebookList);
                    }
                    // Clearing the lists here keeps the next response from appending this section
                    // a second time.
                    authorList.clear();
                    newsList.clear();
                    courseList.clear();
                    docList.clear();
                    ebookList.clear();
                    adapter.setNewData(displayList);
                }
            }

            @Override
            public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                // Keeping the subscription in disposables lets refreshData and the login handler
                // cancel it.
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(Object body, String launchName) {
                dispatchSections((ZhikuHomeBaseBean<ZhikuSecondListBean>) body, launchName);
            }

            @Override
            public void onFail(@io.reactivex.annotations.NonNull int code, @io.reactivex.annotations.NonNull String message, NetResultBean body) {
                // A failure is only logged, and that module's section simply does not appear.
                Log.d("TAG", "组合请求：" + code + "  ：  " + message);
            }
        });
    }

    /**
     * Makes a header row (type 1062) that links to the topic's author page, then retags every
     * creator as 10015 and nests them in one carousel row (type 1099), giving two rows. Unlike the
     * other builders it does not look up a matching module.
     */
    private void buildAuthorSection(ZhikuHomeBaseBean<ZhikuSecondListBean> authors, String launchName) {
        if (authors == null) {
            return;
        }
        List<ZhikuSecondListBean> datas = authors.getDatas();
        authorList.clear();
        // datas is not null-checked here because dispatchSections calls this only after seeing a
        // non-empty list.
        if (datas.size() > 0) {
            hasData = true;
            ZhikuSecondListBean guideBean = new ZhikuSecondListBean();
            ZhikuWheelAdBean wheelAdBean = new ZhikuWheelAdBean();
            wheelAdBean.setAction("native://subject/author?id=" + topicId);
            wheelAdBean.setTitle("优质创作者");
            wheelAdBean.setMoreDesc("更多");
            guideBean.setVipGuideData(wheelAdBean);
            guideBean.setType(1062);
            authorList.add(0, guideBean);

            for (ZhikuSecondListBean itemBean : datas) {
                itemBean.setType(10015);
            }

            ZhikuSecondListBean moduleBean = new ZhikuSecondListBean();
            moduleBean.setType(1099);
            moduleBean.setClassificationDatas(datas);
            authorList.add(moduleBean);
        }
    }

    private void buildNewsSection(ZhikuHomeBaseBean<ZhikuSecondListBean> news, String launchName) {
        if (news == null) {
            return;
        }
        List<ZhikuSecondListBean> datas = news.getDatas();
        int mokuai_id = news.getMokuaiId();
        newsList.clear();
        if (datas != null && datas.size() > 0) {
            // hasData is set before the module match, so data with no matching module still counts
            // as loaded even though nothing is shown.
            hasData = true;
            if (moduleList == null || moduleList.size() <= 0) {
                return;
            }
            for (TopicModuleBean itemBean : moduleList) {
                if (itemBean.getType() == 99 && mokuai_id == itemBean.getId()) {
                    ZhikuSecondListBean guideBean = new ZhikuSecondListBean();
                    ZhikuWheelAdBean wheelAdBean = new ZhikuWheelAdBean();
                    wheelAdBean.setTitle(TextUtils.isEmpty(itemBean.getTitle()) ? "最新资讯" : itemBean.getTitle());
                    wheelAdBean.setAction("native://subject/morelist?id=" + topicId + "&module_type=" + itemBean.getType() + "&module_id=" + itemBean.getId());
                    wheelAdBean.setMoreDesc("更多");
                    guideBean.setVipGuideData(wheelAdBean);
                    guideBean.setType(1062);
                    newsList.add(0, guideBean);
                    newsList.addAll(datas);
                    break;
                }
            }
        }
    }

    /**
     * Same matching as the news builder, but for type 2. Items are retagged 100051 and nested in
     * one row of type 1067, so the section is a header plus one row.
     */
    private void buildCourseSection(ZhikuHomeBaseBean<ZhikuSecondListBean> courses, String launchName) {
        if (courses == null) {
            return;
        }
        List<ZhikuSecondListBean> datas = courses.getDatas();
        int mokuai_id = courses.getMokuaiId();
        courseList.clear();
        if (datas != null && datas.size() > 0) {
            hasData = true;
            if (moduleList == null || moduleList.size() <= 0) {
                return;
            }
            for (TopicModuleBean itemBean : moduleList) {
                if (itemBean.getType() == 2 && mokuai_id == itemBean.getId()) {
                    ZhikuSecondListBean guideBean = new ZhikuSecondListBean();
                    ZhikuWheelAdBean wheelAdBean = new ZhikuWheelAdBean();
                    wheelAdBean.setAction("native://subject/morelist?id=" + topicId + "&module_id=" + itemBean.getId() + "&module_type=" + itemBean.getType());
                    wheelAdBean.setTitle(TextUtils.isEmpty(itemBean.getTitle()) ? "相关课程" : itemBean.getTitle());
                    wheelAdBean.setMoreDesc("更多");
                    guideBean.setVipGuideData(wheelAdBean);
                    guideBean.setType(1062);
                    courseList.add(0, guideBean);

                    for (ZhikuSecondListBean listBean : datas) {
                        listBean.setType(100051);
                    }

                    ZhikuSecondListBean moduleBean = new ZhikuSecondListBean();
                    moduleBean.setType(1067);
                    moduleBean.setClassificationDatas(datas);
                    courseList.add(moduleBean);
                    break;
                }
            }
        }
    }

    /**
     * Matches modules of type 3. Items are retagged 1007 and nested in a 1067 row under the
     * header.
     */
    private void buildDocSection(ZhikuHomeBaseBean<ZhikuSecondListBean> docs, String launchName) {
        if (docs == null) {
            return;
        }
        List<ZhikuSecondListBean> datas = docs.getDatas();
        int mokuai_id = docs.getMokuaiId();
        docList.clear();
        if (datas != null && datas.size() > 0) {
            hasData = true;
            if (moduleList == null || moduleList.size() <= 0) {
                return;
            }
            for (TopicModuleBean itemBean : moduleList) {
                if (itemBean.getType() == 3 && mokuai_id == itemBean.getId()) {
                    ZhikuSecondListBean guideBean = new ZhikuSecondListBean();
                    ZhikuWheelAdBean wheelAdBean = new ZhikuWheelAdBean();
                    wheelAdBean.setAction("native://subject/morelist?id=" + topicId + "&module_id=" + itemBean.getId() + "&module_type=" + itemBean.getType());
                    wheelAdBean.setTitle(TextUtils.isEmpty(itemBean.getTitle()) ? "相关文档" : itemBean.getTitle());
                    wheelAdBean.setMoreDesc("更多");
                    guideBean.setVipGuideData(wheelAdBean);
                    guideBean.setType(1062);
                    docList.add(0, guideBean);
                    for (ZhikuSecondListBean listBean : datas) {
                        listBean.setType(1007);
                    }

                    ZhikuSecondListBean moduleBean = new ZhikuSecondListBean();
                    moduleBean.setType(1067);
                    moduleBean.setClassificationDatas(datas);
                    docList.add(moduleBean);
                    break;
                }
            }
        }
    }

    /**
     * Matches modules of type 4, the type that createRequest fetches with list type 6. Items are
     * retagged 100004 and nested in a 1068 row.
     */
    private void buildEbookSection(ZhikuHomeBaseBean<ZhikuSecondListBean> ebooks, String launchName) {
        if (ebooks == null) {
            return;
        }
        List<ZhikuSecondListBean> datas = ebooks.getDatas();
        int mokuai_id = ebooks.getMokuaiId();
        ebookList.clear();
        if (datas != null && datas.size() > 0) {
            hasData = true;
            if (moduleList == null || moduleList.size() <= 0) {
                return;
            }
            for (TopicModuleBean itemBean : moduleList) {
                if (itemBean.getType() == 4 && mokuai_id == itemBean.getId()) {
                    ZhikuSecondListBean guideBean = new ZhikuSecondListBean();
                    ZhikuWheelAdBean wheelAdBean = new ZhikuWheelAdBean();
                    wheelAdBean.setAction("native://subject/morelist?id=" + topicId + "&module_id=" + itemBean.getId() + "&module_type=" + itemBean.getType());
                    wheelAdBean.setTitle(TextUtils.isEmpty(itemBean.getTitle()) ? "电子书" : itemBean.getTitle());
                    wheelAdBean.setMoreDesc("更多");
                    guideBean.setVipGuideData(wheelAdBean);
                    guideBean.setType(1062);
                    ebookList.add(0, guideBean);
                    for (ZhikuSecondListBean listBean : datas) {
                        listBean.setType(100004);
                    }
                    ZhikuSecondListBean moduleBean = new ZhikuSecondListBean();
                    moduleBean.setType(1068);
                    moduleBean.setClassificationDatas(datas);
                    ebookList.add(moduleBean);
                    break;
                }
            }
        }
    }

    /**
     * 监听登陆通知事件
     */
    public void onEventMainThread(UserUpdateEvent event) {
        Log.d("TAG", "主题 allFragment: 登陆通知事件回调");
        disposables.clear();
        requestModules();
    }

    @Override
    public void onDestroyView() {
        //取消注册Event
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 优质创作者关注状态更新
     */
    public void onEventMainThread(FollowEvent event) {
        Log.d("TAG", "接收优质创作者列表中的事件" + event.isEnabled());
        List<ZhikuSecondListBean> datas = adapter.getData();
        // Returns at once when nothing has loaded yet.
        if (datas.size() == 0)
            return;
        for (int j = 0; j < datas.size(); j++) {
            ZhikuSecondListBean listBean = datas.get(j);
            if (listBean != null) {
                List<ZhikuSecondListBean> list = listBean.getClassificationDatas();
                if (list != null) {
                    boolean find = false;
                    for (ZhikuSecondListBean auth : list) {
                        if (auth.getUserAccuracyData() != null && auth.getUserAccuracyData().getId().equals(event.getUserId())) {
                            auth.getUserAccuracyData().setFollowStatus(event.getFollowStatus());
                            find = true;
                            Log.d("TAG", "查找到关注对象");
                            break;
                        }
                    }
                    if (find) {
                        // Position j is the row's index in the adapter data, so only the row
                        // holding the changed author is redrawn.
                        adapter.notifyItemChanged(j);
                        break;
                    }
                }
            }
        }
    }
}
