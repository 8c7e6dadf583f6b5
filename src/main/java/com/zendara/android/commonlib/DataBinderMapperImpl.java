/*
 * Maps this module's two data-binding layouts to their generated binding classes and back. A
 * layout resource id is first turned into a local constant through a lookup table, and the root
 * view's tag then picks the binding class. Tags and binding ids can also be resolved the other
 * way, and the base adapters mapper is listed as a dependency.
 */
package com.zendara.android.commonlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendara.android.commonlib.databinding.LayoutFilterAddrDataBindingImpl;
import com.zendara.android.commonlib.databinding.SellerBoardLayoutFilterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LAYOUTFILTERADDRDATA = 1;

  private static final int LAYOUT_SELLERBOARDLAYOUTFILTER = 2;

  /**
   * Maps each layout resource id to a local constant. SparseIntArray.get yields 0 for unknown ids,
   * and the callers read that as not belonging to this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.commonlib.R.layout.layout_filter_addr_data, LAYOUT_LAYOUTFILTERADDRDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.commonlib.R.layout.seller_board_layout_filter, LAYOUT_SELLERBOARDLAYOUTFILTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts fall through to null, but a known layout with a missing or mismatched tag
    // throws instead.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTFILTERADDRDATA: {
          // The tag must be exactly layout/<name>_0, the same form that getLayoutId accepts.
          if ("layout/layout_filter_addr_data_0".equals(tag)) {
            return new LayoutFilterAddrDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_addr_data is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERBOARDLAYOUTFILTER: {
          if ("layout/seller_board_layout_filter_0".equals(tag)) {
            return new SellerBoardLayoutFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_board_layout_filter is invalid. Received: " + tag);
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
      // No case is listed, so for a known layout this overload only checks the tag and then
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup from tag to layout resource id; a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to a name, "_all"; any other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/layout_filter_addr_data_0", com.zendara.android.commonlib.R.layout.layout_filter_addr_data);
      sKeys.put("layout/seller_board_layout_filter_0", com.zendara.android.commonlib.R.layout.seller_board_layout_filter);
    }
  }
}
