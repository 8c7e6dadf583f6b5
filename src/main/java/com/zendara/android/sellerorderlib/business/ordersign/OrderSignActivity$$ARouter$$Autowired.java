/*
 * When ARouter injects an OrderSignActivity, this copies its route parameters out of the launching
 * Intent into the activity's fields, three string extras and one int extra.
 */
package com.zendara.android.sellerorderlib.business.ordersign;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderSignActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderSignActivity substitute = (OrderSignActivity)target;
    // A string extra that is absent leaves its field null.
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.goodsWeightUnit = substitute.getIntent().getStringExtra("goodsWeightUnit");
    substitute.status = substitute.getIntent().getStringExtra("status");
    // The field's current value is the default, so a missing riskStatus extra keeps whatever the
    // activity initialised it to.
    substitute.riskStatus = substitute.getIntent().getIntExtra("riskStatus", substitute.riskStatus);
  }
}
