/*
 * Copies the extras of the Intent that started RealTimeActivity into its public fields when
 * ARouter's inject is called with that activity. The order ID is read as a string. The four
 * coordinates are read as doubles that keep the field's current value when the extra is absent.
 * The two image lists are read as JSON text and parsed into String arrays through
 * SerializationService.
 */
package com.zendara.android.sellerorderlib.business.orderdetail.realtime;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RealTimeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on every inject. When none is registered, both
    // image-array fields keep their values and an error is logged for each.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RealTimeActivity substitute = (RealTimeActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.loadLat = substitute.getIntent().getDoubleExtra("loadLat", substitute.loadLat);
    substitute.loadLon = substitute.getIntent().getDoubleExtra("loadLon", substitute.loadLon);
    substitute.unloadLat = substitute.getIntent().getDoubleExtra("unloadLat", substitute.unloadLat);
    substitute.unloadLon = substitute.getIntent().getDoubleExtra("unloadLon", substitute.unloadLon);
    if (null != serializationService) {
      substitute.loadImgUrl = serializationService.parseObject(substitute.getIntent().getStringExtra("loadImg"), new TypeWrapper<String[]>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'loadImgUrl' in class 'RealTimeActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.unloadImgUrl = serializationService.parseObject(substitute.getIntent().getStringExtra("unloadImg"), new TypeWrapper<String[]>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'unloadImgUrl' in class 'RealTimeActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
