/*
 * Fills RealTimeActivity's public fields from its launch intent. inject looks up ARouter's
 * SerializationService, reads orderId and the four coordinates, and parses the "loadImg" and
 * "unloadImg" string extras into String[] through that service. A missing coordinate extra keeps
 * the field's current value as the default.
 */
package com.zendara.android.sellerorderlib.business.realtime;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RealTimeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RealTimeActivity t = (RealTimeActivity)target;
    t.orderId = t.getIntent().getStringExtra("orderId");
    t.loadLat = t.getIntent().getDoubleExtra("loadLat", t.loadLat);
    t.loadLon = t.getIntent().getDoubleExtra("loadLon", t.loadLon);
    t.unloadLat = t.getIntent().getDoubleExtra("unloadLat", t.unloadLat);
    t.unloadLon = t.getIntent().getDoubleExtra("unloadLon", t.unloadLon);
    // Without a SerializationService, both array fields are left unchanged and only an error is
    // logged. The anonymous TypeWrapper subclass carries the String[] type into parseObject.
    if (null != serializationService) {
      t.loadImgUrl = (java.lang.String[])serializationService.parseObject(t.getIntent().getStringExtra("loadImg"), new TypeWrapper<String[]>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'loadImgUrl' in class 'RealTimeActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      t.unloadImgUrl = (java.lang.String[])serializationService.parseObject(t.getIntent().getStringExtra("unloadImg"), new TypeWrapper<String[]>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'unloadImgUrl' in class 'RealTimeActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
