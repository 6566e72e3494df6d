// Part of the backend stand-in (see Backend): social feeds — posts, comments, likes, blocks,
// reports (jobs J9 to J12).
package backend;

public class FeedApi {

    FeedApi(Backend backend) {
        Store store = backend.store();
    }
}
