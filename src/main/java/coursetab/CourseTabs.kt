package coursetab

import androidx.fragment.app.Fragment
import com.pelmevo.common.common.bean.zhiku.CourseDetailBean
import com.pelmevo.zhiku.ui.course.detail.CourseTabFragment
import config.ServerConfig
import tabs.IntroTabFactory

/** 简介: the course's introduction page. */
object DescTabFactory {
    @JvmStatic
    fun newInstance(courseId: Int): Fragment = IntroTabFactory.newInstance(ServerConfig.getCourseDescUrl() + courseId)
}

/** 目录: the course's lessons. */
object CatalogTabFactory {
    @JvmStatic
    fun newInstance(course: CourseDetailBean): Fragment = CourseTabFragment.newInstance(CourseTabFragment.MODE_CATALOG, course)
}

/** 互动: a live course's interaction. */
object InteractionTabFactory {
    @JvmStatic
    fun newInstance(course: CourseDetailBean): Fragment = CourseTabFragment.newInstance(CourseTabFragment.MODE_INTERACTION, course)
}

/** 福利: the course's welfare text. */
object WelfareTabFactory {
    @JvmStatic
    fun newInstance(summary: String?): Fragment = CourseTabFragment.newInstance(CourseTabFragment.MODE_WELFARE, text = summary)
}

/** 推荐: courses recommended with this one. */
object RecommendTabFactory {
    @JvmStatic
    fun newInstance(courseId: Int): Fragment = CourseTabFragment.newInstance(CourseTabFragment.MODE_RECOMMEND, courseId = courseId)
}

/** 精华: the course's highlights. */
object HighlightTabFactory {
    @JvmStatic
    fun newInstance(courseId: Int): Fragment = CourseTabFragment.newInstance(CourseTabFragment.MODE_HIGHLIGHT, courseId = courseId)
}
