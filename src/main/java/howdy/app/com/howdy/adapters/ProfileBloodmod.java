/*
 * Holds one emergency contact as five strings that are set only by the constructor and read back
 * through getters.
 */
package howdy.app.com.howdy.adapters;

/**
 * One emergency contact of a profile; "nil" in the data fields marks an empty section.
 */
public class ProfileBloodmod {

    private String person;
    private String relation_ship;
    private String phone_number;
    private String id;
    private String feedstextnameid;

    /**
     * All five parameters are Strings, so the compiler cannot catch a swapped order; callers must
     * pass person, relationship, phone number, id and feedstextnameid in that sequence.
     */
    public ProfileBloodmod(String person, String relation_ship, String phone_number, String id, String feedstextnameid) {
        this.person = person;
        this.relation_ship = relation_ship;
        this.phone_number = phone_number;
        this.id = id;
        this.feedstextnameid = feedstextnameid;
    }

    public String getPerson() {
        return person;
    }

    public String getRelation_ship() {
        return relation_ship;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getId() {
        return id;
    }

    public String getFeedstextnameid() {
        return feedstextnameid;
    }
}
