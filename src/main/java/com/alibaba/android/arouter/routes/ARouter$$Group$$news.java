/*
 * Fills the route table for the news group: loadInto adds eleven entries to the caller-supplied
 * map, each tying a path under /news to the activity class it opens. The class keeps nothing, so
 * the map passed in is the only state it touches. Calling it again rewrites the same keys with
 * equal values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelmevo.news.detail.NewsDetailActivity;
import com.pelmevo.news.detail.comment.CommentListActivity;
import com.pelmevo.news.detail.comment.FlashNewsActivity;
import com.pelmevo.news.detail.gallery.GalleryNewsDetailActivity;
import com.pelmevo.news.detail.video.VideoNewsDetailActivity;
import com.pelmevo.news.fm.FmMainActivity;
import com.pelmevo.news.fm.player.FmPlayerActivity;
import com.pelmevo.news.picture.PictureBrowserActivity;
import com.pelmevo.news.theme.ThemeListActivity;
import com.pelmevo.news.topic.TopicActivity;
import com.pelmevo.news.topic.list.TopicListActivity;

import java.util.Map;

public class ARouter$$Group$$news implements IRouteGroup {
  /**
   * Keys are exact strings, so nested paths such as /news/topic and /news/topic/list are separate
   * entries that do not affect each other. Each entry carries the group string news, which is the
   * same as its first path segment.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/news/comment_list", RouteMeta.build(RouteType.ACTIVITY, CommentListActivity.class, "/news/comment_list", "news", null, -1, -2147483648));
    atlas.put("/news/detail", RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity.class, "/news/detail", "news", null, -1, -2147483648));
    // The flash_comment_list path opens FlashNewsActivity, not the CommentListActivity used by
    // /news/comment_list.
    atlas.put("/news/flash_comment_list", RouteMeta.build(RouteType.ACTIVITY, FlashNewsActivity.class, "/news/flash_comment_list", "news", null, -1, -2147483648));
    atlas.put("/news/fm/listen", RouteMeta.build(RouteType.ACTIVITY, FmPlayerActivity.class, "/news/fm/listen", "news", null, -1, -2147483648));
    atlas.put("/news/fm/main", RouteMeta.build(RouteType.ACTIVITY, FmMainActivity.class, "/news/fm/main", "news", null, -1, -2147483648));
    atlas.put("/news/gallery/detail", RouteMeta.build(RouteType.ACTIVITY, GalleryNewsDetailActivity.class, "/news/gallery/detail", "news", null, -1, -2147483648));
    atlas.put("/news/picture_browser", RouteMeta.build(RouteType.ACTIVITY, PictureBrowserActivity.class, "/news/picture_browser", "news", null, -1, -2147483648));
    atlas.put("/news/theme/list", RouteMeta.build(RouteType.ACTIVITY, ThemeListActivity.class, "/news/theme/list", "news", null, -1, -2147483648));
    atlas.put("/news/topic", RouteMeta.build(RouteType.ACTIVITY, TopicActivity.class, "/news/topic", "news", null, -1, -2147483648));
    atlas.put("/news/topic/list", RouteMeta.build(RouteType.ACTIVITY, TopicListActivity.class, "/news/topic/list", "news", null, -1, -2147483648));
    // As in the other entries, the final three arguments are null, -1 and Integer.MIN_VALUE.
    atlas.put("/news/video/detail", RouteMeta.build(RouteType.ACTIVITY, VideoNewsDetailActivity.class, "/news/video/detail", "news", null, -1, -2147483648));
  }
}
