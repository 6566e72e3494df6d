// Part of the backend stand-in (see Backend): the reference data of stubs/backend/data.json.
package backend;

public class ReferenceApi {

    ReferenceApi(Backend backend) {
        Store store = backend.store();

        backend.on("GET", "categorie/all", request -> {
            request.requireToken();
            return Reply.data(store.ref("categories"));
        });

        // sub-categories grouped under each category's filter_key, keyed by their id
        backend.on("GET", "getsubcategories/all", request -> {
            request.requireToken();
            return Reply.data(store.ref("subcategories"));
        });
    }
}
