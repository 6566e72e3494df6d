/*
 * Plain holder for one ticket type, filled field by field through setters and read by getters.
 * Nothing is parsed or checked: every field except is_buy is text and stays null until set. A
 * TcketDetailsEntity holds one of these as its event_ticket.
 */
package howdy.app.com.howdy.util;

/**
 * One ticket type of an event as read from the server: price, kind, count and whether it is bought.
 */
public class EventTicketObj {

    private String id;
    private String user_id;
    private String event_id;
    private String type;
    /**
     * Kept as text along with currency_type; any numeric use must parse it.
     */
    private String price;
    private String ticket;
    private String event_tickets;
    private String currency_type;
    /**
     * False until setIs_buy is called.
     */
    private boolean is_buy;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getEvent_tickets() {
        return event_tickets;
    }

    public void setEvent_tickets(String event_tickets) {
        this.event_tickets = event_tickets;
    }

    public String getCurrency_type() {
        return currency_type;
    }

    public void setCurrency_type(String currency_type) {
        this.currency_type = currency_type;
    }

    public boolean getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(boolean is_buy) {
        this.is_buy = is_buy;
    }
}
