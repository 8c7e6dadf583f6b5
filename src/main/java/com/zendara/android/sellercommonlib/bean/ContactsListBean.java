/*
 * Holds a contact name and telephone, both set once by the constructor; the class declares no
 * getters for them.
 */
package com.zendara.android.sellercommonlib.bean;

public class ContactsListBean {

    private String contacts;
    private String contactsTel;

    public ContactsListBean(String contacts, String contactsTel) {
        this.contacts = contacts;
        this.contactsTel = contactsTel;
    }
}
