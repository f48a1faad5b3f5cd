package com.pelmevo.zgjkj.events;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each host the router (DeepLinkRouter) names, run once from the running app, opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkHostsTest {
    /** Each native:// host and path the router names, and task:// codes, open the screen the router gives them. */
    private static final String[][] LINKS = {
            {"native://news/2?id=1002", "zixun.NewsPhotosDetailActivity"},
            {"native://news/7?id=1003", "zixun.ShortVideoDetailsActivity"},
            {"native://ugc?catelogId=11", "zixun.ZhongshuoHaoMore2Activity"},
            {"native://special?id=1004", "zixun.ZhuanTiActivity"},
            {"native://web?url=" + Uri.encode("http://ucenter.site.example/navigation/agreement"), "my.AgreementActivity"},
            {"native://user", "my.UserCenterActivity"},
            {"native://user/followed?memcard=M0007", "my.FollowsFunsActivity"},
            {"native://UserCenter?memcard=M0101", "my.UserCenterActivity"},
            {"native://vip/morelist?moreid=zzhgl", "my.subaccount.JigouMainControlActivity"},
            {"native://vip/morelist?moreid=yzwd", "wk.FileClassificationActivity"},
            {"native://vip/morelist?moreid=kjrb&position=0&moduleId=1", "wk.ZhikuRecommendListActivity"},
            {"native://vip/morelist?moreid=zzhrank", "my.subaccount.SubAccountRankManagerActivity"},
            {"native://vip/morelist?moreid=djzx", "zixun.ExclusiveInformationListActivity"},
            {"native://vip/orgMain?tdid=31", "college.JigouSubControlNoTabActivity"},
            {"native://subject?id=71", "topic.TopicDetailsActivity"},
            {"native://subject/morelist?id=71&module_id=1&module_type=1", "topic.TopicMoreCourseActivity"},
            {"native://subject/classlist?class_id=1", "topic.TopicActivity"},
            {"native://subject/author?id=71", "topic.TopicMoreCourseActivity"},
            {"native://multifunctionlist?moreid=zb&title=" + Uri.encode("直播"), "college.OnlyListActivityNewNetInterface"},
            {"native://zhiku/morelist?moreid=knowledges", "college.KnowledgeListActivity"},
            {"native://zhiku/ranklist?rankid=1&position=0&moduleId=1", "wk.ZhikuRankListActivity"},
            {"native://zhiku/areaDetail?areaId=501", "wk.ZhikuAreaDetailListActivity"},
            {"native://zhiku/video?id=201", "wk.VideoActivity"},
            {"native://zhiku/bwbdlist", "zixun.BaiwenbaidaListActivity"},
            {"native://zhiku/bwbdDetail?areaId=501", "zixun.ZhuanTiActivity"},
            {"native://xueyuan/morelist?moreid=jgxcysq&title=t", "my.subaccount.OnlyListLoadmoreActivity"},
            {"native://xueyuan/morelist?moreid=ztlb&title=t", "college.CollgeSecondListActivity"},
            {"native://xueyuan/morelist?moreid=zb&title=t", "college.OnlyListActivity"},
            {"native://xueyuan/courseVideo?id=201", "college.CollegeCurriculumActivity"},
            {"native://xueyuan/courseLive?id=205", "college.VideoLiveActivity"},
            {"native://xueyuan/teacher?id=91", "college.LecturerDetailsActivity"},
            {"native://xueyuan/ebook?id=401", "college.EBookDetailActivity"},
            {"native://xueyuan/special?id=1", "college.CollegeZhuantiActivity"},
            {"native://xueyuan/classlist?id=11", "college.CollgeListActivity"},
            {"native://xueyuan/ebooklist?id=1", "college.EbookClassificationListActivity"},
            {"native://xueyuan/zhifu?id=202&falg=1&price=19.9", "my.payment.CheckstandActivity"},
            {"native://xueyuan/kebiao", "college.TeamearningListActivity"},
            {"native://xueyuan/tongxuequandetail?id=1203", "college.ClassmateCircleDetailActivity"},
            {"native://wenda/dati?datitype=1", "wenda.WendaDatiActivity"},
            {"native://wenda/homePage", "wenda.WendaMainActivity"},
            {"native://wenda/paihang", "wenda.QuestionsRankingListActivity"},
            {"native://wode/shoucang", "my.MyCollection"},
            {"native://wode/coupon?type=mycoupon", "my.coupon.MyCouponListActivity"},
            {"native://wode/activity", "faxian.FaXianListActivity"},
            {"native://wallet/earnings", "my.WithdrawalsRecordListActivity"},
            {"native://fm/index", "zixun.AudioListActivity"},
            {"native://fm/play?columnType=kx&audioId=1", "zixun.FrequencyActivity"},
            {"native://fm/index_play?columnType=kx&audioId=1", "zixun.FrequencyActivity"},
            {"native://course?id=202", "college.CollegeCurriculumActivity"},
            {"native://courseLive?id=206", "college.VideoLiveActivity"},
            {"native://reader?id=301", "wk.librarybrowse.ImagePagerActivity"},
            {"native://applyForVip", "DefaultBrowserActivity"},
            {"native://authentication/realPerson", "my.renzheng.PersonalCertificateActivity"},
            {"native://authentication/selectIdentity", "my.renzheng.ChoiceOfStatusActivity"},
            {"native://authentication/edit", "my.renzheng.CompletionCertificationActivity"},
            {"native://authentication/professional", "my.renzheng.ChoiceOfStatusActivity"},
            {"native://order?orderId=main", "my.orderinfo.OrderListActivity"},
            {"native://order?orderId=1", "my.orderinfo.OrderDescriptionActivity"},
            {"native://login", "my.LoginBindingActivity"},
            {"native://lms", "team.TeamActivity"},
            {"native://tasks", "Integral.IntegralTaskActivity"},
            {"native://integralDetail", "Integral.IntegralDetailsActivity"},
            {"native://basefunc?funcid=feedback", "my.FeedbackActivity"},
            {"native://imagepage?imageurl=" + Uri.encode("http://localhost/files/doc_301.png"), "friends.PictureBrowsingActivity"},
            {"task://do?id=1", "my.BindingActivity"},
            {"task://do?id=4", "my.AccountActivity"},
            {"task://do?id=5", "Integral.MonthCheckActivity"},
            {"task://do?id=9", "college.CollegeClassActivity"},
    };

    @Test
    public void everyHostOpensItsScreen() {
        System.setProperty("app.quiet.ms", "1500");
        AppHost host = new AppHost();
        host.startServer();
        host.signIn("M0007", "李医生");
        host.launch();
        Activity home = host.current();
        List<String> failed = new ArrayList<>();
        for (String[] link : LINKS) {
            String screen = "com.pelmevo.zgjkj.activitys." + link[1];
            int from = host.log().size();
            try {
                Activity shown = host.openLink(link[0]);
                List<String> steps = host.log().subList(from, host.log().size());
                if (!steps.contains("started " + screen)) failed.add(link[0] + " -> " + steps);
                if (shown != null && shown != home) shown.finish();
                host.settle();
            } catch (Throwable e) {
                failed.add(link[0] + " -> " + e + " / " + (e.getCause() != null ? e.getCause().getCause() : null));
            }
        }
        try {
            host.openLink("appfunc://shareView?title=t&content=c&shareurl=" + Uri.encode("http://localhost/s"));
            android.widget.PopupWindow pop = org.robolectric.Shadows.shadowOf(host.app).getLatestPopupWindow();
            if (pop == null || !pop.isShowing()) failed.add("appfunc://shareView -> no share menu");
        } catch (Throwable e) {
            failed.add("appfunc://shareView -> " + e);
        }
        assertTrue(failed.size() + " of " + LINKS.length + ":\n" + String.join("\n", failed), failed.isEmpty());
    }
}
