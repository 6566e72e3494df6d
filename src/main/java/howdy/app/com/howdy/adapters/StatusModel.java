package howdy.app.com.howdy.adapters;

/**
 * A post's status entry; the comment screen keeps a list of this type but fills nothing into it.
 */
public class StatusModel {
}
