/*
 * Registers the screens of the "user_center" route group into a path-to-route map supplied by the
 * caller. A router passes its own map to loadInto, and each call adds 71 entries keyed by path.
 * Each entry is built by RouteMeta.build from RouteType.ACTIVITY, the screen class, the same path
 * string, the group name "user_center", null, priority -1 and extra -2147483648. The class keeps
 * no state of its own, and every effect lands in the caller's map, so a second call just writes
 * the same keys again. A path listed here can be resolved from that map only after loadInto has
 * run on it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelmevo.usercenter.ui.account.AccountActivity;
import com.pelmevo.usercenter.ui.account.phone.ChangePhoneActivity;
import com.pelmevo.usercenter.ui.account.phone.VerifyLoginPwdActivity;
import com.pelmevo.usercenter.ui.account.resign.ResignActivity;
import com.pelmevo.usercenter.ui.auth.VerifiedActivity;
import com.pelmevo.usercenter.ui.college.CollegeMainActivity;
import com.pelmevo.usercenter.ui.college.class_manage.ClassManageActivity;
import com.pelmevo.usercenter.ui.college.class_manage.add.AddClassActivity;
import com.pelmevo.usercenter.ui.college.class_manage.member.ClassMemberActivity;
import com.pelmevo.usercenter.ui.college.class_manage.member.add.AddClassMemberActivity;
import com.pelmevo.usercenter.ui.college.member_manage.MemberManageActivity;
import com.pelmevo.usercenter.ui.college.member_manage.add.AddMemberActivity;
import com.pelmevo.usercenter.ui.college.member_manage.apply.ApplyRecordActivity;
import com.pelmevo.usercenter.ui.college.member_manage.search.SearchMemberActivity;
import com.pelmevo.usercenter.ui.college.notice.PublishNoticeActivity;
import com.pelmevo.usercenter.ui.college.organization_manage.OrganizationManageActivity;
import com.pelmevo.usercenter.ui.college.studylist.StudyListActivity;
import com.pelmevo.usercenter.ui.college.sub_account.SubAccountManageActivity;
import com.pelmevo.usercenter.ui.college.year_curriculum.YearCurriculumActivity;
import com.pelmevo.usercenter.ui.common.feedback.FeedbackActivity;
import com.pelmevo.usercenter.ui.health.HealthNumberActivity;
import com.pelmevo.usercenter.ui.login.BindPhoneActivity;
import com.pelmevo.usercenter.ui.login.LoginFastActivity;
import com.pelmevo.usercenter.ui.login.PhoneLoginActivity;
import com.pelmevo.usercenter.ui.profile.ProfileActivity;
import com.pelmevo.usercenter.ui.profile.edit.EditNicknameActivity;
import com.pelmevo.usercenter.ui.profile.edit.EditSummaryActivity;
import com.pelmevo.usercenter.ui.profile.edit.UserLabelManageActivity;
import com.pelmevo.usercenter.ui.profile.head.HeadImageSelectActivity;
import com.pelmevo.usercenter.ui.profile.head.ImagePreviewActivity;
import com.pelmevo.usercenter.ui.project.invitation.InvitationListActivity;
import com.pelmevo.usercenter.ui.project.todo.ProjectCalendarActivity;
import com.pelmevo.usercenter.ui.project.todo.ProjectTodosActivity;
import com.pelmevo.usercenter.ui.pwd.ForgetPwdActivity;
import com.pelmevo.usercenter.ui.pwd.ResetPwdActivity;
import com.pelmevo.usercenter.ui.pwd.SelectCountryActivity;
import com.pelmevo.usercenter.ui.pwd.VerifyMobileActivity;
import com.pelmevo.usercenter.ui.search.SearchActivity;
import com.pelmevo.usercenter.ui.teacher.TeacherDetailsActivity;
import com.pelmevo.usercenter.ui.usercenter.UserCenterNewActivity;
import com.pelmevo.usercenter.ui.usercenter.bookshelf.BookShelfActivity;
import com.pelmevo.usercenter.ui.usercenter.browsehistory.BrowseHistoryActivity;
import com.pelmevo.usercenter.ui.usercenter.collect.CollectActivity;
import com.pelmevo.usercenter.ui.usercenter.coupon.CouponListActivity;
import com.pelmevo.usercenter.ui.usercenter.follow.FollowListActivity;
import com.pelmevo.usercenter.ui.usercenter.follow.MyFansActivity;
import com.pelmevo.usercenter.ui.usercenter.follow.search.SearchUserActivity;
import com.pelmevo.usercenter.ui.usercenter.integral.IntegralCenterActivity;
import com.pelmevo.usercenter.ui.usercenter.integral.detail.IntegralDetailsActivity;
import com.pelmevo.usercenter.ui.usercenter.integral.task.IntegralTaskActivity;
import com.pelmevo.usercenter.ui.usercenter.invite.InviteFriendActivity;
import com.pelmevo.usercenter.ui.usercenter.leaderboard.LeaderboardActivity;
import com.pelmevo.usercenter.ui.usercenter.message.MessageActivity;
import com.pelmevo.usercenter.ui.usercenter.message.article.ArticleMessageActivity;
import com.pelmevo.usercenter.ui.usercenter.message.chat.PrivateChatActivity;
import com.pelmevo.usercenter.ui.usercenter.message.system.SystemMessageActivity;
import com.pelmevo.usercenter.ui.usercenter.order.OrderListActivity;
import com.pelmevo.usercenter.ui.usercenter.order.detail.OrderDetailsActivity;
import com.pelmevo.usercenter.ui.usercenter.report.ReportActivity;
import com.pelmevo.usercenter.ui.usercenter.signin.SignInActivity;
import com.pelmevo.usercenter.ui.usercenter.team.TeamHomeActivity;
import com.pelmevo.usercenter.ui.usercenter.team.claz.TeamClassDetailActivity;
import com.pelmevo.usercenter.ui.usercenter.team.list.TeamUnitListActivity;
import com.pelmevo.usercenter.ui.usercenter.team.note.TeamNotesActivity;
import com.pelmevo.usercenter.ui.usercenter.wallet.WalletActivity;
import com.pelmevo.usercenter.ui.usercenter.wallet.details.WalletDetailsActivity;
import com.pelmevo.usercenter.ui.usercenter.wallet.details.WalletRecordActivity;
import com.pelmevo.usercenter.ui.usercenter.wallet.details.WalletServiceFeesActivity;
import com.pelmevo.usercenter.ui.usercenter.wallet.withdraw.WithdrawActivity;
import com.pelmevo.usercenter.ui.usercenter.wallet.withdraw.WithdrawPwdActivity;
import com.pelmevo.usercenter.ui.vip.VipTaskActivity;

import java.util.Map;

/**
 * Implementing IRouteGroup lets the router hand this class a map through loadInto. The class has
 * no fields and no constructor logic, so any instance behaves the same and one can be created
 * whenever the group has to be loaded.
 */
public class ARouter$$Group$$user_center implements IRouteGroup {
  /**
   * loadInto neither creates nor clears the caller's map. Entries under other keys stay, and an
   * entry already stored under one of these keys is replaced, since Map.put overwrites. A null
   * atlas throws NullPointerException at the first put, before anything is added. The method never
   * reads the map and returns nothing. Each of its 71 puts uses a distinct key, so within one call
   * no put replaces another.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry repeats its path twice, as the map key and as the third build argument. Change
    // both together when renaming a route, or lookup by the new key returns a RouteMeta whose own
    // path still names the old one. The last three arguments are the same on every line: null
    // where a parameter-name-to-type map would go, priority -1, and extra -2147483648, which is
    // Integer.MIN_VALUE, an int with only its sign bit set. This is the only path without the /ui/
    // segment, so callers must leave that segment out for it.
    atlas.put("/user_center/report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/user_center/report", "user_center", null, -1, -2147483648));
    // Path words and class names need not agree: account_privacy opens AccountActivity. When
    // tracing which path reaches a screen, search by class rather than by guessing the key.
    atlas.put("/user_center/ui/account_privacy", RouteMeta.build(RouteType.ACTIVITY, AccountActivity.class, "/user_center/ui/account_privacy", "user_center", null, -1, -2147483648));
    // apply_record opens ApplyRecordActivity, which sits under member_manage. The path does not
    // carry that nesting, so package layout cannot be read back from the key.
    atlas.put("/user_center/ui/apply_record", RouteMeta.build(RouteType.ACTIVITY, ApplyRecordActivity.class, "/user_center/ui/apply_record", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/article_message", RouteMeta.build(RouteType.ACTIVITY, ArticleMessageActivity.class, "/user_center/ui/article_message", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/bind_phone", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/user_center/ui/bind_phone", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/book_shelf", RouteMeta.build(RouteType.ACTIVITY, BookShelfActivity.class, "/user_center/ui/book_shelf", "user_center", null, -1, -2147483648));
    // Lookups must use the key exactly as written, brose_history, even though it opens
    // BrowseHistoryActivity. A key built from the class name would not be found in the map.
    atlas.put("/user_center/ui/brose_history", RouteMeta.build(RouteType.ACTIVITY, BrowseHistoryActivity.class, "/user_center/ui/brose_history", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/change_mobile", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneActivity.class, "/user_center/ui/change_mobile", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/class_add", RouteMeta.build(RouteType.ACTIVITY, AddClassActivity.class, "/user_center/ui/class_add", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/class_manage", RouteMeta.build(RouteType.ACTIVITY, ClassManageActivity.class, "/user_center/ui/class_manage", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/class_member_add", RouteMeta.build(RouteType.ACTIVITY, AddClassMemberActivity.class, "/user_center/ui/class_member_add", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/class_member_manage", RouteMeta.build(RouteType.ACTIVITY, ClassMemberActivity.class, "/user_center/ui/class_member_manage", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/collect_list", RouteMeta.build(RouteType.ACTIVITY, CollectActivity.class, "/user_center/ui/collect_list", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/college_main", RouteMeta.build(RouteType.ACTIVITY, CollegeMainActivity.class, "/user_center/ui/college_main", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/edit_nickname", RouteMeta.build(RouteType.ACTIVITY, EditNicknameActivity.class, "/user_center/ui/edit_nickname", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/edit_summary", RouteMeta.build(RouteType.ACTIVITY, EditSummaryActivity.class, "/user_center/ui/edit_summary", "user_center", null, -1, -2147483648));
    // fans_list opens MyFansActivity and follow_list two lines below opens FollowListActivity.
    // These are separate keys, and both screens live in the same follow package.
    atlas.put("/user_center/ui/fans_list", RouteMeta.build(RouteType.ACTIVITY, MyFansActivity.class, "/user_center/ui/fans_list", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/user_center/ui/feedback", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/follow_list", RouteMeta.build(RouteType.ACTIVITY, FollowListActivity.class, "/user_center/ui/follow_list", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/forget_pwd", RouteMeta.build(RouteType.ACTIVITY, ForgetPwdActivity.class, "/user_center/ui/forget_pwd", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/health_number", RouteMeta.build(RouteType.ACTIVITY, HealthNumberActivity.class, "/user_center/ui/health_number", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/invitation_list", RouteMeta.build(RouteType.ACTIVITY, InvitationListActivity.class, "/user_center/ui/invitation_list", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/invite_friend", RouteMeta.build(RouteType.ACTIVITY, InviteFriendActivity.class, "/user_center/ui/invite_friend", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/label_manage", RouteMeta.build(RouteType.ACTIVITY, UserLabelManageActivity.class, "/user_center/ui/label_manage", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/leaderboard", RouteMeta.build(RouteType.ACTIVITY, LeaderboardActivity.class, "/user_center/ui/leaderboard", "user_center", null, -1, -2147483648));
    // The plain login path opens PhoneLoginActivity, while login_fast on the next line is its own
    // key for LoginFastActivity. Map lookup compares whole strings, so neither path matches the
    // other as a prefix.
    atlas.put("/user_center/ui/login", RouteMeta.build(RouteType.ACTIVITY, PhoneLoginActivity.class, "/user_center/ui/login", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/login_fast", RouteMeta.build(RouteType.ACTIVITY, LoginFastActivity.class, "/user_center/ui/login_fast", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/member_add", RouteMeta.build(RouteType.ACTIVITY, AddMemberActivity.class, "/user_center/ui/member_add", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/member_manage", RouteMeta.build(RouteType.ACTIVITY, MemberManageActivity.class, "/user_center/ui/member_manage", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/member_search", RouteMeta.build(RouteType.ACTIVITY, SearchMemberActivity.class, "/user_center/ui/member_search", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/message_center", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/user_center/ui/message_center", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/order_detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailsActivity.class, "/user_center/ui/order_detail", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/order_list", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/user_center/ui/order_list", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/organization_manage", RouteMeta.build(RouteType.ACTIVITY, OrganizationManageActivity.class, "/user_center/ui/organization_manage", "user_center", null, -1, -2147483648));
    // private_message opens PrivateChatActivity, while message_center and system_message are
    // distinct keys for MessageActivity and SystemMessageActivity.
    atlas.put("/user_center/ui/private_message", RouteMeta.build(RouteType.ACTIVITY, PrivateChatActivity.class, "/user_center/ui/private_message", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/profile", RouteMeta.build(RouteType.ACTIVITY, ProfileActivity.class, "/user_center/ui/profile", "user_center", null, -1, -2147483648));
    // The two profile_image entries share a prefix but are separate keys. The default key opens
    // HeadImageSelectActivity and the preview key on the next line opens ImagePreviewActivity.
    atlas.put("/user_center/ui/profile_image_default", RouteMeta.build(RouteType.ACTIVITY, HeadImageSelectActivity.class, "/user_center/ui/profile_image_default", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/profile_image_preview", RouteMeta.build(RouteType.ACTIVITY, ImagePreviewActivity.class, "/user_center/ui/profile_image_preview", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/project_calendar", RouteMeta.build(RouteType.ACTIVITY, ProjectCalendarActivity.class, "/user_center/ui/project_calendar", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/publish_notice", RouteMeta.build(RouteType.ACTIVITY, PublishNoticeActivity.class, "/user_center/ui/publish_notice", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/reset_pwd", RouteMeta.build(RouteType.ACTIVITY, ResetPwdActivity.class, "/user_center/ui/reset_pwd", "user_center", null, -1, -2147483648));
    // resign_account opens ResignActivity. Like the other account screens it is reachable only
    // through this exact key.
    atlas.put("/user_center/ui/resign_account", RouteMeta.build(RouteType.ACTIVITY, ResignActivity.class, "/user_center/ui/resign_account", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/user_center/ui/search", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/search_user", RouteMeta.build(RouteType.ACTIVITY, SearchUserActivity.class, "/user_center/ui/search_user", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/select_country", RouteMeta.build(RouteType.ACTIVITY, SelectCountryActivity.class, "/user_center/ui/select_country", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/study_list", RouteMeta.build(RouteType.ACTIVITY, StudyListActivity.class, "/user_center/ui/study_list", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/sub_account_manage", RouteMeta.build(RouteType.ACTIVITY, SubAccountManageActivity.class, "/user_center/ui/sub_account_manage", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/system_message", RouteMeta.build(RouteType.ACTIVITY, SystemMessageActivity.class, "/user_center/ui/system_message", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/task_to_do", RouteMeta.build(RouteType.ACTIVITY, ProjectTodosActivity.class, "/user_center/ui/task_to_do", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/teacher_details", RouteMeta.build(RouteType.ACTIVITY, TeacherDetailsActivity.class, "/user_center/ui/teacher_details", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/team_class_detail", RouteMeta.build(RouteType.ACTIVITY, TeamClassDetailActivity.class, "/user_center/ui/team_class_detail", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/team_home", RouteMeta.build(RouteType.ACTIVITY, TeamHomeActivity.class, "/user_center/ui/team_home", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/team_note_list", RouteMeta.build(RouteType.ACTIVITY, TeamNotesActivity.class, "/user_center/ui/team_note_list", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/team_unit_list", RouteMeta.build(RouteType.ACTIVITY, TeamUnitListActivity.class, "/user_center/ui/team_unit_list", "user_center", null, -1, -2147483648));
    // Here the last path segment repeats the group name and opens UserCenterNewActivity. The group
    // string argument and this path segment are independent values, so changing one does not
    // change the other.
    atlas.put("/user_center/ui/user_center", RouteMeta.build(RouteType.ACTIVITY, UserCenterNewActivity.class, "/user_center/ui/user_center", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/user_coupon_list", RouteMeta.build(RouteType.ACTIVITY, CouponListActivity.class, "/user_center/ui/user_coupon_list", "user_center", null, -1, -2147483648));
    // The three user_integral keys open IntegralCenterActivity, IntegralDetailsActivity and
    // IntegralTaskActivity. The integral detail and task classes sit in subpackages, but their
    // paths stay flat under /ui/.
    atlas.put("/user_center/ui/user_integral_center", RouteMeta.build(RouteType.ACTIVITY, IntegralCenterActivity.class, "/user_center/ui/user_integral_center", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/user_integral_details", RouteMeta.build(RouteType.ACTIVITY, IntegralDetailsActivity.class, "/user_center/ui/user_integral_details", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/user_integral_task", RouteMeta.build(RouteType.ACTIVITY, IntegralTaskActivity.class, "/user_center/ui/user_integral_task", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/user_sign_in", RouteMeta.build(RouteType.ACTIVITY, SignInActivity.class, "/user_center/ui/user_sign_in", "user_center", null, -1, -2147483648));
    // verify opens VerifiedActivity. verify_login_pwd and verify_mobile just after it are distinct
    // keys opening VerifyLoginPwdActivity and VerifyMobileActivity, from different packages.
    atlas.put("/user_center/ui/verify", RouteMeta.build(RouteType.ACTIVITY, VerifiedActivity.class, "/user_center/ui/verify", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/verify_login_pwd", RouteMeta.build(RouteType.ACTIVITY, VerifyLoginPwdActivity.class, "/user_center/ui/verify_login_pwd", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/verify_mobile", RouteMeta.build(RouteType.ACTIVITY, VerifyMobileActivity.class, "/user_center/ui/verify_mobile", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/vip_task", RouteMeta.build(RouteType.ACTIVITY, VipTaskActivity.class, "/user_center/ui/vip_task", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/wallet", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/user_center/ui/wallet", "user_center", null, -1, -2147483648));
    // The wallet subpaths add a fourth segment under wallet. Because a map lookup compares whole
    // keys, /user_center/ui/wallet on the line above and these three entries resolve
    // independently, and removing the parent entry leaves them in place.
    atlas.put("/user_center/ui/wallet/details", RouteMeta.build(RouteType.ACTIVITY, WalletDetailsActivity.class, "/user_center/ui/wallet/details", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/wallet/record", RouteMeta.build(RouteType.ACTIVITY, WalletRecordActivity.class, "/user_center/ui/wallet/record", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/wallet/service_fees", RouteMeta.build(RouteType.ACTIVITY, WalletServiceFeesActivity.class, "/user_center/ui/wallet/service_fees", "user_center", null, -1, -2147483648));
    // withdraw and withdraw_pwd open WithdrawActivity and WithdrawPwdActivity. These are the only
    // flat keys here whose screens share the wallet.withdraw package.
    atlas.put("/user_center/ui/withdraw", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/user_center/ui/withdraw", "user_center", null, -1, -2147483648));
    atlas.put("/user_center/ui/withdraw_pwd", RouteMeta.build(RouteType.ACTIVITY, WithdrawPwdActivity.class, "/user_center/ui/withdraw_pwd", "user_center", null, -1, -2147483648));
    // Entries run in ascending order of path. The order has no effect on lookups, since every key
    // is distinct. Keeping it sorted makes a repeated key show up as two adjacent lines; otherwise
    // the later put would quietly replace the earlier entry.
    atlas.put("/user_center/ui/year_curriculum", RouteMeta.build(RouteType.ACTIVITY, YearCurriculumActivity.class, "/user_center/ui/year_curriculum", "user_center", null, -1, -2147483648));
  }
}
