/*
 * Exercises UserAuthorityUtil and UserCompanyUtil under SellerApplication. Each test starts from
 * cleared caches, saves some data, and then drops the in-memory copies with dropMemory, so later
 * reads must come from the stored tier, as after a restart. The company test sends a request
 * through SellerInterceptor and then through a last interceptor that records the request and
 * answers it locally. It then reads the headers that SellerInterceptor added.
 */
package com.zendara.android.sellercommonlib.utils.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cc.solrevel.localdatalib.caches.LruCacheUtil;
import cc.solrevel.localdatalib.constances.LdStaticConstantUtil;
import com.zendara.android.commonlib.bean.TokenBean;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.MenuFunctionsBean;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;
import com.zendara.android.sellercommonlib.net.SellerInterceptor;
import com.zendara.android.sellercommonlib.utils.SellerConstantUtil;
import com.zendara.android.sellercommonlib.utils.cache.UserAuthorityUtil.AuthorityType;
import java.util.ArrayList;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The caches seller screens gate on: the menu authorities (pay / sign buttons of a waybill) and the user's company,
 * whose id every seller request carries; both outlive a restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SellerApplication.class)
public class UserAuthorityUtilTest {
  @Before
  public void setUp() {
    // Clearing both caches before each test keeps data stored by an earlier test from leaking in,
    // since the test order is not fixed.
    UserAuthorityUtil.clearUserAuthority();
    UserCompanyUtil.clearUserCompany();
  }

  /** What a restart loses: the in-memory tiers. */
  private static void dropMemory(String key) {
    // Both in-memory tiers are emptied, so any value still found afterwards was read from storage.
    LdStaticConstantUtil.getInstance().removeData(key);
    LruCacheUtil.getInstance().removeObject(key);
  }

  /**
   * Only the function code is set on each bean, because the checks below match on that code.
   */
  private static ArrayList<MenuFunctionsBean> menus(String... codes) {
    ArrayList<MenuFunctionsBean> list = new ArrayList<>();
    for (String code : codes) {
      MenuFunctionsBean m = new MenuFunctionsBean();
      m.setFunctionCode(code);
      list.add(m);
    }
    return list;
  }

  @Test
  public void savedOrderAuthoritiesGateAfterARestart() {
    UserAuthorityUtil.saveUserAuthority(menus("applyPay", "signOrder"), AuthorityType.ORDER);
    // The key must be built the same way UserAuthorityUtil builds it, base key plus type;
    // otherwise nothing is dropped and the read would still come from memory.
    dropMemory(SellerConstantUtil.USER_USER_AUTHORITY_KEY + AuthorityType.ORDER.getType());
    assertTrue(UserAuthorityUtil.isPayAuthorised());
    assertTrue(UserAuthorityUtil.isOrderAuthorised("signOrder"));
    assertFalse(UserAuthorityUtil.isOrderAuthorised("resign"));
  }

  @Test
  public void typesAreApartAndRemovalOrNothingSavedDenies() {
    // Traced: with nothing saved, the pay check is false. "applyPay" saved under PAY leaves it
    // false, so the pay check reads the ORDER list. After "applyPay" is saved under ORDER, saving
    // an empty ORDER list still leaves it true. Removing ORDER makes it false while the PAY list
    // keeps its one entry.
    assertFalse(UserAuthorityUtil.isPayAuthorised());
    UserAuthorityUtil.saveUserAuthority(menus("applyPay"), AuthorityType.PAY);
    assertFalse(UserAuthorityUtil.isPayAuthorised());
    UserAuthorityUtil.saveUserAuthority(menus("applyPay"), AuthorityType.ORDER);
    UserAuthorityUtil.saveUserAuthority(new ArrayList<MenuFunctionsBean>(), AuthorityType.ORDER);
    assertTrue(UserAuthorityUtil.isPayAuthorised());
    UserAuthorityUtil.removeUserAuthority(AuthorityType.ORDER);
    assertFalse(UserAuthorityUtil.isPayAuthorised());
    assertEquals(1, UserAuthorityUtil.getUserAuthority(AuthorityType.PAY).size());
  }

  private static Request sent() throws Exception {
    // A one-element array lets the lambda, which may only capture effectively final locals, hand
    // the request back.
    final Request[] seen = new Request[1];
    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(new SellerInterceptor(SellerApplication.getInstance()))
        .addInterceptor(chain -> {
          seen[0] = chain.request();
          return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
              .body(ResponseBody.create(MediaType.get("application/json"), "{}")).build();
        }).build();
    // close releases the response body; the localhost URL is never contacted.
    client.newCall(new Request.Builder().url("http://localhost/api/shipper/x").build()).execute().close();
    return seen[0];
  }

  @Test
  public void savedCompanyIsTheRequestsPartyAfterARestartUntilCleared() throws Exception {
    UserCompanyBean company = new UserCompanyBean();
    company.id = 11;
    company.name = "Example Freight Co.";
    UserCompanyUtil.saveUserCompany(company);
    TokenBean token = new TokenBean();
    token.setAccessToken("a1");
    token.setRefreshToken("r1");
    SellerApplication.getInstance().tokenUpdate(token);
    // Only the company entry is dropped from memory; the token stays as tokenUpdate left it.
    dropMemory(SellerConstantUtil.USER_COMPANY_KEY);
    Request request = sent();
    // The company id 11 reaches the request as the header string "11".
    assertEquals("11", request.header("party-id"));
    assertEquals("a1", request.header("access-token"));
    assertEquals("Example Freight Co.", UserCompanyUtil.getUserCompany().name);

    UserCompanyUtil.clearUserCompany();
    assertNull(UserCompanyUtil.getPartyId());
    // Once the company is cleared, getPartyId is null and the header is still sent, with an empty
    // value.
    assertEquals("", sent().header("party-id"));
  }
}
