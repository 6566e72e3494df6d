package howdy.app.com.howdy.adapters;

/**
 * One question row of a topic list; the topic adapter keeps a list of this type but fills nothing
 * into it.
 */
public class TopicQuestionModel {
}
