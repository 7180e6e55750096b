package androidx.databinding;

/** DataBindingUtil does `new DataBinderMapperImpl()`; the library leaves this class to the app's generator. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sunlands.usercenter.DataBinderMapperImpl());
    }
}
