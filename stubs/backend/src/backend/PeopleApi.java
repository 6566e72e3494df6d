// Part of the backend stand-in (see Backend): videos, the people directory, coaches and news
// (jobs J13 to J16).
package backend;

public class PeopleApi {

    PeopleApi(Backend backend) {
        Store store = backend.store();
    }
}
