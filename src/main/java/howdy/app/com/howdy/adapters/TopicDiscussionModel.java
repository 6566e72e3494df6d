package howdy.app.com.howdy.adapters;

/**
 * One discussion row of a community topic; the community screens keep lists of this type but fill
 * nothing into them.
 */
public class TopicDiscussionModel {
}
