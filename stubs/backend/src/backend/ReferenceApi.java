// Part of the backend stand-in (see Backend): the reference data of stubs/backend/data.json,
// public like the partner settings (the welcome screen reads it before any sign-in).
package backend;

public class ReferenceApi {

    ReferenceApi(Backend backend) {
        Store store = backend.store();

        backend.on("GET", "categorie/all", request -> {
            return Reply.data(store.ref("categories"));
        });

        // sub-categories grouped under each category's filter_key, keyed by their id
        backend.on("GET", "getsubcategories/all", request -> {
            return Reply.data(store.ref("subcategories"));
        });
    }
}
