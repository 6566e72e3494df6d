// Part of the backend stand-in (see Backend): groups, classes and teams — lists, invites,
// joining, paying, creating and editing (jobs J22 to J26, J32).
package backend;

public class GroupApi {

    GroupApi(Backend backend) {
        Store store = backend.store();
    }
}
