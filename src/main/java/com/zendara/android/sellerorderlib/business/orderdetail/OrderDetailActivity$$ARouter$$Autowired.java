/*
 * Fills OrderDetailActivity's fields from the string extras of its launching Intent when ARouter
 * injects the target.
 */
package com.zendara.android.sellerorderlib.business.orderdetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // target must be an OrderDetailActivity, otherwise the cast throws ClassCastException.
        OrderDetailActivity substitute = (OrderDetailActivity) target;
        // The extra "id" lands in id_2; any absent extra leaves its field null, since
        // getStringExtra returns null for missing keys.
        substitute.id_2 = substitute.getIntent().getStringExtra("id");
        substitute.mGoodsWeightUnit = substitute.getIntent().getStringExtra("goodsWeightUnit");
        substitute.mStatus = substitute.getIntent().getStringExtra("status");
        substitute.third_source = substitute.getIntent().getStringExtra("third_source");
        substitute.sub_source = substitute.getIntent().getStringExtra("sub_source");
        substitute.source = substitute.getIntent().getStringExtra("source");
        substitute.order_no = substitute.getIntent().getStringExtra("order_no");
    }
}
