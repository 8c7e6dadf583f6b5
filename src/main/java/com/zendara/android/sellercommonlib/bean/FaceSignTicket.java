package com.zendara.android.sellercommonlib.bean;

import java.util.List;

/**
 * Holds a list of tickets and a transaction time, both settable only through setters; each Ticket
 * carries a value and two expiry strings.
 */
public class FaceSignTicket {

    private List<Ticket> tickets;
    private String transactionTime;

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    /**
     * Ticket has public fields, read and written directly rather than through accessors.
     */
    public static class Ticket {
        public String value;
        public String expire_in;
        public String expire_time;
    }
}
