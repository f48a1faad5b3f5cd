package com.pelmevo.zgjkj.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.Gson;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.adapters.BaseListAdapter;
import com.pelmevo.zgjkj.beans.NewSearchBean;
import com.pelmevo.zgjkj.start.AppHost;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search screens other than the home's, each opened from the screen that starts it. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {
    /**
     * The other search screens, each from the screen that starts it: the lives list's search button (the simple
     * search, its results from the server), the class's document tab (the document search) and the follows
     * list's user search (the modules' search screen, and the follows screen's own user search).
     */
    @Test
    public void searchScreensOpenFromTheirStarters() {
        AppHost host = new AppHost();
        host.startServer();
        host.signIn("M0007", "李医生");
        host.launch();

        host.openLink("native://xueyuan/morelist?moreid=zb&title=" + android.net.Uri.encode("直播"));
        Activity simple = host.click("actionbar_share");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.college.SimpleSearchActivity",
                simple.getClass().getName());
        EditText input = simple.findViewById(id(simple, "search_top_search_input"));
        input.setText("高血压");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        assertTrue(String.valueOf(StubServer.start().calls()),
                StubServer.start().calls().contains("appserver/phone/sch5_simpleSearch.xhtml"));
        assertTrue(String.valueOf(AppHost.texts(simple)), String.join("|", AppHost.texts(simple)).contains("高血压"));

        host.openLink("task://do?id=9");
        Activity docs = host.click("rl_search");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.faxian.NewSearchActivity",
                docs.getClass().getName());
        EditText docInput = docs.findViewById(id(docs, "layout_search_bar_input"));
        docInput.setText("指南");
        docInput.onEditorAction(android.view.KeyEvent.ACTION_DOWN);   // the Enter key (IME_NULL, 0): the screen searches on it
        host.settle();
        assertTrue(String.valueOf(StubServer.start().calls()),
                StubServer.start().calls().contains("appserver/phone/searchNews.xhtml"));
        assertTrue(String.valueOf(AppHost.texts(docs)), AppHost.texts(docs).contains("高血压基层诊疗指南"));
        Activity more = host.click("ll_item_search_all");   // the group's "more": the group's own list
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.faxian.NewSearchActivity2",
                more.getClass().getName());

        host.openLink("native://user/followed?memcard=M0007");
        Activity users = host.click("search_user_bt");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.search.SearchActivity",
                users.getClass().getName());

        // the follows screen's user search (as the my tab opens the follows): the users the server finds
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user_center/ui/follow_list").navigation(host.current());
        host.settle();
        Activity userSearch = host.click("image_search_user");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.usercenter.follow.search.SearchUserActivity",
                userSearch.getClass().getName());
        EditText userInput = userSearch.findViewById(id(userSearch, "et_search_user"));
        userInput.setText("护士");
        userInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        assertTrue(String.valueOf(AppHost.texts(userSearch)), AppHost.texts(userSearch).contains("王护士"));
    }

    /**
     * A health account's row (retType "H") among the document search's results lists the account's
     * articles in its strip, on the group's "more" screen and on the search screen.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void accountRowListsItsArticles() throws Exception {
        AppHost host = new AppHost();
        host.startServer();
        host.signIn("M0007", "李医生");
        host.launch();
        host.openLink("task://do?id=9");
        Activity docs = host.click("rl_search");
        EditText docInput = docs.findViewById(id(docs, "layout_search_bar_input"));
        docInput.setText("指南");
        docInput.onEditorAction(android.view.KeyEvent.ACTION_DOWN);
        host.settle();
        Activity more = host.click("ll_item_search_all");
        for (Activity screen : new Activity[]{more, docs}) {
            if (screen == docs) {
                more.finish();
                host.settle();
            }
            java.lang.reflect.Field field = screen.getClass().getDeclaredField(screen == docs ? "adapter" : "resultAdapter");
            field.setAccessible(true);
            ((BaseListAdapter<NewSearchBean.Datas>) field.get(screen)).setData2(Collections.singletonList(new Gson().fromJson(
                    "{\"retType\":\"H\",\"id\":\"M0009\",\"title\":\"王护士\",\"articles\":[{\"id\":1001,\"retType\":1,\"title\":\"高血压的日常护理\"}]}",
                    NewSearchBean.Datas.class)));
            host.settle();
            assertTrue(String.valueOf(AppHost.texts(screen)), AppHost.texts(screen).contains("高血压的日常护理"));
        }
    }

    private static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }
}
