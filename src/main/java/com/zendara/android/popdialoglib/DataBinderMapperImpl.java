/*
 * Maps the layout popdialog_layout_pop_not_count, by resource id or by root tag, to its binding
 * class PopdialogLayoutPopNotCountBindingImpl. It lists the base-adapters and commonlib mappers as
 * dependencies for any other layout. getDataBinder turns the layout id into a local constant,
 * checks the view's tag, and only then builds the binding.
 */
package com.zendara.android.popdialoglib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendara.android.popdialoglib.databinding.PopdialogLayoutPopNotCountBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, because SparseIntArray.get returns 0 for a missing key, and 0 therefore
   * means "not this module's layout".
   */
  private static final int LAYOUT_POPDIALOGLAYOUTPOPNOTCOUNT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.popdialoglib.R.layout.popdialog_layout_pop_not_count, LAYOUT_POPDIALOGLAYOUTPOPNOTCOUNT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts from other modules give 0 here and fall through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_POPDIALOGLAYOUTPOPNOTCOUNT: {
          // Only the tag with suffix _0 is accepted; any other tag on this layout throws instead
          // of returning null.
          if ("layout/popdialog_layout_pop_not_count_0".equals(tag)) {
            return new PopdialogLayoutPopNotCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popdialog_layout_pop_not_count is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a multi-root binding, so this overload returns null even after the tag
      // check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags map to 0, the same "not found" value used above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", is known; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zendara.android.commonlib.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/popdialog_layout_pop_not_count_0", com.zendara.android.popdialoglib.R.layout.popdialog_layout_pop_not_count);
    }
  }
}
