// Stand-in for the app-level mapper that the data binding build step generates (not served here):
// it joins the app module's mapper, which lists the other modules' mappers as its dependencies.
// The feature modules are named as well, so each one's layouts resolve while another is still
// out of the build.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper("com.pelmevo.zgjkj");
    addMapper("com.pelmevo.usercenter");
    addMapper("com.pelmevo.zhiku");
    addMapper("com.pelmevo.news");
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
