// Stand-in for Option of the GiraffePlayer2 video player (tcking.github.com.giraffeplayer2), which
// no registry here serves: one named player setting in a category, e.g. (1, "multiple_requests", 1).
package tcking.github.com.giraffeplayer2;

public class Option {

    private final int category;
    private final String name;
    private final Long value;

    private Option(int category, String name, Long value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }

    public static Option create(int category, String name, Long value) {
        return new Option(category, name, value);
    }

    /** Options with the same category and name are the same setting. */
    String key() {
        return category + ":" + name;
    }

    @Override
    public String toString() {
        return key() + "=" + value;
    }
}
