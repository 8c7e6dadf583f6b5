package com.zendara.android.commonlib.base.event;

/**
 * Posted (sticky) when the network connection comes or goes.
 */
public class NetChangeEvent {

    private final boolean net;

    public NetChangeEvent(boolean isConnected) {
        this.net = isConnected;
    }

    public boolean isNet() {
        return net;
    }
}
