/*
 * A process-wide java.util.Observable. getInstance returns the one instance, which the holder
 * class builds lazily on first use, and postData pushes an UpdateBean to every registered
 * Observer.
 */
package com.zendara.android.sellercommonlib.utils;

import com.zendara.android.sellercommonlib.events.UpdateBean;

import java.util.Observable;

public class DataChangeUtils extends Observable{

    private DataChangeUtils() {
    }

    public static DataChangeUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }
    private static final class InstanceHolder {
        private static final DataChangeUtils INSTANCE = new DataChangeUtils();
    }
    public void postData(UpdateBean updateBean) {
        // Observable only delivers to observers after setChanged, so without this line
        // notifyObservers would reach none of them.
        setChanged();
        notifyObservers(updateBean);
    }
}
