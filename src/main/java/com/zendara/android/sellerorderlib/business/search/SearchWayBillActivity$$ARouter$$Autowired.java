/*
 * Copies launch-intent extras into the search activity's public fields when ARouter injects it,
 * mapping extra keys such as searchMsg, unloadAddr and payStatus onto fields with other names. The
 * activity calls inject before init, so these values choose its mode and build its query.
 */
package com.zendara.android.sellerorderlib.business.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchWayBillActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SearchWayBillActivity substitute = (SearchWayBillActivity)target;
        substitute.searchContent = substitute.getIntent().getStringExtra("searchMsg");
        // Long and int extras fall back to the field's current value, 0 unless set earlier; String
        // extras become null when the key is missing.
        substitute.startCreateTime = substitute.getIntent().getLongExtra("startCreateTime", substitute.startCreateTime);
        substitute.endCreateTime = substitute.getIntent().getLongExtra("endCreateTime", substitute.endCreateTime);
        substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
        substitute.loadAddr = substitute.getIntent().getStringExtra("loadAddr");
        substitute.unLoadAddr = substitute.getIntent().getStringExtra("unloadAddr");
        substitute.payApplyStatus = substitute.getIntent().getStringExtra("payStatus");
        substitute.from = substitute.getIntent().getStringExtra("from");
        substitute.applyFlag = substitute.getIntent().getStringExtra("applyFlag");
    }
}
