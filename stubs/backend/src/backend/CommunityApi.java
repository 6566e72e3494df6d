// Part of the backend stand-in (see Backend): community topics, jobs, questions, birthday wishes
// and topic threads (jobs J17 to J21).
package backend;

public class CommunityApi {

    CommunityApi(Backend backend) {
        Store store = backend.store();
    }
}
