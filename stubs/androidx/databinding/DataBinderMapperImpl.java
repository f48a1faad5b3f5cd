// Stand-in for the app-level mapper that the data binding build step generates (not served here):
// it joins the app module's mapper, which lists the other modules' mappers as its dependencies.
// Every module's mapper is named as well, so each one's layouts resolve while another module is
// still out of the build.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper("com.pelmevo.zgjkj");
    addMapper("com.pelmevo.usercenter");
    addMapper("com.pelmevo.zhiku");
    addMapper("com.pelmevo.news");
    addMapper("com.pelmevo.common");
    addMapper("com.pelmevo.database");
    addMapper("com.common.video");
    addMapper("com.common.jgpushlib");
    addMapper("com.common.frame");
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
