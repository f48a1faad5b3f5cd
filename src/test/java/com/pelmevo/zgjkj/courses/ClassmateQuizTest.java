package com.pelmevo.zgjkj.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmevo.zgjkj.activitys.college.ClassmateCircleDetailActivity;
import com.pelmevo.zgjkj.activitys.wenda.WendaDatiActivity;
import com.pelmevo.zgjkj.activitys.wenda.WendaMainActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A classmate circle's link (J28) and the quiz home's and a challenge's links (J29), opened by a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ClassmateQuizTest {
    @Test
    public void circleAndQuizHome() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0009", "张药师");
        // The circle of class 11: its name, head teacher, members; not the user's own, so the join bar offers to join.
        Activity shown = host.openLink("native://xueyuan/tongxuequandetail?id=11");
        assertEquals(String.valueOf(host.log()), ClassmateCircleDetailActivity.class, shown.getClass());
        String texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("高血压管理一班") && texts.contains("李明") && texts.contains("立即加入"));
        // The quiz home: the user's name and challenges from the stand-in.
        shown = host.openLink("native://wenda/homePage");
        assertEquals(String.valueOf(host.log()), WendaMainActivity.class, shown.getClass());
        texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("张药师") && texts.contains("已挑战5次") && texts.contains("第9名"));
        // A challenge: its first question from the stand-in.
        shown = host.openLink("native://wenda/dati?datitype=1");
        assertEquals(String.valueOf(host.log()), WendaDatiActivity.class, shown.getClass());
        texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("高血压的诊断标准是？"));
    }
}
