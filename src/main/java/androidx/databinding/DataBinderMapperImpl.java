/*
 * Registers, in its package-private constructor, the one mapper that layout lookups reach; the
 * merged base asks each mapper it holds in turn.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it hands every layout lookup to the app's own mapper,
 * which brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.bradetro.febboxtv.DataBinderMapperImpl());
  }
}
