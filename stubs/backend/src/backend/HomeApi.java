// Part of the backend stand-in (see Backend): the home dashboard and the app chrome — banners,
// counts, badges, settings texts (jobs J7, J8).
package backend;

public class HomeApi {

    HomeApi(Backend backend) {
        Store store = backend.store();
    }
}
