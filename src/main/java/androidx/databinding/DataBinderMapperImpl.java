package androidx.databinding;

/**
 * The merged data-binding mapper that DataBindingUtil loads by this name. The app's mapper collects
 * the libraries' mappers; each is also named here so that a build holding only some of the packages
 * still finds the bindings it has.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.sollalia.font.app.DataBinderMapperImpl");
    addMapper("com.sollalia.lib.wallpager.DataBinderMapperImpl");
    addMapper("com.sollalia.lib.skin.DataBinderMapperImpl");
    addMapper("com.caldedex.common.DataBinderMapperImpl");
    addMapper("com.caldedex.base.DataBinderMapperImpl");
  }
}
