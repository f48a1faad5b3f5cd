package com.pelmevo.zgjkj.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.healthcare.app.request.ResponseListener;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.beans.CommentCountEvent;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.zhuoshuo.weishuo.WeishuoDesBean;
import com.pelmevo.zgjkj.nohttp.HttpRequester;
import com.pelmevo.zgjkj.start.AppHost;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** The legacy layers: a NoHttp request of the app's request code, and an event of the old EventBus fork. */
@RunWith(RobolectricTestRunner.class)
public class LegacyLayerTest {

    @Test
    public void legacyRequestAnswersParsedBeanOnMainThread() {
        AppHost host = new AppHost();
        host.startServer();
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        HttpRequester.getWeishuoDetail(host.app, new ResponseListener() {
            @Override public void setSucces(int what, Response<BaseBean> response) {
                thread.set(Thread.currentThread());
                result.set(response.get());
            }
            @Override public void setFaild(int what, Response<BaseBean> response, int id) {
                result.set("failed " + id + " " + response.getException());
            }
            @Override public void setStart(int what) { }
            @Override public void setFinish(int what) { }
            @Override public void setError(String msg) { }
            @Override public void setNetError(String msg) { }
            @Override public void setFinished(boolean isSucceed) { }
            @Override public void setResponceData(Message msg) { }
            @Override public void setLocalData(Message msg) { }
        }, 1203, 0, 1);
        host.settle();

        assertNotNull("no answer", result.get());
        WeishuoDesBean bean = (WeishuoDesBean) result.get();
        assertEquals("今天社区义诊量了八十个血压。", bean.getWeishuo().getContent());
        assertSame(Looper.getMainLooper().getThread(), thread.get());
    }

    @Test
    public void commentCountEventReachesArticleScreen() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        Activity shown = host.open(new Intent(host.app, NewsDetailActivity.class)
                .putExtra("viewfrom", "column_1000").putExtra("newsId", 1001));
        TextView count = shown.findViewById(R.id.layout_news_bottom_bar_ping_tv);
        int before = Integer.parseInt(count.getText().toString());

        CommentCountEvent posted = new CommentCountEvent();   // a comment written on the comment screen
        posted.setId(1);
        posted.setCount(before + 1);
        EventBus.getDefault().post(posted);
        host.settle();

        assertEquals(String.valueOf(before + 1), count.getText().toString());
    }
}
