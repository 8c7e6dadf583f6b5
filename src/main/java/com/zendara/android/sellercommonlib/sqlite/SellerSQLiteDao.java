package com.zendara.android.sellercommonlib.sqlite;

import com.zendara.android.commonlib.sqlite.CommonSQLiteDao;
import com.zendara.android.sellercommonlib.bean.MenuFunctionsBean;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;

import java.util.ArrayList;

/**
 * 类描述：SQLiteDao
 */
public interface SellerSQLiteDao extends CommonSQLiteDao {

    /**
     * 往t_user_company插入数据
     *
     * @param data
     */
    void insertUserCompany(UserCompanyBean data);

    /**
     * 删除t_user_company的数据
     */
    void deleteUserCompany();

    /**
     * 查询t_user_company的数据
     */
    UserCompanyBean selectUserCompany();

    /**
     * 往t_user_authority插入数据
     *
     * @param result
     * @param pMenuCode 父菜单code
     * @return 是否操作成功
     */
    boolean insertUserWaybillAuthority(ArrayList<MenuFunctionsBean> result, String pMenuCode);

     //删除数据
    void deleteUserWaybillAuthority(String pMenuCode);

    //查询Code所属的菜单权限
    ArrayList<MenuFunctionsBean> selectUserWaybillAuthority(String pMenuCode);

}
