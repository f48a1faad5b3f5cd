package coursedata

import com.pelmevo.common.common.bean.zhiku.CatalogBean

/** A course's lessons (目录) and the lesson being played. */
class CatalogData(var catalog: List<CatalogBean> = emptyList(), var selectIndex: Int = 0)
