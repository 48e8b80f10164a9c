/* Data-binding glue the data-binding compiler would generate (not served): the app-level mapper that
   databinding-runtime's DataBindingUtil loads by this name; it merges the app's mapper and, through
   its collectDependencies, the library mappers. */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.drasabex.app.news.spgtx.DataBinderMapperImpl());
    }
}
