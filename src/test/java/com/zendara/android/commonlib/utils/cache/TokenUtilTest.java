/*
 * Writes a token and user info through BaseApplication's update hooks, then drops the in-memory
 * copies with dropMemory. Any read after that through TokenUtil or UserUtil has to come from the
 * persisted copy. setUp clears both caches so that no state passes between tests. The merge test
 * shows that a later token with empty fields keeps the stored values for those fields.
 */
package com.zendara.android.commonlib.utils.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cc.solrevel.localdatalib.caches.LruCacheUtil;
import cc.solrevel.localdatalib.constances.LdStaticConstantUtil;
import com.zendara.android.commonlib.app.BaseApplication;
import com.zendara.android.commonlib.bean.ShipperCompanyBean;
import com.zendara.android.commonlib.bean.TokenBean;
import com.zendara.android.commonlib.bean.UserInfoBean;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The token and user caches as the application's update/clear hooks fill them: persisted, merged, cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TokenUtilTest {
  private BaseApplication app;

  @Before
  public void setUp() {
    app = BaseApplication.getInstance();
    // Both caches are cleared, so isLogin starts false in every test.
    app.tokenClear();
    app.userClear();
  }

  /** What a restart loses: the in-memory tiers. */
  private static void dropMemory() {
    // Empties both the static-constant store and the LRU cache for each key, so the next read
    // falls through to storage.
    for (String key : new String[] {"dayi56_token", "dayi56_user"}) {
      LdStaticConstantUtil.getInstance().removeData(key);
      LruCacheUtil.getInstance().removeObject(key);
    }
  }

  private static TokenBean token(String access, String refresh) {
    TokenBean t = new TokenBean();
    t.setAccessToken(access);
    t.setRefreshToken(refresh);
    return t;
  }

  @Test
  public void savedTokenOutlivesARestart() {
    assertFalse(TokenUtil.isLogin());
    app.tokenUpdate(token("a1", "r1"));
    dropMemory();
    // The token is still a1 after its memory copies are gone.
    assertEquals("a1", TokenUtil.getToken().getAccessToken());
    assertTrue(TokenUtil.isLogin());
  }

  @Test
  public void aLaterTokenKeepsTheStoredFieldsItLacks() {
    TokenBean login = token("a1", "r1");
    login.setHasLoginPassword(true);
    login.setCustomizeOrgCode("ORG");
    ArrayList<ShipperCompanyBean> companies = new ArrayList<>();
    companies.add(new ShipperCompanyBean());
    login.setShipperCompanies(companies);
    app.tokenUpdate(login);

    // This second token has an empty refresh token and leaves the flag, org code and companies
    // unset. The merged read replaces the access token with a2 but keeps r1, the flag, "ORG" and
    // the single company.
    app.tokenUpdate(token("a2", ""));
    dropMemory();
    TokenBean merged = TokenUtil.getToken();
    assertEquals("a2", merged.getAccessToken());
    assertEquals("r1", merged.getRefreshToken());
    assertTrue(merged.isHasLoginPassword());
    assertEquals("ORG", merged.getCustomizeOrgCode());
    assertEquals(1, merged.getShipperCompanies().size());
  }

  @Test
  public void clearLogsOutAndATokenWithoutRefreshIsNoLogin() {
    app.tokenUpdate(token("a1", "r1"));
    app.tokenClear();
    assertNull(TokenUtil.getToken());
    // Holding an access token is not enough: with a null refresh token, isLogin is false.
    app.tokenUpdate(token("a1", null));
    assertFalse(TokenUtil.isLogin());
  }

  @Test
  public void userInfoOutlivesARestartUntilCleared() {
    UserInfoBean user = new UserInfoBean();
    user.setUserId(1);
    user.setName("Li Ming");
    user.setTelephone("13800000001");
    app.userUpdate(user);
    dropMemory();
    UserInfoBean read = UserUtil.getUserInfo();
    assertEquals("Li Ming", read.getName());
    assertEquals("13800000001", read.getTelephone());
    app.userClear();
    // The read is null right after userClear, with no need to drop memory first.
    assertNull(UserUtil.getUserInfo());
  }
}
