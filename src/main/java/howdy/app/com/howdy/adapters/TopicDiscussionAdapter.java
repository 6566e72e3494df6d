package howdy.app.com.howdy.adapters;

/**
 * The community screens declare a field of this type but list their discussions through
 * DynamicListAdapter, so this is that adapter under the name they declare.
 */
public class TopicDiscussionAdapter extends DynamicListAdapter {
}
