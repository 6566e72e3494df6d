package howdy.app.com.howdy.adapters;

/**
 * One funding campaign as read from the server: an event with a goal and the amount raised so far.
 */
public class FundingObject extends EventsObject {

    private String goal_price;
    private String raised_price;

    public String getGoal_price() {
        return goal_price;
    }

    public void setGoal_price(String goal_price) {
        this.goal_price = goal_price;
    }

    public String getRaised_price() {
        return raised_price;
    }

    public void setRaised_price(String raised_price) {
        this.raised_price = raised_price;
    }
}
