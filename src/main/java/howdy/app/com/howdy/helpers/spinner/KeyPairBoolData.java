package howdy.app.com.howdy.helpers.spinner;

/**
 * One choice of a search spinner: its id, the text shown, whether it is chosen, and a free value
 * the caller keeps with it.
 */
public class KeyPairBoolData {

    private long id;
    private String name;
    private boolean isSelected;
    private String object;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
