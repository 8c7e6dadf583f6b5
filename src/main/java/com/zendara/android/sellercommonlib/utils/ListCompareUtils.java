/*
 * Compares two UploadDoc lists by their URL string. getAddList returns entries of the new list
 * whose URL is absent from the old list, and getDeleteList does the reverse; each one logs every
 * hit. Both use nested loops, so the cost grows with the product of the two list sizes. Each
 * result keeps the order of the list being scanned.
 */
package com.zendara.android.sellercommonlib.utils;

import android.util.Log;

import com.zendara.android.sellercommonlib.bean.UploadDoc;

import java.util.ArrayList;
import java.util.List;

public class ListCompareUtils {

    /**
     * 比较出在新集合里有而旧集合里没有的元素
     */
    public static List getAddList(List<UploadDoc> oldList, List<UploadDoc> newList) {
        List<UploadDoc> addList = new ArrayList<>();
        for (int i = 0; i < newList.size(); i++) {
            int flag = 0;
            for (int j = 0; j < oldList.size(); j++) {
                // Matching uses only getUrl().equals, so two docs with the same URL count as the
                // same. Entries repeated in newList and absent from oldList are each added.
                if (newList.get(i).getUrl().equals(oldList.get(j).getUrl())) {
                    flag = 1;
                    break;
                }
            }
            if (flag == 0) {
                addList.add(newList.get(i));
                Log.e("List", "----------add" + newList.get(i).getUrl());
            }
        }
        return addList;
    }

    /**
     * 比较出在旧集合里有而新集合里没有的元素
     */
    public static List getDeleteList(List<UploadDoc> oldList, List<UploadDoc> newList) {
        List<UploadDoc> deleteList = new ArrayList<>();
        for (int i = 0; i < oldList.size(); i++) {
            int flag = 0;
            for (int j = 0; j < newList.size(); j++) {
                // The same URL rule applied the other way round: an old entry is kept here when no
                // new entry shares its URL.
                if (oldList.get(i).getUrl().equals(newList.get(j).getUrl())) {
                    flag = 1;
                    break;
                }
            }
            if (flag == 0) {
                deleteList.add(oldList.get(i));
                Log.e("List", "----------del" + oldList.get(i).getUrl());
            }
        }
        return deleteList;
    }
}
