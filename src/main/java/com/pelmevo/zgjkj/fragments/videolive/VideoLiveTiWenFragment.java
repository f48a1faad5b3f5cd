/*
 * Shows the answers for one lesson and keeps that list current. It loads the answers from the API
 * by lesson id and reloads them on pull-to-refresh, on the loading view's retry and on one
 * event-bus message. It also puts single answers delivered by other event-bus messages at the top
 * of the list. onCreate registers the fragment on the event bus and onDestroy unregisters it.
 * initViews reads the lesson from the "videodes" argument and builds the views before the first
 * load. The `answers` list is owned here and handed to the adapter, so every change to it is
 * followed by notifyDataSetChanged.
 */
package com.pelmevo.zgjkj.fragments.videolive;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.LiveTiWenAdapter;
import com.pelmevo.zgjkj.beans.LiveTiwenBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.college.LiveVideoBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.GsonUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class VideoLiveTiWenFragment extends BaseFragment implements View.OnClickListener {

    private RelativeLayout emptyLayout;
    private SmartRefreshLayout refreshLayout;

    /**
     * The adapter holds this same list instance, so it is changed in place and never reassigned.
     */
    private final List<LiveTiwenBean.AnswersBean> answers = new ArrayList<>();
    private LiveTiWenAdapter adapter;
    private LiveVideoBean videoBean;
    private LoadingView loadingView;

    /**
     * Handles event-bus messages by code. Codes 13 and 16 prepend the answer carried as data, and
     * 16 skips a null adapter or answer. Code 15 parses an answer from the JSON in extra "data".
     * Code 14 triggers a reload.
     */
    public void onEventMainThread(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 13:
                LiveTiwenBean.AnswersBean answerBean = (LiveTiwenBean.AnswersBean) eventMessage.getData();
                // Index 0 puts the new answer first, ahead of loaded ones.
                answers.add(0, answerBean);
                adapter.notifyDataSetChanged();
                break;

            case 14:
                // Comparing against the literal keeps a null data value from throwing; it simply
                // does not match.
                if ("hudong".equals((String) eventMessage.getData())) {
                    // A reload waits until initViews has finished its first load and the lesson is
                    // known.
                    if (isDataLoaded && videoBean != null) {
                        loadData10();
                    }
                }
                break;
            case 15:
                LiveTiwenBean.AnswersBean data = GsonUtils.fromJson((String)eventMessage.getExtra("data"), LiveTiwenBean.AnswersBean.class);

                // An answer whose memcard equals the session's memcard is not added by this path.
                if (adapter != null && !data.getMemcard().equals(UserSession.getInstance().getMemcard())) {
                    answers.add(0, data);
                    adapter.notifyDataSetChanged();
                }

                break;
            case 16:
                LiveTiwenBean.AnswersBean answerBean22 = (LiveTiwenBean.AnswersBean) eventMessage.getData();
                if (adapter != null && answerBean22 != null) {
                    answers.add(0, answerBean22);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        inflateLayout(R.layout.fragment_videolive_tiwen);
        // The lesson must be read before initView, which passes its lesson id to the adapter.
        videoBean = (LiveVideoBean) getArguments().getSerializable("videodes");
        initView();
        // Any exception while starting the request is printed and swallowed, so isDataLoaded is
        // still set below.
        try {
            loadData10();
        } catch (Exception e) {
            e.printStackTrace();
        }
        isDataLoaded = true;
    }

    /**
     * Set once initViews finishes; until then code-14 messages do not reload.
     */
    private boolean isDataLoaded = false;

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        emptyLayout = (RelativeLayout) findView(R.id.empty_layout);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        RecyclerView mRvCollege = (RecyclerView) findView(R.id.rl_college);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCollege.setLayoutManager(layoutManager);
        // The adapter shares `answers` and is given the lesson id and the tag "tiwen".
        adapter = new LiveTiWenAdapter(answers, getActivity(), videoBean.getLessonId(), "tiwen");
        mRvCollege.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                loadData10();
            }
        });
        loadingView = new LoadingView(getActivity());
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadData10();
            }
        });
        // The loading view is added to the parent layout after the list, so it sits above it.
        RelativeLayout parent = (RelativeLayout) findView(R.id.parent);
        parent.addView(loadingView);
    }


    private void loadData10() {
        // Each call issues a fresh request for the whole answer list; the lesson id is sent as a
        // string.
        ApiRepository.getInstance().fetchLiveTiwen(String.valueOf(videoBean.getLessonId())).subscribe(new NetGenericityObserver(requireActivity()) {
            @Override
            public void onSuccess(Object response, String hmac) {
                handleAnswers(((LiveTiwenBean) response), hmac);
            }

            @Override
            public void onSubscribed(Disposable d) {
                // The subscription is handed to BaseFragment's addDisposable.
                addDisposable(d);
            }

            @Override
            public void onFail(int code, String errorMsg, NetResultBean error) {
                ToastUtils.showToast(errorMsg);
                // On failure the spinner stops and the loading view switches to state 2 with the
                // error code. The current answers stay as they were.
                refreshLayout.finishRefresh();
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(code);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stops the pull indicator after a successful response as well.
                refreshLayout.finishRefresh();
            }

            void handleAnswers(LiveTiwenBean bean, String hmac) {
                // Clearing first makes a response replace the list. A null or empty answer list
                // leaves it empty and shows the empty layout.
                answers.clear();
                if (bean.getAnswers() != null && bean.getAnswers().size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    answers.addAll(bean.getAnswers());
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onClick(View v) {

    }
}
