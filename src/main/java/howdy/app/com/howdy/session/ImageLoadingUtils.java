package howdy.app.com.howdy.session;

/**
 * Image loading helper of the event edit screen; the screen keeps a field of this type but calls
 * nothing on it.
 */
public class ImageLoadingUtils {
}
