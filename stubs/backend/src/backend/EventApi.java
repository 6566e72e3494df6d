// Part of the backend stand-in (see Backend): events and funding (jobs J27 to J31).
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventApi {

    EventApi(Backend backend) {
        Store store = backend.store();

        // one event, as its viewer sees it: admin is 1 for its owner, EventInvites holds the
        // viewer's own invitation
        backend.on("GET", "eventsview/{id}", request -> {
            JSONObject user = request.requireUser();
            JSONObject event = store.table("events").require(request.param("id"));
            JSONObject view = new JSONObject(event.toString());
            view.put("admin", Store.same(event.opt("user_id"), user.get("id")) ? 1 : 0);
            JSONArray invites = new JSONArray();
            for (JSONObject invite : store.table("event_invites").select(i ->
                    Store.same(i.opt("event_id"), event.opt("id")) && Store.same(i.opt("user_id"), user.opt("id")))) {
                invites.put(invite);
            }
            view.put("EventInvites", invites);
            return Reply.flag("Event details", view);
        });
    }
}
