/*
 * Merges the data-binding mappers of three library modules into one, registering each of them in
 * the constructor.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.zendara.android.commonlib.DataBinderMapperImpl());
    addMapper(new com.zendara.android.popdialoglib.DataBinderMapperImpl());
    addMapper(new com.zendara.android.sellercommonlib.DataBinderMapperImpl());
  }
}
