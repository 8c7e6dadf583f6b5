package com.zendara.android.sellermelib.business.payapply;

import static org.junit.Assert.assertEquals;

import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellermelib.MeSteps;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.payapply.pay.ApplyPayOilActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pay apply list's rules: a pick is needed, oil is paid alone and not over the balance, oil is not rejected, a rejected apply shows so, the fee filter keeps its kind. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PayApplyRulesTest extends StandInTest {
  /** Ticks row i of the list (the stand-in's freight apply W202412100001 is row 0, its oil apply W202412100002 row 1). */
  private static void tick(PayApplyActivity list, int i) {
    Jobs.idle(600);
    ((ZRvRefreshAndLoadMoreLayout) list.findViewById(R.id.apply_list_refreshLayout)).zRv.getChildAt(i).findViewById(R.id.ll_ck).performClick();
  }

  @Test
  public void payRejectAndFilterFollowTheListRules() {
    Jobs.login();
    PayApplyActivity list = Jobs.open("/sellermelib/PayApplyActivity", null);
    Jobs.until(() -> Jobs.shows(list, "W202412100002"));
    MeSteps.click(list, R.id.btn_pay);
    assertEquals("请选择支付申请", Jobs.toast());
    MeSteps.click(list, R.id.btn_reject);
    assertEquals("请选择支付申请", Jobs.toast());

    tick(list, 0);
    tick(list, 1);
    MeSteps.click(list, R.id.btn_pay);
    assertEquals("油费不能与其他类型费用进行合并支付", Jobs.toast());
    tick(list, 0);
    MeSteps.click(list, R.id.btn_reject);
    assertEquals("油费/服务费、大易调车运费和已申请开票运单的支付申请不能驳回", Jobs.toast());

    MeSteps.click(list, R.id.btn_pay);
    ApplyPayOilActivity oil = Jobs.started();
    MeSteps.click(oil, R.id.btn_apply_pay_oil_sure);
    Jobs.until(() -> "账户余额不足，无法支付".equals(Jobs.toast()));

    tick(list, 1);
    tick(list, 0);
    MeSteps.click(list, R.id.btn_reject);
    Jobs.clickInWindows(R.id.btn_normal_pop_agree);
    Jobs.until(() -> "已驳回".equals(Jobs.toast()) && Jobs.shows(list, "已驳回"));

    MeSteps.click(list, R.id.tv_type_oil);
    MeSteps.click(list, R.id.btn_apply_sure);
    Jobs.until(() -> Jobs.shows(list, "W202412100002") && !Jobs.shows(list, "W202412100001"));
  }
}
