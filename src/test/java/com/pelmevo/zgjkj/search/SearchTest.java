package com.pelmevo.zgjkj.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search from the home screen's search box: the keyword sent to the server, its results in the list. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void homeSearchBoxSearchesAndListsResults() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        Activity search = host.click("ll_search");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.search.MainSearchActivity",
                search.getClass().getName());

        EditText input = search.findViewById(id(search, "search_top_search_input"));
        input.setText("医保");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();

        assertTrue(AppHost.texts(search).contains("医保"));
        assertTrue(String.valueOf(StubServer.start().calls()),
                StubServer.start().calls().contains("appserver/phone/communal6_searchallNew.xhtml"));
        RecyclerView results = search.findViewById(id(search, "recycleviewrAudiolist"));
        assertTrue("no results listed", results.getAdapter().getItemCount() > 0);
        assertTrue("a result row takes the list's height", results.getChildAt(0).getHeight() < results.getHeight() / 2);
    }

    /** The search link opens the 课程 tab: the data set's course holding the keyword is listed, and a tap opens it. */
    @Test
    public void courseTabListsTheCourseFoundAndOpensIt() {
        AppHost host = new AppHost();
        host.startServer();
        host.signIn("M0007", "李医生");
        host.launch();
        Activity search = host.openLink("native://search?typeId=2&keyword=高血压");

        View row = AppHost.rowOf(search.getWindow().getDecorView(), "高血压规范化管理");
        assertNotNull(String.valueOf(AppHost.texts(search)), row);
        row.performClick();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity",
                host.settle().getClass().getName());
    }

    /** Typing a keyword letter by letter: the suggestions are those of the text typed, not piled up from its earlier letters. */
    @Test
    public void suggestionsFollowTheTextTyped() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user_center/ui/search").navigation(host.current());
        Activity search = host.settle();
        EditText input = search.findViewById(id(search, "et_search_content"));
        androidx.recyclerview.widget.RecyclerView list = search.findViewById(id(search, "list_view_associate"));
        input.setText("高血压");
        host.settle();
        int typedAtOnce = list.getAdapter().getItemCount();
        assertTrue(String.valueOf(StubServer.start().calls()), typedAtOnce > 0);
        input.setText("");
        input.setText("高");
        host.settle();
        input.setText("高血压");
        host.settle();
        assertEquals(typedAtOnce, list.getAdapter().getItemCount());
    }

    private static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }
}
