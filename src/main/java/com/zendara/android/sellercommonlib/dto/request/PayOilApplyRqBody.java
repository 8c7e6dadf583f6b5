/*
 * Serializable body carrying only a public list of order IDs.
 */
package com.zendara.android.sellercommonlib.dto.request;

import java.io.Serializable;
import java.util.ArrayList;

public class PayOilApplyRqBody  implements Serializable {
    public ArrayList<String> orderIds;
}
