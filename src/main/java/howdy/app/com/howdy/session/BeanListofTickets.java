/*
 * Holds one row of list data as plain strings and ints, with a field for each value and a getter
 * and setter pair for it, so list screens can fill and read rows without any parsing or checks.
 * One class carries ticket and pricing values, wallet entries, a donation count, a coach list and
 * liked-profile values, loosely grouped by the short section comments. Every setter stores its
 * argument as given, null included, and every getter returns the stored value unchanged; String
 * fields stay null and int fields stay 0 until set.
 */
package howdy.app.com.howdy.session;

public class BeanListofTickets {
    /**
     * Reached only through get_firstname and set_firstname, not through a getter named after the
     * field.
     */
    private String name;

    private String id;
    private String user_id;
    private String event_id;
    private String price;
    private String newprice;
    private String currency_type;
    private String ticket;
    private String type;
    private String update_price;
    private String setPrice_up;
    private String setprice;
    private String event_tickets;
    private String is_buy;
    private String description;
    private String action_type;
    private String amount;
    private String created_date;
    private String wallettitle;
    /**
     * These capitalised fields are read through getWalletStatus, getWalletExpected and
     * getWalletusers and written by the matching setters.
     */
    private String WalletStatus;
    private String Expected;
    private String Walletusers;
    /**
     * Declared together but read and written through separate getdis_value/setdis_value and
     * getdis_type/setdis_type pairs.
     */
    private String dis_value,dis_type;
    /**
     * t_price uses getT_price/setT_price, tt_price uses gett_price/setTT_price and total uses
     * getTotal/setTotal; all three are strings, so any sum must be parsed by the caller.
     */
    private String t_price,tt_price,total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * A primitive int, so getdonate returns 0 rather than null before setdonate runs.
     */
    private int donate;
    private String setcoachlist;
    private String like_profile;
    private String like_org;
    private String like_user_id;

    public int getTotal_ticket_count() {
        return total_ticket_count;
    }

    public void setTotal_ticket_count(int total_ticket_count) {
        this.total_ticket_count = total_ticket_count;
    }

    /**
     * Public as well as exposed through its getter and setter, so callers can write it either way;
     * it starts at 0.
     */
    public int total_ticket_count= 0;


    public int getMyCount() {
        return myCount;
    }

    public void setMyCount(int myCount) {
        this.myCount = myCount;
    }

    /**
     * Like total_ticket_count, public, starting at 0 and reachable directly or through its
     * accessors.
     */
    public int myCount = 0;
    public String getT_price() {
        return t_price;
    }

    public void setT_price(String t_price) {
        this.t_price = t_price;
    }

    /**
     * Returns tt_price, the value stored by setTT_price, not t_price; Java names are
     * case-sensitive, so gett_price and getT_price are two separate methods.
     */
    public String gett_price() {
        return tt_price;
    }

    public void setTT_price(String tt_price) {
        this.tt_price = tt_price;
    }

    public String getdis_value() {
        return dis_value;
    }

    public void setdis_value(String dis_value) {
        this.dis_value = dis_value;
    }

    public String getdis_type() {
        return dis_type;
    }

    public void setdis_type(String dis_type) {
        this.dis_type = dis_type;
    }
    //events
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getsetPrice_up() {
        return setPrice_up;
    }
    public void setPrice_up(String setPrice_up) {
        this.setPrice_up = setPrice_up;
    }

    public String getnewPrice() {
        return newprice;
    }

    public void setnewPrice(String newprice) {
        this.newprice = newprice;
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

    public String getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    //events
    public String getupdate_price() {
        return update_price;
    }

    public void setupdate_price(String update_price) {
        this.update_price = update_price;
    }

    /**
     * Reads the setprice field, which only setprice writes; it is separate from price, used by
     * getPrice and setPrice, so neither pair sees the other's value.
     */
    public String getprice() {
        return setprice;
    }

    public void setprice(String setprice) {
        this.setprice = setprice;
    }

    public String getdescription() {
        return description;
    }

    public void setdescription(String description) {
        this.description = description;
    }

    public String getWalletAction_type() {
        return action_type;
    }

    public void setWalletAction(String action_type) {
        this.action_type = action_type;
    }

    public String getWalletAmount() {
        return amount;
    }

    public void setWalletAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Pairs with setWallet_createdDate; the date is kept as whatever text the caller passed.
     */
    public String getWalletcretaedDate() {
        return created_date;
    }

    public void setWallet_createdDate(String created_date) {
        this.created_date = created_date;
    }

    public String getWalletTitle() {
        return wallettitle;
    }

    public void setWalletTitle(String wallettitle) {
        this.wallettitle = wallettitle;
    }
    public String getWalletStatus() {
        return WalletStatus;
    }

    public void setWalletStatus(String WalletStatus) {
        this.WalletStatus = WalletStatus;
    }
    public String getWalletExpected() {
        return Expected;
    }

    public void setWalletExpected(String Expected) {
        this.Expected = Expected;
    }
    public String getWalletusers() {
        return Walletusers;
    }

    public void setWalletusers(String Walletusers) {
        this.Walletusers = Walletusers;
    }
    public int getdonate() {
        return donate;
    }

    public void setdonate(int donate) {
        this.donate = donate;
    }

    /**
     * Returns the setcoachlist field, written only by setcoachlist below.
     */
    public String getcoachlist() {
        return setcoachlist;
    }

    public void setcoachlist(String setcoachlist) {
        this.setcoachlist = setcoachlist;
    }

    public String get_firstname() {
        return name;
    }

    public void set_firstname(String name) {
        this.name = name;
    }
    // profile

    public String getlike_profile() {
        return like_profile;
    }

    public void setlike_profile(String like_profile) {
        this.like_profile = like_profile;
    }

    public String getlike_org() {
        return like_org;
    }

    public void setlike_org(String like_org) {
        this.like_org = like_org;
    }
    /**
     * Reads like_user_id, not user_id: getuser_id and getUser_id differ only in case and return
     * different fields, as do setuser_id and setUser_id.
     */
    public String getuser_id() {
        return like_user_id;
    }

    public void setuser_id(String like_user_id) {
        this.like_user_id = like_user_id;
    }
}
