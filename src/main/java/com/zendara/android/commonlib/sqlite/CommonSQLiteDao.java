package com.zendara.android.commonlib.sqlite;

import cc.solrevel.localdatalib.sqlite.SQLiteDao;

import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.bean.DicLevelBean;
import com.zendara.android.commonlib.bean.DicTypeBean;
import com.zendara.android.commonlib.bean.UserInfoBean;

import java.util.ArrayList;

/**
 * @类描述：本地数据库接口
 */
public interface CommonSQLiteDao extends SQLiteDao {

    /**
     * 插入用户数据
     *
     * @param userInfoBean 用户数据
     */
    void insertUser(UserInfoBean userInfoBean);

    /**
     * 删除用户数据
     */
    void deleteUser();

    /**
     * 获取用户数据
     *
     * @return 用户数据
     */
    UserInfoBean selectUser();

    /**
     * 插入字典类型
     *
     * @param typeBeans 字典类型列表
     */
    boolean insertDicType(ArrayList<DicTypeBean> typeBeans);

    /**
     * 删除字典类型
     */
    void deleteDicType();

    /**
     * 获取字典类型
     *
     * @return 字典类型列表
     */
    ArrayList<DicTypeBean> selectDicType();

    /**
     * 插入字典数据
     *
     * @param format   字典标志
     * @param dicBeans 字典列表
     */
    boolean insertDic(String format, ArrayList<DicBean> dicBeans);

    /**
     * 删除字典数据
     *
     * @param format 字典标志
     */
    void deleteDic(String format);

    /**
     * 获取字典数据
     *
     * @param format 字典标志
     * @return 字典列表
     */
    ArrayList<DicBean> selectDic(String format);

    /**
     * 插入组合字典数据
     *
     * @param formatSuffix  字典标志后缀
     * @param dicLevelBeans 字典列表
     */
    boolean insertDicLevel(String formatSuffix, ArrayList<DicLevelBean> dicLevelBeans);

    /**
     * 删除组合字典数据
     *
     * @param formatSuffix 字典标志后缀
     */
    void deleteDicLevel(String formatSuffix);

    /**
     * 获取组合字典数据
     *
     * @param formatSuffix 字典标志后缀
     * @return 字典列表
     */
    ArrayList<DicLevelBean> selectDicLevel(String formatSuffix);

}
