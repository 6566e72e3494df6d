// Part of the backend stand-in (see Backend): events and funding campaigns.
//
// Tables: events (one row per event or campaign), event_tickets (the ticket types an admin
// offers), ticket_details (tickets bought, or given free: ticket_id 0), event_invites (who is
// invited or coming; "type" is "event", or "group"/"class"/"team" for the member lists the group
// screens read through the same eventsinvitelist paths; rows of those types come from addInvite).
//
// An event created without a category gets the first event category (the screens that show an
// event read its category_id array). The billing stand-in behind eventpayment answers unpaid;
// only a test may set gatewayPays.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public class EventApi {

    /** Lists page 15 events (or invites) at a time; mobilepage N starts at N * 15. */
    static final int PAGE = 15;

    /** The payment gateway's answer: false (unpaid) unless a test sets it. */
    public static volatile boolean gatewayPays = false;

    private static final Random OTP = new Random();

    EventApi(Backend backend) {
        Store store = backend.store();

        // one event, as its viewer sees it
        backend.on("GET", "eventsview/{id}", request -> {
            JSONObject user = request.requireUser();
            JSONObject event = store.table("events").require(request.param("id"));
            return Reply.flag("Event details", view(store, event, user));
        });

        // explore: public events, the viewer's own and those the viewer is invited to, filtered by
        // filter_search's where, a keyword (searchevent), a category, a place and a partner
        backend.on("GET", "exploreevents", request -> {
            JSONObject user = request.requireUser();
            JSONObject where = request.queryJson("filter_search").optJSONObject("where");
            String keyword = request.query("searchevent");
            String category = request.query("categoryid");
            double lat = decimal(request.query("latitude"));
            double lng = decimal(request.query("longitude"));
            String partner = request.query("partner_id");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject event : newestFirst(store.table("events").all())) {
                if (!visible(store, event, user)) continue;
                if (where != null && !Store.matches(event, where)) continue;
                if (keyword != null && !keyword.trim().isEmpty() && !keyword.trim().equals("0") && !mentions(event, keyword.trim())) continue;
                if (category != null && !category.isEmpty() && !category.equals("0") && !inCategory(event, category)) continue;
                if ((lat != 0 || lng != 0) && !near(event, lat, lng)) continue;
                if (partner != null && !partner.isEmpty() && !Store.same(event.opt("partner_id"), partner)) continue;
                found.add(event);
            }
            List<JSONObject> shown = page(found, request);
            // an empty first page is refused: the explore tab and the search then show their empty state
            JSONObject body = shown.isEmpty() && Store.number(request.query("mobilepage"), 0) == 0
                    ? failure("No events found").put("data", new JSONArray()) : capital("Events", views(store, shown, user));
            body.put("event_invite_count", pendingInvites(store, user).size());
            return Reply.json(body);
        });

        // the events the user runs or is coming to
        backend.on("GET", "myevents", request -> {
            JSONObject user = request.requireUser();
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject event : newestFirst(store.table("events").all())) {
                JSONObject invite = inviteOf(store, event, user);
                if (owns(event, user) || (invite != null && "1".equals(invite.optString("attend")))) found.add(event);
            }
            return Reply.json(capital("My events", views(store, page(found, request), user)));
        });

        // the events (or, with is_funding=1, the campaigns) the user is invited to
        backend.on("GET", "invite_to", request -> {
            JSONObject user = request.requireUser();
            int funding = "1".equals(request.query("is_funding")) ? 1 : 0;
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject event : newestFirst(store.table("events").all())) {
                if (event.optInt("is_funding") == funding && inviteOf(store, event, user) != null && !owns(event, user)) found.add(event);
            }
            return Reply.json(capital("Invited events", views(store, page(found, request), user)));
        });

        backend.on("GET", "eventcategories", request -> {
            request.requireUser();
            return Reply.json(capital("Event categories", store.ref("event_categories")));
        });

        // creates an event or a funding campaign owned by the user
        backend.on("POST", "eventscreate", request -> {
            JSONObject user = request.requireUser();
            JSONObject event = new JSONObject();
            event.put("user_id", user.getInt("id"));
            event.put("title", "");
            event.put("description", "");
            event.put("address", "");
            event.put("is_active", 1);
            event.put("guest_invite", "1");
            event.put("is_paid", 0);
            event.put("is_guest", 0);
            event.put("is_funding", 0);
            event.put("is_featured_event", 0);
            event.put("is_draft", 0);
            event.put("event_type_id", 1);
            event.put("category_id", new JSONArray());
            event.put("event_description", "");
            event.put("website_url", "");
            event.put("video_url", "");
            event.put("image_url", "");
            event.put("matrix_room_id", "");
            event.put("fixtures", 0);
            event.put("team_a", "");
            event.put("team_b", "");
            event.put("team_a_id", 0);
            event.put("team_b_id", 0);
            for (String flag : new String[]{"is_donate", "is_discussion", "is_wishes", "is_jobs", "is_ask_question"}) event.put(flag, 0);
            event.put("currency_type", "USD");
            event.put("capacity", "0");
            event.put("is_extenal_buy_link", "0");
            event.put("extenal_buy_link", "");
            event.put("views_count", 0);
            event.put("goal_price", "0");
            event.put("raised_price", "0");
            event.put("partner_id", "0");
            event.put("latitude", "");
            event.put("longitude", "");
            event.put("track", "");
            apply(store, event, request, true);
            store.table("events").insert(event);
            return Reply.json(capital("Event created", view(store, event, user)));
        });

        // changes an event; form fields or, from Edit_Event_Title, multipart with an image
        backend.on("POST", "eventsupdate/{id}", request -> {
            JSONObject user = request.requireUser();
            JSONObject event = owned(store, request, user);
            apply(store, event, request, false);
            Multipart.Part image = request.parts().get("attachment[filename]");
            if (image != null && image.filename != null && image.content.length > 0) {
                String key = "events/" + event.getInt("id") + "/" + image.filename;
                store.files().put("media.example/" + key, image.content);
                event.put("image_url", backend.url() + "media.example/" + key);
            }
            return Reply.json(capital("Event updated", view(store, event, user)));
        });

        backend.on("GET", "event_delete/{id}", request -> {
            JSONObject user = request.requireUser();
            JSONObject event = owned(store, request, user);
            Object id = event.get("id");
            store.table("events").remove(id);
            for (String table : new String[]{"event_tickets", "ticket_details"}) {
                for (JSONObject row : store.table(table).select(r -> Store.same(r.opt("event_id"), id))) store.table(table).remove(row.get("id"));
            }
            for (JSONObject invite : invites(store, "event", id)) store.table("event_invites").remove(invite.get("id"));
            return Reply.json(capital("Event deleted", new JSONArray()));
        });

        // live tracking of an event: "check" answers the state, "start" and "end" set it
        backend.on("GET", "geotrackstart/{type}/{id}/{track}", request -> {
            JSONObject user = request.requireUser();
            if (!"event".equals(request.param("type"))) throw Reply.fail(404, "no tracking for " + request.param("type"));
            JSONObject event = owned(store, request, user);
            String track = request.param("track");
            if (track.equals("start") || track.equals("end")) event.put("track", track);
            else if (!track.equals("check")) throw Reply.fail(422, "track is check, start or end");
            return Reply.data(Backend.array(new JSONObject().put("track", event.getString("track"))));
        });

        // the ticket types of an event: the admin's editor reads and adds, buyers read
        backend.on("GET", "event_ticket/{id}", request -> {
            request.requireUser();
            return Reply.json(capital("Tickets", tickets(store, store.table("events").require(request.param("id")))));
        });

        backend.on("GET", "ticket_index/{id}", request -> {
            request.requireUser();
            return Reply.json(capital("Tickets", tickets(store, store.table("events").require(request.param("id")))));
        });

        backend.on("POST", "event_ticket/{id}", request -> {
            JSONObject user = request.requireUser();
            JSONObject event = owned(store, request, user);
            String type = request.required("type").trim();
            double price = decimal(request.required("price"));
            int places = Store.number(request.required("ticket"), 0);
            if (type.isEmpty() || price < 0 || places <= 0) {
                return Reply.json(failure("A ticket needs a type, a price and at least one place"));
            }
            JSONObject ticket = new JSONObject();
            ticket.put("event_id", event.getInt("id"));
            ticket.put("user_id", user.getInt("id"));
            ticket.put("type", type);
            ticket.put("price", request.required("price").trim());
            ticket.put("ticket", String.valueOf(places));
            ticket.put("currency_type", event.optString("currency_type"));
            ticket.put("is_buy", 1);
            store.table("event_tickets").insert(ticket);
            event.put("is_paid", 1);
            return Reply.json(capital("Ticket added", ticketView(store, ticket)));
        });

        // buying tickets: the payment gateway (billing) answers unpaid; when it answers paid the
        // tickets are issued and the buyer is coming
        backend.on("POST", "eventpayment", request -> {
            JSONObject user = request.requireUser();
            JSONObject event = store.table("events").require(request.required("event_id"));
            JSONObject ticket = store.table("event_tickets").require(request.required("ticket_id"));
            int quantity = Store.number(request.required("quantity"), 0);
            if (!Store.same(ticket.opt("event_id"), event.opt("id"))) throw Reply.fail(422, "the ticket is not one of this event's");
            if (quantity <= 0 || quantity > left(store, ticket)) return Reply.json(failure("Only " + left(store, ticket) + " places left"));
            if (!gatewayPays) return Reply.json(failure("Payment not completed"));
            JSONObject bought = issue(store, event, user.getInt("id"), ticket.getInt("id"), quantity,
                    String.valueOf(decimal(ticket.optString("price")) * quantity));
            attend(store, event, user, quantity);
            return Reply.json(capital("Payment successful", detailView(store, bought)));
        });

        // confirms that the user comes to an event, with the number of places; a paid event
        // needs a bought ticket first
        backend.on("POST", "eventattend/{event}/{ticket}/{places}/{username}", request -> {
            JSONObject user = request.requireUser();
            JSONObject event = store.table("events").require(request.param("event"));
            if (event.optInt("is_paid") == 1 && bought(store, event, user).isEmpty() && !owns(event, user)) {
                return Reply.json(failure("Buy a ticket to attend this event"));
            }
            int places = Math.max(1, Store.number(request.param("places"), 1));
            return Reply.json(capital("Attending", attend(store, event, user, places)));
        });

        // sales of an event, for its admin
        backend.on("GET", "sales_report/{id}", request -> {
            JSONObject user = request.requireUser();
            JSONObject event = owned(store, request, user);
            JSONArray sales = new JSONArray();
            for (JSONObject bought : store.table("ticket_details").select(r -> Store.same(r.opt("event_id"), event.opt("id")))) {
                sales.put(detailView(store, bought));
            }
            JSONObject body = capital("Sales report", JSONObject.NULL);
            body.remove("data");
            body.put("purchase_detail", sales);
            return Reply.json(body);
        });

        // the paid events the user checks guests in at (the user's own)
        backend.on("GET", "eventscheckin", request -> {
            JSONObject user = request.requireUser();
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject event : newestFirst(store.table("events").all())) {
                if (owns(event, user) && event.optInt("is_paid") == 1) found.add(event);
            }
            return Reply.json(capital("Check-in events", views(store, page(found, request), user)));
        });

        // checks in a guest who is coming (named by mobile number or user id)
        backend.on("GET", "checkin_events/{user}/{event}", request -> {
            JSONObject admin = request.requireUser();
            JSONObject event = store.table("events").require(request.param("event"));
            if (!owns(event, admin)) throw Reply.fail(403, "only the event's admin checks guests in");
            String guest = request.param("user");
            JSONObject invite = null;
            for (JSONObject row : invites(store, "event", event.get("id"))) {
                if ("1".equals(row.optString("attend")) && (Store.same(row.opt("to_user"), guest) || Store.same(row.opt("user_id"), guest))) invite = row;
            }
            if (invite == null) return Reply.json(failure("Not a guest of this event"));
            if ("1".equals(invite.optString("is_checkin"))) return Reply.json(capital("Already checked in", invite));
            invite.put("is_checkin", "1");
            Object guestId = invite.opt("user_id");
            for (JSONObject bought : store.table("ticket_details").select(r -> Store.same(r.opt("event_id"), event.opt("id")) && Store.same(r.opt("user_id"), guestId))) {
                bought.put("is_checkin", "1");
            }
            return Reply.json(capital("Checked in", invite));
        });

        // the user's tickets, by event
        backend.on("GET", "purchase_event", request -> {
            JSONObject user = request.requireUser();
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject event : newestFirst(store.table("events").all())) {
                if (!bought(store, event, user).isEmpty()) found.add(event);
            }
            return Reply.json(capital("Tickets", views(store, found, user)));
        });

        // who is invited to an event (or a member of a group, class or team), all of them or
        // those with one attend value: {id}/{type} and {id}/{attend}/{type}
        backend.on("GET", "eventsinvitelist/{id}/{type}", request -> inviteList(store, request, request.param("type"), null));
        backend.on("GET", "eventsinvitelist/{id}/{attend}/{type}", request -> inviteList(store, request, request.param("type"), request.param("attend")));

        // invites a phone contact to an event by number (once per event); with free_ticket 1 the
        // event's admin also issues the guest a free ticket
        backend.on("POST", "events/invite.json", request -> {
            JSONObject user = request.requireUser();
            JSONObject event = store.table("events").require(request.required("event_id"));
            boolean free = "1".equals(request.form("free_ticket"));
            if (free && !owns(event, user)) throw Reply.fail(403, "only the event's admin gives free tickets");
            String mobile = request.required("to_user").replaceAll("[^0-9+]", "");
            if (mobile.isEmpty()) throw Reply.fail(422, "to_user is required");
            JSONObject guest = store.table("users").find("mobile", mobile);
            JSONObject invite = guest == null ? null : inviteOf(store, event, guest);
            if (invite == null) invite = addInvite(store, "event", event.get("id"), guest, mobile, "2");
            if (free) {
                issue(store, event, invite.getInt("user_id"), 0, 1, "0")
                        .put("view_id", request.form("view_id") == null ? "0" : request.form("view_id"));
            }
            return Reply.json(capital("Invited", invite));
        });

        // the event's admin removes an invite
        backend.on("GET", "invite_delete/{id}", request -> {
            JSONObject user = request.requireUser();
            JSONObject invite = store.table("event_invites").require(request.param("id"));
            JSONObject event = store.table("events").get(invite.opt("event_id"));
            if (!"event".equals(invite.optString("type")) || event == null || !owns(event, user)) {
                throw Reply.fail(403, "only the event's admin removes invites");
            }
            store.table("event_invites").remove(invite.get("id"));
            return Reply.json(capital("Invite deleted", invite));
        });
    }

    /**
     * Invites someone to an event, or (type group, class or team) records a member of a group
     * for the member lists. A person named only by mobile number gets an account (the one a
     * later login with that number finds). attend is "1" coming, "0" not coming, "2" not
     * answered.
     */
    public static JSONObject addInvite(Store store, String type, Object id, JSONObject user, String mobile, String attend) throws JSONException {
        if (user == null) user = store.table("users").find("mobile", mobile);
        if (user == null) user = AccountApi.createUser(store, mobile);
        JSONObject invite = new JSONObject();
        invite.put("type", type);
        invite.put("event_id", Store.number(id, 0));
        invite.put("user_id", user.getInt("id"));
        invite.put("to_user", user.getString("mobile"));
        invite.put("attend", attend);
        invite.put("no_people_coming", "1".equals(attend) ? "1" : "0");
        invite.put("is_checkin", "0");
        return store.table("event_invites").insert(invite);
    }

    private static Reply inviteList(Store store, Request request, String type, String attend) throws JSONException {
        request.requireUser();
        if (!type.equals("event") && !type.equals("group") && !type.equals("class") && !type.equals("team")) {
            throw Reply.fail(404, "no invite list of type " + type);
        }
        if (type.equals("event")) store.table("events").require(request.param("id"));
        List<JSONObject> all = invites(store, type, request.param("id"));
        int accept = 0, reject = 0;
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject invite : all) {
            if ("1".equals(invite.optString("attend"))) accept++;
            if ("0".equals(invite.optString("attend"))) reject++;
            if (attend == null || attend.equals(invite.optString("attend"))) shown.add(invite);
        }
        JSONArray data = new JSONArray();
        for (JSONObject invite : page(shown, request)) {
            JSONObject row = new JSONObject(invite.toString());
            JSONObject guest = store.table("users").get(invite.opt("user_id"));
            row.put("image_url", guest == null ? "" : guest.getJSONObject("user_profiles").optString("profile_url"));
            row.put("user", guest == null ? JSONObject.NULL : author(guest));
            data.put(row);
        }
        JSONObject body = capital("Invite list", data);
        body.put("accept", String.valueOf(accept));
        body.put("reject", String.valueOf(reject));
        body.put("no_people_coming", String.valueOf(all.size()));
        return Reply.json(body);
    }

    /** Sets the fields a create or update form sends; date_time comes as "yyyy-mm-dd hh:mm". */
    private static void apply(Store store, JSONObject event, Request request, boolean creating) throws JSONException {
        for (String field : new String[]{"title", "description", "address", "event_description", "website_url", "video_url",
                "goal_price", "partner_id", "latitude", "longitude", "guest_invite"}) {
            String value = request.form(field);
            if (value != null) event.put(field, value.trim());
        }
        for (String field : new String[]{"is_funding", "is_paid", "event_type_id", "is_donate", "is_discussion", "is_wishes", "is_jobs", "is_ask_question",
                "fixtures", "team_a_id", "team_b_id"}) {
            String value = request.form(field);
            if (value != null) event.put(field, Store.number(value, 0));
        }
        if (request.form("category_id") != null) event.put("category_id", Backend.array(Store.number(request.form("category_id"), 0)));
        else if (creating) event.put("category_id", Backend.array(((JSONArray) store.ref("event_categories")).getJSONObject(0).getInt("id")));
        if (creating || request.form("title") != null) {
            if (event.optString("title").isEmpty()) throw Reply.fail(422, "title is required");
        }
        String when = creating ? request.required("date_time") : request.form("date_time");
        if (when != null) {
            Date start = parse(when.trim(), "yyyy-MM-dd HH:mm");
            if (start == null) throw Reply.fail(422, "date_time is yyyy-mm-dd hh:mm");
            event.put("date_time", format(start, "yyyy-MM-dd'T'HH:mm:ssZ"));
            event.put("end_date_time", format(new Date(start.getTime() + 3 * 3600_000L), "yyyy-MM-dd'T'HH:mm:ssZ"));
        }
        // an address the place search knows gives the event its coordinates
        if (request.form("address") != null && request.form("latitude") == null) {
            JSONObject place = place(store, event.optString("address"));
            event.put("latitude", place == null ? "" : String.valueOf(place.getDouble("lat")));
            event.put("longitude", place == null ? "" : String.valueOf(place.getDouble("lng")));
        }
    }

    /** An event as the lists and screens read it, for one viewer. */
    static JSONObject view(Store store, JSONObject event, JSONObject viewer) throws JSONException {
        JSONObject view = new JSONObject(event.toString());
        JSONObject owner = store.table("users").get(event.opt("user_id"));
        view.put("user", owner == null ? JSONObject.NULL : author(owner));
        view.put("admin", owns(event, viewer) ? 1 : 0);
        JSONArray types = (JSONArray) store.ref("event_types");
        for (int i = 0; i < types.length(); i++) {
            if (Store.same(types.getJSONObject(i).opt("id"), event.opt("event_type_id"))) view.put("event_type", types.getJSONObject(i));
        }
        Date start = parse(event.optString("date_time"), "yyyy-MM-dd'T'HH:mm:ssZ");
        view.put("event_date", start == null ? "" : format(start, "dd"));
        view.put("event_month", start == null ? "" : format(start, "MMM"));
        view.put("event_time", start == null ? "" : format(start, "hh:mm a"));
        JSONArray prices = tickets(store, event);
        double lower = 0, higher = 0;
        for (int i = 0; i < prices.length(); i++) {
            double price = decimal(prices.getJSONObject(i).optString("price"));
            lower = i == 0 ? price : Math.min(lower, price);
            higher = Math.max(higher, price);
        }
        view.put("ticket_lower", plain(lower));
        view.put("ticket_higher", plain(higher));
        view.put("views_count_display", String.valueOf(event.optInt("views_count")));
        view.put("user_checkers", new JSONArray());
        JSONArray invites = new JSONArray();
        JSONObject invite = inviteOf(store, event, viewer);
        if (invite != null) invites.put(invite);
        view.put("EventInvites", invites);
        JSONArray details = new JSONArray();
        for (JSONObject bought : bought(store, event, viewer)) details.put(detailView(store, bought));
        view.put("TicketDetails", details);
        double goal = decimal(event.optString("goal_price"));
        double raised = decimal(event.optString("raised_price"));
        view.put("funding_percent_round", String.valueOf(goal > 0 ? Math.round(raised * 100 / goal) : 0));
        view.put("days_to_go", String.valueOf(start == null ? 0 : Math.max(0, (start.getTime() - System.currentTimeMillis()) / 86_400_000L)));
        return view;
    }

    private static JSONArray views(Store store, List<JSONObject> events, JSONObject viewer) throws JSONException {
        JSONArray data = new JSONArray();
        for (JSONObject event : events) data.put(view(store, event, viewer));
        return data;
    }

    /** A user as events, invites and sales embed it. */
    static JSONObject author(JSONObject user) throws JSONException {
        JSONObject profile = user.getJSONObject("user_profiles");
        JSONObject embedded = new JSONObject();
        embedded.put("id", user.getInt("id"));
        embedded.put("user_id", user.getInt("id"));
        for (String field : new String[]{"first_name", "organization", "occupation"}) embedded.put(field, profile.optString(field));
        embedded.put("user_avatar", new JSONObject().put("s3_url", profile.optString("profile_url")));
        return new JSONObject().put("id", user.getInt("id")).put("mobile", user.optString("mobile")).put("user_profile", embedded);
    }

    private static JSONArray tickets(Store store, JSONObject event) throws JSONException {
        JSONArray tickets = new JSONArray();
        for (JSONObject ticket : store.table("event_tickets").select(t -> Store.same(t.opt("event_id"), event.opt("id")))) {
            tickets.put(ticketView(store, ticket));
        }
        return tickets;
    }

    /** A ticket type; event_tickets is the number of places left. */
    private static JSONObject ticketView(Store store, JSONObject ticket) throws JSONException {
        return new JSONObject(ticket.toString()).put("event_tickets", String.valueOf(left(store, ticket)));
    }

    private static int left(Store store, JSONObject ticket) {
        int sold = 0;
        for (JSONObject bought : store.table("ticket_details").select(b -> Store.same(b.opt("ticket_id"), ticket.opt("id")))) {
            sold += Store.number(bought.opt("ticket"), 0);
        }
        return Store.number(ticket.opt("ticket"), 0) - sold;
    }

    /** Issues places of a ticket type (0: a free ticket) to a guest, with a check-in code. */
    private static JSONObject issue(Store store, JSONObject event, int userId, int ticketId, int places, String price) throws JSONException {
        JSONObject bought = new JSONObject();
        bought.put("event_id", event.getInt("id"));
        bought.put("user_id", userId);
        bought.put("event_owner_id", event.getInt("user_id"));
        bought.put("ticket_id", ticketId);
        bought.put("ticket_otp", String.valueOf(100000 + OTP.nextInt(900000)));
        bought.put("is_checkin", "0");
        bought.put("ticket", String.valueOf(places));
        bought.put("price", price);
        return store.table("ticket_details").insert(bought);
    }

    /** A bought ticket with its ticket type and buyer. */
    private static JSONObject detailView(Store store, JSONObject bought) throws JSONException {
        JSONObject view = new JSONObject(bought.toString());
        JSONObject ticket = store.table("event_tickets").get(bought.opt("ticket_id"));
        // a ticket with no ticket type is a free ticket the admin gave
        view.put("event_ticket", ticket == null ? new JSONObject().put("type", "Free").put("price", "0") : ticketView(store, ticket));
        JSONObject buyer = store.table("users").get(bought.opt("user_id"));
        view.put("user", buyer == null ? JSONObject.NULL : author(buyer));
        return view;
    }

    /** Marks the user as coming with that many places, inviting them when they were not. */
    private static JSONObject attend(Store store, JSONObject event, JSONObject user, int places) throws JSONException {
        JSONObject invite = inviteOf(store, event, user);
        if (invite == null) invite = addInvite(store, "event", event.get("id"), user, null, "1");
        invite.put("user_id", user.getInt("id"));
        invite.put("attend", "1");
        invite.put("no_people_coming", String.valueOf(places));
        return invite;
    }

    private static List<JSONObject> invites(Store store, String type, Object id) {
        return store.table("event_invites").select(i -> type.equals(i.optString("type")) && Store.same(i.opt("event_id"), id));
    }

    /** The viewer's invite to an event: by account, or by the mobile number it was sent to. */
    private static JSONObject inviteOf(Store store, JSONObject event, JSONObject user) {
        for (JSONObject invite : invites(store, "event", event.opt("id"))) {
            if (Store.same(invite.opt("user_id"), user.opt("id")) || Store.same(invite.opt("to_user"), user.opt("mobile"))) return invite;
        }
        return null;
    }

    private static List<JSONObject> pendingInvites(Store store, JSONObject user) {
        return store.table("event_invites").select(i -> "event".equals(i.optString("type")) && "2".equals(i.optString("attend"))
                && (Store.same(i.opt("user_id"), user.opt("id")) || Store.same(i.opt("to_user"), user.opt("mobile"))));
    }

    private static List<JSONObject> bought(Store store, JSONObject event, JSONObject user) {
        return store.table("ticket_details").select(b -> Store.same(b.opt("event_id"), event.opt("id")) && Store.same(b.opt("user_id"), user.opt("id")));
    }

    private static boolean owns(JSONObject event, JSONObject user) {
        return Store.same(event.opt("user_id"), user.opt("id"));
    }

    /** The event named by the path's {id}, or {event}; a 403 answer when the user is not its admin. */
    private static JSONObject owned(Store store, Request request, JSONObject user) {
        String id = request.param("id") != null ? request.param("id") : request.param("event");
        JSONObject event = store.table("events").require(id);
        if (!owns(event, user)) throw Reply.fail(403, "only the event's admin may do this");
        return event;
    }

    /** Public active events, and any event the user runs or is invited to. */
    private static boolean visible(Store store, JSONObject event, JSONObject user) {
        if (owns(event, user) || inviteOf(store, event, user) != null) return true;
        return event.optInt("is_active") == 1 && event.optInt("is_draft") == 0 && event.optInt("event_type_id") == 1;
    }

    private static boolean mentions(JSONObject event, String keyword) {
        String k = keyword.toLowerCase(Locale.ROOT);
        for (String field : new String[]{"title", "description", "address"}) {
            if (event.optString(field).toLowerCase(Locale.ROOT).contains(k)) return true;
        }
        return false;
    }

    private static boolean inCategory(JSONObject event, String category) {
        JSONArray categories = event.optJSONArray("category_id");
        for (int i = 0; categories != null && i < categories.length(); i++) {
            if (Store.same(categories.opt(i), category)) return true;
        }
        return false;
    }

    /** Within 50 km of the point. */
    private static boolean near(JSONObject event, double lat, double lng) {
        if (event.optString("latitude").isEmpty() || event.optString("longitude").isEmpty()) return false;
        double dLat = Math.toRadians(decimal(event.optString("latitude")) - lat);
        double dLng = Math.toRadians(decimal(event.optString("longitude")) - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(decimal(event.optString("latitude")))) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) <= 50;
    }

    /** The place of the reference data whose name the address holds, or that holds the address. */
    private static JSONObject place(Store store, String address) throws JSONException {
        String text = address.toLowerCase(Locale.ROOT).trim();
        if (text.isEmpty()) return null;
        JSONArray places = (JSONArray) store.ref("places");
        for (int i = 0; i < places.length(); i++) {
            String description = places.getJSONObject(i).getString("description").toLowerCase(Locale.ROOT);
            if (description.contains(text) || text.contains(description.split(",")[0].trim())) return places.getJSONObject(i);
        }
        return null;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        List<JSONObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> Integer.compare(b.optInt("id"), a.optInt("id")));
        return sorted;
    }

    /** The page mobilepage names (page 0 when absent). */
    private static List<JSONObject> page(List<JSONObject> rows, Request request) {
        int from = Math.min(rows.size(), Math.max(0, Store.number(request.query("mobilepage"), 0)) * PAGE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE)));
    }

    /** Envelope 3 with room for more top-level keys. */
    private static JSONObject capital(String message, Object data) throws JSONException {
        return new JSONObject().put("Error", "false").put("message", message).put("data", data);
    }

    /** Envelope 3 refusing: the callers show the message. */
    private static JSONObject failure(String message) throws JSONException {
        return new JSONObject().put("Error", "true").put("message", message);
    }

    private static double decimal(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String plain(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static Date parse(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
