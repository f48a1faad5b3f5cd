package follow

import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.news.ThemeBean
import com.pelmevo.common.common.bean.user.UserBean

/**
 * A page of a user's follows or fans ([userList]) or of the zones the user follows
 * ([subjectList]); [hasMore] false after the last page.
 */
class FollowListBean(
    @SerializedName("userList") var userList: List<UserBean>? = null,
    @SerializedName("subjectList") var subjectList: List<ThemeBean>? = null,
    @SerializedName("hasMore") var hasMore: Boolean = false
)
