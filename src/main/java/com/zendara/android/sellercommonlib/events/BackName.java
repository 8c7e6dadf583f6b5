package com.zendara.android.sellercommonlib.events;

/**
 * Immutable event holding one name string set in the constructor.
 */
public class BackName {

    private String name;

    public BackName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
