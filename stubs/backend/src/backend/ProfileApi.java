// Part of the backend stand-in (see Backend): profiles, family profiles, the wallet and the
// about page (jobs J33 to J39).
package backend;

public class ProfileApi {

    ProfileApi(Backend backend) {
        Store store = backend.store();
    }
}
