/*
 * Each package named here gets its mapper registered as the object is constructed, so a layout or
 * BR lookup can be answered by whichever registered mapper knows it.
 */
package androidx.databinding;

/**
 * The merged data-binding mapper that DataBindingUtil loads by this name. The app's mapper collects
 * the libraries' mappers; each is also named here so that a build holding only some of the packages
 * still finds the bindings it has (addMapper(String) takes the package; the runtime appends
 * ".DataBinderMapperImpl").
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.sollalia.font.app");
    addMapper("com.sollalia.lib.wallpager");
    addMapper("com.sollalia.lib.skin");
    addMapper("com.caldedex.common");
    addMapper("com.caldedex.base");
  }
}
