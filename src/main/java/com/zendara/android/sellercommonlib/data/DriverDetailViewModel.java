/*
 * Keeps one BrokerInfoBean's party name, telephone, type and amount in a lifecycle ViewModel,
 * copied in by setDriver and read back through the getters.
 */
package com.zendara.android.sellercommonlib.data;

import androidx.lifecycle.ViewModel;

import com.zendara.android.sellercommonlib.bean.BrokerInfoBean;

public class DriverDetailViewModel extends ViewModel {

    private String name;
    private String phone;
    private int type;
    private double amount;

    /**
     * A null driver throws NullPointerException; before any call the getters give null, 0 and 0.0.
     */
    public void setDriver(BrokerInfoBean driver){
        this.name = driver.getPartyName();
        this.phone =driver.getPartyTelephone();
        this.type =driver.getType();
        this.amount=driver.getAmount();
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }

    public double getAmount() {
        return amount;
    }
}
