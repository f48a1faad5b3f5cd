package com.pelmevo.zgjkj.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import android.support.v7.widget.RecyclerView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.ClassmateCircleDetailActivity;
import com.pelmevo.zgjkj.activitys.wenda.WendaDatiActivity;
import com.pelmevo.zgjkj.activitys.wenda.WendaMainActivity;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A classmate circle's link and joining it; the quiz home's and a challenge's links, answering and handing in. */
@RunWith(RobolectricTestRunner.class)
public class ClassmateQuizTest {
    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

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
        // the tabs and the join bar are on the screen, whole
        Rect seen = new Rect();
        for (int id : new int[]{R.id.tablayout, R.id.join_classmate}) {
            View v = shown.findViewById(id);
            assertTrue(v + " " + seen, v.getGlobalVisibleRect(seen) && seen.height() == v.getHeight() && seen.height() > 0);
        }
        // Joining: the form comes filled from the user; handed in, the bar says joined.
        host.click("join_classmate");
        PopupWindow form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        texts = String.valueOf(AppHost.texts(form.getContentView()));
        assertTrue(texts, texts.contains("申请加入高血压管理一班") && texts.contains("张伟") && texts.contains("药师"));
        // A field left empty keeps the form from being sent.
        EditText phone = form.getContentView().findViewById(R.id.edit_phone);
        View send = form.getContentView().findViewById(R.id.layout_pop_zhuanyezhi_upload);
        phone.setText(" ");
        assertFalse(send.isEnabled());
        phone.setText("13800000009");
        send.performClick();
        shown = host.settle();
        texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts + host.log(), texts.contains("已加入"));
        assertTrue(StubServer.start().store().marked("classmate:M0009:11"));
        // The quiz home: the user's name and challenges from the stand-in.
        shown = host.openLink("native://wenda/homePage");
        assertEquals(String.valueOf(host.log()), WendaMainActivity.class, shown.getClass());
        texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("张药师") && texts.contains("已挑战5次") && texts.contains("第9名"));
        // A challenge: its first question from the stand-in; each answered right (A, B, C) before its clock runs out
        // (the host's clock moves on only a little while it waits), then handed in: won.
        System.setProperty("app.quiet.ms", "300");
        shown = host.openLink("native://wenda/dati?datitype=1");
        assertEquals(String.valueOf(host.log()), WendaDatiActivity.class, shown.getClass());
        texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("高血压的诊断标准是？"));
        int[] right = {R.id.answer1_ll, R.id.answer2_ll, R.id.answer3_ll};
        RecyclerView cards = shown.findViewById(R.id.dati_main_recycler);
        for (int i = 0; i < right.length; i++) {
            View card = cards.getLayoutManager().findViewByPosition(i);
            assertTrue("card " + i + " " + host.log(), card != null);
            sleep(600);   // a moment between two taps (the app ignores a tap within 500 ms of the last)
            card.findViewById(right[i]).performClick();
            shown = host.settle();
        }
        texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("恭喜你，挑战成功") && texts.contains("答对3题"));
    }
}
