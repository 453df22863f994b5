package androidx.databinding;

/**
 * The mapper the data-binding compiler generates for an app and that DataBindingUtil creates: it
 * merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The app's mapper is the only one merged here.
    addMapper(new com.fendedor.ios.widget.DataBinderMapperImpl());
  }
}
