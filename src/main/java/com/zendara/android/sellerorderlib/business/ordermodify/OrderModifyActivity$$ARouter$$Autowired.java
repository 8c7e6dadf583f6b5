/*
 * Copies the launching Intent's extras into the public fields of an OrderModifyActivity passed to
 * inject. The order id, status, take capacity and weight unit are read as strings, and the unload
 * capacity as a double, under the same keys the fields' Autowired names use.
 */
package com.zendara.android.sellerorderlib.business.ordermodify;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderModifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderModifyActivity substitute = (OrderModifyActivity)target;
    substitute.mId = substitute.getIntent().getStringExtra("orderId");
    substitute.mStatus = substitute.getIntent().getStringExtra("status");
    substitute.mTakeCapacity = substitute.getIntent().getStringExtra("takeCapacity");
    // getDoubleExtra falls back to the field's current value, so when the extra is absent
    // mUnloadCapacity keeps its default of 0.0 or whatever it held before inject.
    substitute.mUnloadCapacity = substitute.getIntent().getDoubleExtra("unloadCapacity", substitute.mUnloadCapacity);
    substitute.goodsWeightUnit = substitute.getIntent().getStringExtra("goodsWeightUnit");
  }
}
