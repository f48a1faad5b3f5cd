/*
 * Registers every screen of the zhi_ku route group with the router: loadInto fills the supplied
 * path map with one Activity RouteMeta per path. The zhi_ku root table maps the group name zhi_ku
 * to this class, so the router finds the group through that root first and only then calls
 * loadInto here to resolve individual paths. The class holds no state, and each call writes the
 * same twenty-one entries into whatever map it receives.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelmevo.zhiku.ui.conference.ConferenceDetailActivity;
import com.pelmevo.zhiku.ui.counter.CounterActivity;
import com.pelmevo.zhiku.ui.course.CourseListActivity;
import com.pelmevo.zhiku.ui.course.classes.CourseClassMainActivity;
import com.pelmevo.zhiku.ui.course.classes.more.CourseClassMoreActivity;
import com.pelmevo.zhiku.ui.course.detail.CourseActivity;
import com.pelmevo.zhiku.ui.course.knowledge_point.KnowledgePointFeaturedListActivity;
import com.pelmevo.zhiku.ui.course.seriescourse.SeriesCourseActivity;
import com.pelmevo.zhiku.ui.course.seriescourse.list.RecommendListActivity;
import com.pelmevo.zhiku.ui.course.seriescourse.list.SeriesCourseListActivity;
import com.pelmevo.zhiku.ui.doc.classes.DocClassActivity;
import com.pelmevo.zhiku.ui.doc.detail.DocDetailsActivity;
import com.pelmevo.zhiku.ui.doc.topic_list.TopicDocListActivity;
import com.pelmevo.zhiku.ui.ebook.EbookDetailsActivity;
import com.pelmevo.zhiku.ui.ebook.browse.ReadBookTestActivity;
import com.pelmevo.zhiku.ui.live.LiveListActivity;
import com.pelmevo.zhiku.ui.live.meeting.MeetingListActivity;
import com.pelmevo.zhiku.ui.live.meeting.detail.MeetingLiveDetailsActivity;
import com.pelmevo.zhiku.ui.qa.QAListActivity;
import com.pelmevo.zhiku.ui.section.SectionActivity;
import com.pelmevo.zhiku.ui.section.list.SectionListActivity;

import java.util.Map;

/**
 * Stateless; all of its behaviour lives in loadInto.
 */
public class ARouter$$Group$$zhi_ku implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry repeats its map key as the RouteMeta path and passes zhi_ku as the group; keep
    // these in step, because a route is looked up by that path and filed under that group. The
    // null supplies no parameter-type map, and -1 and Integer.MIN_VALUE fill the priority and
    // extra slots of build, the same on every line here.
    atlas.put("/zhi_ku/conference_detail", RouteMeta.build(RouteType.ACTIVITY, ConferenceDetailActivity.class, "/zhi_ku/conference_detail", "zhi_ku", null, -1, Integer.MIN_VALUE));
    atlas.put("/zhi_ku/counter_page", RouteMeta.build(RouteType.ACTIVITY, CounterActivity.class, "/zhi_ku/counter_page", "zhi_ku", null, -1, Integer.MIN_VALUE));
    atlas.put("/zhi_ku/course_class", RouteMeta.build(RouteType.ACTIVITY, CourseClassMainActivity.class, "/zhi_ku/course_class", "zhi_ku", null, -1, Integer.MIN_VALUE));
    atlas.put("/zhi_ku/course_class_more", RouteMeta.build(RouteType.ACTIVITY, CourseClassMoreActivity.class, "/zhi_ku/course_class_more", "zhi_ku", null, -1, Integer.MIN_VALUE));
    atlas.put("/zhi_ku/course_detail", RouteMeta.build(RouteType.ACTIVITY, CourseActivity.class, "/zhi_ku/course_detail", "zhi_ku", null, -1, Integer.MIN_VALUE));
    atlas.put("/zhi_ku/course_list", RouteMeta.build(RouteType.ACTIVITY, CourseListActivity.class, "/zhi_ku/course_list", "zhi_ku", null, -1, Integer.MIN_VALUE));
    atlas.put("/zhi_ku/doc_class", RouteMeta.build(RouteType.ACTIVITY, DocClassActivity.class, "/zhi_ku/doc_class", "zhi_ku", null, -1, Integer.MIN_VALUE));
    atlas.put("/zhi_ku/doc_details", RouteMeta.build(RouteType.ACTIVITY, DocDetailsActivity.class, "/zhi_ku/doc_details", "zhi_ku", null, -1, Integer.MIN_VALUE));
    atlas.put("/zhi_ku/ebook_details", RouteMeta.build(RouteType.ACTIVITY, EbookDetailsActivity.class, "/zhi_ku/ebook_details", "zhi_ku", null, -1, Integer.MIN_VALUE));
    atlas.put("/zhi_ku/ebook_read_test", RouteMeta.build(RouteType.ACTIVITY, ReadBookTestActivity.class, "/zhi_ku/ebook_read_test", "zhi_ku", null, -1, Integer.MIN_VALUE));
    atlas.put("/zhi_ku/knowledge_point_list", RouteMeta.build(RouteType.ACTIVITY, KnowledgePointFeaturedListActivity.class, "/zhi_ku/knowledge_point_list", "zhi_ku", null, -1, Integer.MIN_VALUE));
    atlas.put("/zhi_ku/live_list", RouteMeta.build(RouteType.ACTIVITY, LiveListActivity.class, "/zhi_ku/live_list", "zhi_ku", null, -1, Integer.MIN_VALUE));
    atlas.put("/zhi_ku/meeting_live_details", RouteMeta.build(RouteType.ACTIVITY, MeetingLiveDetailsActivity.class, "/zhi_ku/meeting_live_details", "zhi_ku", null, -1, Integer.MIN_VALUE));
    atlas.put("/zhi_ku/meeting_live_list", RouteMeta.build(RouteType.ACTIVITY, MeetingListActivity.class, "/zhi_ku/meeting_live_list", "zhi_ku", null, -1, Integer.MIN_VALUE));
    atlas.put("/zhi_ku/qa_list", RouteMeta.build(RouteType.ACTIVITY, QAListActivity.class, "/zhi_ku/qa_list", "zhi_ku", null, -1, Integer.MIN_VALUE));
    atlas.put("/zhi_ku/recommend_list", RouteMeta.build(RouteType.ACTIVITY, RecommendListActivity.class, "/zhi_ku/recommend_list", "zhi_ku", null, -1, Integer.MIN_VALUE));
    atlas.put("/zhi_ku/series_detail", RouteMeta.build(RouteType.ACTIVITY, SeriesCourseActivity.class, "/zhi_ku/series_detail", "zhi_ku", null, -1, Integer.MIN_VALUE));
    atlas.put("/zhi_ku/series_list", RouteMeta.build(RouteType.ACTIVITY, SeriesCourseListActivity.class, "/zhi_ku/series_list", "zhi_ku", null, -1, Integer.MIN_VALUE));
    // The group argument stays zhi_ku here; the extra theme segment only lengthens the path key.
    atlas.put("/zhi_ku/theme/details", RouteMeta.build(RouteType.ACTIVITY, SectionActivity.class, "/zhi_ku/theme/details", "zhi_ku", null, -1, Integer.MIN_VALUE));
    atlas.put("/zhi_ku/theme/module_list", RouteMeta.build(RouteType.ACTIVITY, SectionListActivity.class, "/zhi_ku/theme/module_list", "zhi_ku", null, -1, Integer.MIN_VALUE));
    // Last of the twenty-one entries. Adding a screen takes one more put with a matching key, path
    // and group, plus its import.
    atlas.put("/zhi_ku/topic_doc_list", RouteMeta.build(RouteType.ACTIVITY, TopicDocListActivity.class, "/zhi_ku/topic_doc_list", "zhi_ku", null, -1, Integer.MIN_VALUE));
  }
}
