/*
 * Builds every request address the app sends to its backend, as plain strings; no method here
 * opens a connection. Most builders append a route and a "?token=" or "?access_token=" query to
 * HOWDY_COMMON_URL, which is read once from a system property with a fallback. Many list builders
 * also embed a JSON filter object (where, include, order, limit, skip) straight into the query.
 * Several builders read shared statics from CommonUtils at call time (partner_id, email, userName,
 * group_contacts_id), and two of them first refresh CommonUtils.email from SharedPreferences. The
 * sync builders read the mutable sync_COMMON_URL instead, so their output follows whatever that
 * field holds when they run.
 */
package howdy.app.com.howdy.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds only static members and no per-instance state; sync_COMMON_URL is the one non-final field,
 * and two builders also write CommonUtils.email as a side effect.
 */
public class HowdyUtils {

    /**
     * Fixed at compile time and not derived from any system property, so setting the property that
     * moves HOWDY_COMMON_URL leaves this value as it is.
     */
    public static final String baseurl = "https://sync.service-backend.example/";
    public static final String devorlive = "prod";

    /**
     * Read at call time by the five sync builders near the end (badgeCount, Feeds_like_url,
     * Feeds_comment_url, Badge_count, badgeUpdateApi). Assign it before calling them; any later
     * reassignment changes every URL they build afterwards. Routes are appended directly after it,
     * so the assigned value needs a trailing slash.
     */
    public static String sync_COMMON_URL = "";

    /**
     * System.getProperty runs once, when the class initializes, so the property has to be set
     * before the class is first touched. Every builder concatenates routes directly after this
     * value without adding a slash, so an override must end in "/" just like the fallback does.
     */
    public static final String HOWDY_COMMON_URL = System.getProperty("howdy.api.url", "https://api.service-backend.example/api/v1/");

    /** The place search service and the S3 endpoint, read from settings like the base above. */
    public static final String PLACES_API_URL = System.getProperty("howdy.places.url", "https://maps.googleapis.com/maps/api/place");
    public static final String S3_ENDPOINT = System.getProperty("howdy.s3.endpoint", "s3-us-west-2.amazonaws.com");

    /**
     * Hard-coded and not derived from HOWDY_COMMON_URL, so overriding the API property does not
     * move it; the trailing "#/" means callers append a client-side route after the fragment
     * marker.
     */
    public static final String HOWDY_COMMON_WEB_ASKQUESTION_URL = "http://web.service-backend.example/#/";

    /**
     * Computed once during static initialization from the already-resolved base, because it is
     * declared textually after HOWDY_COMMON_URL; it carries no token, since login happens before a
     * token exists.
     */
    public static final String HOWDY_MOBILE_LOGIN_URL = HOWDY_COMMON_URL + "users/mobile_login.json";
    /**
     * Resolved at class load like the login URL above, and tokenless for the same reason.
     */
    public static final String HOWDY_RESEND_OTP_URL = HOWDY_COMMON_URL + "users/resend_otp.json";

    /**
     * Differs from HOWDY_OTP_LOGIN_URL1 only in the route segment, fire_login versus login; the
     * token is appended to the query unchanged.
     */
    public static String HOWDY_OTP_LOGIN_URL(String token) {
        return HOWDY_COMMON_URL + "users/fire_login" + "?token=" + token;
    }

    /**
     * Produces exactly the same string as resend_otp_msg(token), so the two can be swapped without
     * changing the request.
     */
    public static String HOWDY_OTP_LOGIN_URL1(String token) {
        return HOWDY_COMMON_URL + "users/login" + "?token=" + token;
    }


    /**
     * The empty literal adds nothing, so the result is identical to
     * getsocialupdatelistview(token); for token "tok" both give the base followed by
     * "socials?token=tok".
     */
    public static String keywordssearch(String token) {
        return HOWDY_COMMON_URL + "socials" + "" + "?token=" + token;
    }

    /**
     * Only the token varies; the route itself is fixed.
     */
    public static String HOWDY_COUNTRY_CODE_URL(String token) {
        return HOWDY_COMMON_URL + "country_codes" + "?token=" + token;
    }
    public static final String bucketName = "howdy.do";

    /**
     * Gives the same string as updateusers(user_id, token), but with the arguments in the opposite
     * order, so swapping calls between the two also needs the arguments swapped.
     */
    public static String HOWDY_Profile_Edit(String token, String user_id) {
        return HOWDY_COMMON_URL + "updateusers/" + user_id + "?token=" + token;
    }

    /**
     * Single fixed route; the token is the only input.
     */
    public static String HOWDY_Profile_pecentage(String token) {
        return HOWDY_COMMON_URL + "profilepercentages" + "?token=" + token;
    }

    /**
     * Same string as profileviewdata(q_id, token) with the arguments reversed; user_id becomes the
     * path segment directly after "users/".
     */
    public static String HOWDY_Profile_View(String token, String user_id) {
        return HOWDY_COMMON_URL + "users/" + user_id + "?token=" + token;
    }
    /**
     * Only the token varies.
     */
    public static String Event_Add(String token) {
        return HOWDY_COMMON_URL + "eventscreate" + "?token=" + token;
    }
    /**
     * Although it sits among the methods, this is a static field; Java initializes static fields
     * in textual order, and because it comes after HOWDY_COMMON_URL it sees the resolved base
     * rather than null.
     */
    public static final String HOWDY_terms_url = HOWDY_COMMON_URL + "users/terms.json";

    /**
     * Fixed route; only the token is appended.
     */
    public static String Event_Category(String token) {
        return HOWDY_COMMON_URL + "eventcategories" + "?token=" + token;
    }


    /**
     * The event id goes into the path and the token into the query; for id "12" and token "t" the
     * tail is "eventsupdate/12?token=t".
     */
    public static String Event_Edit_add(String token,String event_id) {
        return HOWDY_COMMON_URL + "eventsupdate/"+event_id+ "?token=" + token;
    }


    /**
     * Yields exactly the same string as Event_ticket(token, event_id).
     */
    public static String Event_Ticket_add(String token,String event_id) {
        return HOWDY_COMMON_URL + "event_ticket/"+event_id+ "?token=" + token;
    }

    /**
     * The last path segment is the literal "event"; Event_Invite_memlist puts a member id in that
     * position instead.
     */
    public static String Event_Invite_list(String token,String event_id) {
        return HOWDY_COMMON_URL + "eventsinvitelist/"+event_id +"/event"+ "?token=" + token;
    }

    /**
     * Produces "eventsinvitelist/{event_id}/{memid}", the same shape as the line above but with a
     * caller-supplied third segment.
     */
    public static String Event_Invite_memlist(String token,String event_id,String memid) {
        return HOWDY_COMMON_URL + "eventsinvitelist/"+event_id +"/"+ memid + "?token=" + token;
    }

    /**
     * Segments follow the argument order event, type, status; the token parameter comes last in
     * the signature but still lands in the query.
     */
    public static String COMING_FOR_EVENT_Mem(String event_id,String type,String status,String token) {
        return HOWDY_COMMON_URL + "eventsinvitelist/"+event_id+ "/"+type+ "/"+status + "?token=" + token;
    }

    /**
     * skip becomes a path segment and limit becomes mobilepage; for event "42", skip "3" and limit
     * "10" the tail is "eventsinvitelist/42/3?token=tok&mobilepage=10".
     */
    public static String Event_Invite_listWithPagination(String token,String event_id, String skip, String limit) {
        return HOWDY_COMMON_URL + "eventsinvitelist/"+event_id +"/"+ skip + "?token=" + token+"&mobilepage="+limit;
    }







    /**
     * The path ends with the fixed segment "group", and the argument named skip is sent as the
     * mobilepage query value, not as a path segment.
     */
    public static String Group_Invite_listWithPagination(String token,String group_id, String skip) {
        return HOWDY_COMMON_URL + "invite_list_paginate/"+group_id +"/group"+ "?token=" + token+"&mobilepage="+skip;
    }

    /**
     * Extends COMING_FOR_EVENT_Mem with a page number; for skip "2" it appends "&mobilepage=2"
     * after the token.
     */
    public static String COMING_FOR_EVENT_OR_NOT(String event_id,String type,String status,String token,String skip) {
        return HOWDY_COMMON_URL + "eventsinvitelist/"+event_id+ "/"+type+ "/"+status+ "?token=" + token+"&mobilepage="+skip;
    }



    /**
     * Like the other routes here that end in ".json", it sends the credential as access_token
     * instead of token.
     */
    public static String Event_Invite(String token) {
        return HOWDY_COMMON_URL + "events/invite.json"+ "?access_token=" + token;
    }


    /**
     * The invite id is the only path parameter.
     */
    public static String Event_Invite_Delete(String token,String invite_id) {
        return HOWDY_COMMON_URL + "invite_delete/"+invite_id+ "?token=" + token;
    }

    /**
     * Both ids go into the path before the ".json" suffix, in the order group then member.
     */
    public static String Group_Invite_contact_Remove(String token,String group_id,String Member_id) {
        return HOWDY_COMMON_URL + "group_contacts/remove_group_members/"+group_id +"/"+Member_id+".json"+ "?access_token=" + token;
    }



    /**
     * Category, latitude and longitude are fixed at 0, so this requests the unfiltered explore
     * list; Event_list_data_pagenation adds a page to the same query.
     */
    public static String Event_list_data(String token)
    {
        return HOWDY_COMMON_URL + "exploreevents" + "?token=" + token+"&categoryid=0&latitude=0&longitude=0";
    }

    /**
     * Only the event id and the token vary.
     */
    public static String Event_View_list_data(String token,String event_id)
    {
        return HOWDY_COMMON_URL + "eventsview/"+event_id + "?token=" + token;
    }


    /**
     * The include object lists the related records to embed, keyed "0" to "6" plus a nested "user"
     * entry for the user's own relations. The result is identical to group_TicketIndex_call(token,
     * id).
     */
    public static String Group_View_list_data(String token,String event_id)
    {
        return HOWDY_COMMON_URL + "group_contacts/"+event_id+ "?token=" + token+"&filter={\"include\":{\"0\":\"group_contact_customs\",\"1\":\"group_contact_memberships\",\"2\":\"group_contact_combos\",\"3\":\"attachment\",\"4\":\"user\",\"user\":{\"0\" : \"user_avatar\",\"1\" : \"user_profiles\"},\"5\":\"category\",\"6\":\"sub_category\"}}";

    }


    /**
     * group_contact_id is spliced in unquoted while to_user_id is quoted, so event_id must be
     * plain numeric text for the filter to parse as JSON.
     */
    public static String Group_View_group_contact_invite(String token,String event_id,String user_id)
    {
        return HOWDY_COMMON_URL + "group_contact_invites" + "?token=" + token+"&filter={\"where\":{\"group_contact_id\":"+event_id+",\"to_user_id\":\""+user_id+"\"}}";

    }



    /**
     * Same string as group_pay, groupcontactinvites and Groups_List_data_pagenation_my for the
     * same token.
     */
    public static String public_group_join(String token)
    {
        return HOWDY_COMMON_URL + "group_contact_invites" + "?token=" + token;
    }

    /**
     * The int is turned into text by string concatenation; invite_id 7 with token "t" gives
     * "group_contact_invites/7?token=t".
     */
    public static String leave_group(String token,int invite_id)
    {
        return HOWDY_COMMON_URL + "group_contact_invites/"+invite_id + "?token=" + token;
    }

    /**
     * The group id is not a parameter; it is read from CommonUtils.group_contacts_id at the moment
     * of the call, so that field must already hold the intended group.
     */
    public static String get_invited_id(String token,String user_id)
    {
        return HOWDY_COMMON_URL + "group_contact_invites" + "?token=" + token+"&filter={\"where\":{\"group_contact_id\":\""+CommonUtils.group_contacts_id+"\",\"to_user_id\":\""+user_id+"\"}}";
    }




    /**
     * Only the event id and the token vary.
     */
    public static String Event_delete(String token,String event_id)
    {
        return HOWDY_COMMON_URL + "event_delete/"+event_id + "?token=" + token;
    }
    /**
     * The path puts user_id before event_id, the reverse of the argument order; for event "5" and
     * user "9" the tail is "checkin_events/9/5".
     */
    public static String Event_Checkin(String token,String event_id,String user_id)
    {
        return HOWDY_COMMON_URL + "checkin_events/"+user_id+"/"+event_id + "?token=" + token;
    }

    /**
     * Same string as Event_TicketIndex_call(token, event_id).
     */
    public static String Event_ticket_index_view(String token,String event_id)
    {
        return HOWDY_COMMON_URL + "ticket_index/"+event_id + "?token=" + token;
    }


    /**
     * Identical to Event_Ticket_add(token, event_id).
     */
    public static String Event_ticket(String token,String event_id)
    {
        return HOWDY_COMMON_URL + "event_ticket/"+event_id + "?token=" + token;
    }

    /**
     * Admin-scoped route using the ".json" and access_token style.
     */
    public static String Search_event_list_data(String token,String event_id)
    {
        return HOWDY_COMMON_URL + "events/admin_search/"+event_id+".json"+ "?access_token=" + token;
    }

    /**
     * Same shape as the admin search route, with block_user as the action segment.
     */
    public static String Search_block_user(String token,String event_id)
    {
        return HOWDY_COMMON_URL + "events/block_user/"+event_id+".json"+ "?access_token=" + token;
    }

    /**
     * Same shape again, with admin_delete as the action segment.
     */
    public static String Search_delete_event(String token,String event_id)
    {
        return HOWDY_COMMON_URL + "events/admin_delete/"+event_id+".json"+ "?access_token=" + token;
    }

    /**
     * First page of the invite_to list; Event_invite_to_list_datapagenation adds mobilepage.
     */
    public static String Event_invite_to_list_data(String token)
    {
        return HOWDY_COMMON_URL + "invite_to" + "?token=" + token;
    }

    /**
     * First page of myevents; the paged form adds mobilepage.
     */
    public static String Event_MyEvent_list_data(String token)
    {
        return HOWDY_COMMON_URL + "myevents" + "?token=" + token;
    }


    /**
     * Four path segments in the order event, ticket, user, attendee id, followed by the token
     * query.
     */
    public static String Event_By_attend_accept_call(String token,String eventid,String ticketid,String uid,String attenddueId)
    {
        return HOWDY_COMMON_URL + "eventattend/"+ eventid + "/"+ticketid+ "/"+uid+ "/"+attenddueId + "?token=" + token;
    }


    /**
     * Same string as Event_ticket_index_view(token, eventid).
     */
    public static String Event_TicketIndex_call(String token,String eventid)
    {
        return HOWDY_COMMON_URL + "ticket_index/"+ eventid + "?token=" + token;
    }



    /**
     * First page of the check-in list; the paged form adds mobilepage.
     */
    public static String Event_Checkin_list_data(String token)
    {
        return HOWDY_COMMON_URL + "eventscheckin" + "?token=" + token;
    }

    /**
     * Uses the "purchase_event" route with token; the paged form at
     * Event_Tickets_list_datapagenation uses the separate "events/purchase_event.json" route with
     * access_token and page instead.
     */
    public static String Event_Tickets_list_data(String token)
    {
        return HOWDY_COMMON_URL + "purchase_event" + "?token=" + token;
    }


    /**
     * The event id is the only path parameter.
     */
    public static String Event_sales_report(String token,String event_id)
    {
        return HOWDY_COMMON_URL + "sales_report/"+ event_id  + "?token=" + token;
    }


    public static String Event_buy_tickets_pay(String token,String amount)
    {
        return HOWDY_COMMON_URL + "eventpayment"  + "?token=" + token;

    }

    /**
     * The second path segment is always the literal 0; user "8", latitude "12.9" and longitude
     * "77.6" give "events/index/8/0/12.9/77.6.json".
     */
    public static String Event_expolre(String token,String userid,String latitude,String longitude )
    {
        return HOWDY_COMMON_URL + "events/index/"+ userid+ "/"+0+"/"+latitude + "/"+longitude + ".json"+ "?access_token=" + token;
    }


    /**
     * The report value is a path segment placed before the ".json" suffix.
     */
    public static String Event_report(String token,String report)
    {
        return HOWDY_COMMON_URL + "events/report_admin/"+ report + ".json"+ "?access_token=" + token;
    }


    /**
     * As in Event_Checkin, the path places the user before the event, although the arguments are
     * ordered event then user.
     */
    public static String Event_checking_view_call(String token,String eventid,String userId)
    {
        return HOWDY_COMMON_URL + "checkview_events/"+ userId +"/"+eventid  + "?token=" + token;
    }


    /**
     * Same query as Event_list_data plus a page; skip "2" appends "&mobilepage=2".
     */
    public static String Event_list_data_pagenation(String token,String skip)
    {
        return HOWDY_COMMON_URL + "exploreevents" + "?token=" + token+"&categoryid=0&latitude=0&longitude=0"+"&mobilepage="+skip;
    }


    /**
     * This .json route paginates with "page", not "mobilepage".
     */
    public static String Event_Tickets_list_datapagenation(String token,String skip)
    {
        return HOWDY_COMMON_URL + "events/purchase_event.json" + "?access_token=" + token+"&page="+skip;
    }




    /**
     * Paged form of Event_Checkin_list_data.
     */
    public static String Event_Checkin_list_datapagenation(String token,String skip)
    {
        return HOWDY_COMMON_URL + "eventscheckin" + "?token=" + token+"&mobilepage="+skip ;
    }


    /**
     * Same path as Event_expolre, with "&page=" appended after the access token.
     */
    public static String Event_expolrepagenation(String token,String userid, String latitude, String longitude, String page)
    {
        return HOWDY_COMMON_URL + "events/index/"+ userid+ "/"+0+"/"+latitude + "/"+longitude + ".json"+ "?access_token=" + token+"&page="+page;
    }

    /**
     * Paged form of Event_MyEvent_list_data.
     */
    public static String Event_MyEvent_list_datapagenation(String token,String page)
    {
        return HOWDY_COMMON_URL + "myevents" + "?token=" + token+"&mobilepage="+page;
    }


    /**
     * Paged form of Event_invite_to_list_data.
     */
    public static String Event_invite_to_list_datapagenation(String token,String page)
    {
        return HOWDY_COMMON_URL + "invite_to" + "?token=" + token+"&mobilepage="+page;
    }

    /**
     * The amount becomes a path segment ahead of the ".json" suffix.
     */
    public static String Verification_email(String token,String amt)
    {
        return HOWDY_COMMON_URL + "events/paypal_verify/"+ amt+ ".json"+ "?access_token=" + token;
    }


    /**
     * The email is concatenated straight after "paypal_email", with no separator added.
     */
    public static String Email_Verification(String token,String email)
    {
        return HOWDY_COMMON_URL + "group_contacts/paypal_email"+email + "?token=" + token;
    }

    /**
     * The user id becomes the last path segment before ".json".
     */
    public static String Otp_Verification(String token,String uid)
    {
        return HOWDY_COMMON_URL + "events/paypal_emailupdate/"+ uid + ".json"+ "?access_token=" + token;
    }


    /**
     * Carries no credential at all; both values become path segments ahead of ".json".
     */
    public static String User_exists_HomeServer(String fromusername,String value)
    {
        return HOWDY_COMMON_URL + "users/user_exists_home_server/"+ fromusername +"/"+value+".json";
    }

    public static String paypal_ipn_call(String token,String value)
    {
        return HOWDY_COMMON_URL + "events/pay_verifyipn"+ value + ".json"+ "?access_token=" + token;
    }


    /**
     * The room id is placed in the path; access_token style.
     */
    public static String Leave_Chat_Room_call(String token,String room_id)
    {
        return HOWDY_COMMON_URL + "events/matrix_leave_room/"+ room_id + ".json"+ "?access_token=" + token;
    }



    /**
     * Create route for a group contact; only the token varies.
     */
    public static String GroupEvent_Detail_add(String token)
    {
        return HOWDY_COMMON_URL + "group_contacts/add.json"+ "?access_token=" + token;
    }
    /**
     * The argument named user_id fills the path slot after "edit/".
     */
    public static String GroupEvent_Detail_Edit(String token,String user_id)
    {
        return HOWDY_COMMON_URL + "group_contacts/edit/"+user_id+ ".json"+ "?access_token=" + token;
    }


    /**
     * The group id fills the path slot after "delete/".
     */
    public static String GroupEvent_Detail_Delet(String token,String group_id)
    {
        return HOWDY_COMMON_URL + "group_contacts/delete/"+group_id+ ".json"+ "?access_token=" + token;
    }

    /**
     * First page of the group list; the paged form appends "&page=".
     */
    public static String Event_Group_list_data(String token)
    {
        return HOWDY_COMMON_URL + "group_contacts/index.json" + "?access_token=" + token;
    }

    /**
     * For skip "3" the tail is "index.json?access_token=tok&page=3".
     */
    public static String Event_Group_list_datapagenation(String token,String skip)
    {
        return HOWDY_COMMON_URL + "group_contacts/index.json" + "?access_token=" + token+"&page="+skip;
    }


    /**
     * Fixed route; only the token varies.
     */
    public static String Group_Event_Invite_call(String token)
    {
        return HOWDY_COMMON_URL + "group_contacts/invite.json" + "?access_token=" + token;
    }


    /**
     * Fixed route; only the token varies.
     */
    public static String OneonOne_Invite_call(String token)
    {
        return HOWDY_COMMON_URL + "group_contacts/onetooneSMS.json" + "?access_token=" + token;
    }




    /**
     * The group id goes into the path; skip is sent as the page query value.
     */
    public static String Event_Group_Invited_list(String token,String group_id,String skip)
    {
        return HOWDY_COMMON_URL + "group_contacts/view_paginate_group_members/"+ group_id+ ".json" + "?access_token=" + token+"&page="+skip;
    }


    /**
     * Fixed route; only the token varies.
     */
    public static String Device_token_url(String token)
    {
        return HOWDY_COMMON_URL + "events/device_token.json" + "?access_token=" + token;
    }

    /**
     * The user id becomes the path segment before ".json".
     */
    public static String Do_Groups_index_call(String token,String user_id)
    {
        return HOWDY_COMMON_URL + "group_contacts/groups_list/"+ user_id+ ".json" + "?access_token=" + token;
    }

    /**
     * The event id becomes the path segment before ".json".
     */
    public static String Total_room_id(String token,String event_id)
    {
        return HOWDY_COMMON_URL + "events/total_matrix_roomid/"+ event_id+ ".json" + "?access_token=" + token;
    }




    /**
     * The host is hard-coded and is not derived from HOWDY_COMMON_URL, so the API property does
     * not move it. next_batch is sent as "since", so each call resumes from the position the
     * previous sync response returned; full_state=false and timeout=1000 ask for changes only,
     * with the server holding the request for at most 1000 milliseconds.
     */
    public static String matrix(String token,String next_batch)
    {
        return "https://chat.service-backend.example/_matrix/client/r0/sync?full_state=false&since=" + next_batch + "&set_presence=offline&timeout=1000&access_token=" + token;
    }

    public static String checkersViewCall(String token,String user_id,String type)
    {
        return HOWDY_COMMON_URL + "user_checkers/index/"+ user_id+ "?token=" + token;
    }

    /**
     * The checker value is the path segment ahead of ".json".
     */
    public static String checkersDeleteCall(String token,String checker)
    {
        return HOWDY_COMMON_URL + "user_checkers/delete/"+ checker+ ".json" + "?access_token=" + token;
    }


    /**
     * Fixed route; only the token varies.
     */
    public static String checkersPostNumberCall(String token)
    {
        return HOWDY_COMMON_URL + "user_checkers/add.json" + "?access_token=" + token;
    }



    /**
     * Same route as groupViewUrl, but without a page parameter.
     */
    public static String IS_GROUP_OR_NOT(String group_id,String token)
    {
        return HOWDY_COMMON_URL + "group_contacts/view/"+ group_id+ ".json" + "?access_token=" + token;
    }



    /**
     * Fixed route; only the token varies.
     */
    public static String LEAVE_ROOM_FOR_GROUPS(String token)
    {
        return HOWDY_COMMON_URL + "group_contacts/remove_from_group.json" + "?access_token=" + token;
    }



    /**
     * The token follows ".json?access_token=" written as one literal, unlike most builders, which
     * add it as a separate piece.
     */
    public static String groupContactSearchURL(String token,String group_id)
    {
        return HOWDY_COMMON_URL +  "group_contacts/search_group_members/"+group_id+".json?access_token=" +token;
    }

    /**
     * Both values go into the query, token first and then url, with the url appended exactly as it
     * is passed.
     */
    public static String VIDEO_FORMATION_URL(String token,String url)
    {
        return HOWDY_COMMON_URL +  "load_video_url"+"?token="+token+"&url="+url;
    }



    /**
     * Fixed route; only the token varies.
     */
    public static String JoinPendingRooms(String token)
    {
        return HOWDY_COMMON_URL +  "users/join_pending_rooms.json"+"?access_token=" +token;
    }



    /**
     * Adds "&page=" to the IS_GROUP_OR_NOT route; group "4" with page "2" ends
     * "view/4.json?access_token=tok&page=2".
     */
    public static String groupViewUrl(String token,String group_id,String page)
    {
        return HOWDY_COMMON_URL +  "group_contacts/view/" +group_id+".json"+"?access_token=" +token+"&page="+page;
    }


    /**
     * Fixed route; only the token varies.
     */
    public static String OfflineTicket(String token)
    {
        return HOWDY_COMMON_URL +  "offline_payment"+"?token=" +token;
    }


    /**
     * Fixed route; only the token varies.
     */
    public static String Question_track_status(String token)
    {
        return HOWDY_COMMON_URL + "question_track_status" + "?token=" + token;
    }

    /**
     * There is no query string here; the token is the last path segment, so Q_name "q1", status
     * "open" and token "t" give "question/q1/open/t".
     */
    public static String Question_track_webviewURL(String token,String Q_name,String status)
    {
        return HOWDY_COMMON_URL + "question"+ "/"+Q_name+"/"+status+"/"+token;
    }

    /**
     * The id is the only path parameter.
     */
    public static String Apply_discounts(String token,String id)
    {
        return HOWDY_COMMON_URL + "apply_discounts/"+ id + "?token=" + token;
    }


    /**
     * Fixed route; only the token varies.
     */
    public static String Apply_PromoCode(String token)
    {
        return HOWDY_COMMON_URL + "apply_promo_code"  + "?token=" + token;
    }

    /**
     * Event id and promo code become consecutive path segments.
     */
    public static String Apply_PromoCodenew(String token,String eventid,String promoCode)
    {
        return HOWDY_COMMON_URL + "eventspromo/"+ eventid+"/"+promoCode + "?token=" + token;
    }

    /**
     * The Double values are turned into text by string concatenation, so 10.0 and 2.5 become
     * "applypromo/10.0/2.5", and a null argument becomes the text "null".
     */
    public static String apply_promo(String token,Double price,Double promoCode)
    {
        return HOWDY_COMMON_URL + "applypromo/"+ price+"/"+promoCode + "?token=" + token;
    }



    public static String covert_inr_usd(String token,String from,String amt)
    {
        return HOWDY_COMMON_URL + "events/convertCurrency/"+ from + amt+ ".json"+ "?access_token=" + token;
    }



    /**
     * This is one of three overloads, and arity picks which one runs; this one sends only the
     * search text, as searchevent.
     */
    public static String Event_Search_expolre(String token,String search )
    {
        return HOWDY_COMMON_URL + "exploreevents" + "?token=" + token+"&searchevent="+search;
    }



    /**
     * This four-argument overload hits web_index with a literal 0 as the first segment and the
     * user id second, the reverse of the layout used by Event_expolre.
     */
    public static String Event_Search_expolre(String token,String userid,String latitude,String longitude )
    {
        return HOWDY_COMMON_URL + "events/web_index/"+ 0+ "/"+userid+"/"+latitude + "/"+longitude + ".json"+ "?access_token=" + token;
    }


    /**
     * Categories, latitude and longitude are each sent twice: once as query values and once
     * unquoted inside the search JSON, so they must be numeric text for that object to parse.
     */
    public static String Event_Search_expolre(String token,String categories,String latitude,String longitude,String search )
    {
        return HOWDY_COMMON_URL + "exploreevents" + "?token=" + token+"&categoryid="+categories+"&latitude="+latitude+"&longitude="+longitude+"&searchevent=0"+"&search={\"categories\":"+categories+",\"latitude\":"+latitude+",\"longitude\":"+longitude+ "}" ;
    }




    /**
     * The first page of public groups: group_type 1, privacy_id not equal to 3, active and not
     * deleted, newest first, 20 per page. The include object attaches the current user's invites
     * through to_user_id.
     */
    public static String Groups_List_Explore(String token,String user_id)
    {
        return HOWDY_COMMON_URL + "group_contacts" + "?token=" + token+"&filter={\"where\":{\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+user_id+"}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }
    /**
     * Identical to Groups_List_Explore except that the skip offset comes from page; page "20"
     * gives "skip":20, which is the second block of 20 records.
     */
    public static String Group_list_data_pagenation_explore(String token,String user_id,String page)
    {
        return HOWDY_COMMON_URL + "group_contacts" + "?token=" + token+"&filter={\"where\":{\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+user_id+"}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":"+page+"}";
    }



    /**
     * Lists group_type 1 groups that the user has both had approved and joined; whereHas filters
     * on fields of the related group_contact.
     */
    public static String Groups_List_my(String token,String user_id)
    {
        return HOWDY_COMMON_URL + "group_contact_invites" + "?token=" + token+"&filter={\"where\":{\"to_user_id\":"+user_id+",\"is_approved\":\"1\",\"is_joined\":\"1\"},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":1,\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }
    /**
     * Carries no filter, so the result equals public_group_join(token).
     */
    public static String Groups_List_data_pagenation_my(String token)
    {
        return HOWDY_COMMON_URL + "group_contact_invites" + "?token=" + token;
    }

    /**
     * Reloads "email" from the private "preference" store into CommonUtils.email before building
     * the filter, which also updates the value that later builders such as
     * class_List_data_pagenation_Invited_Groups read. The OR clause matches invites sent either to
     * the user id or to that email.
     */
    public static String Invited_Groups(String token,String user_id, Context context)
    {
        SharedPreferences sharedPreferences  =context. getSharedPreferences("preference", Context.MODE_PRIVATE);
        CommonUtils.email = sharedPreferences.getString("email", "");
        return HOWDY_COMMON_URL + "group_invites" + "?token=" + token+"&filter={\"where\":{\"OR\":{\"to_user\":\""+user_id+"\",\"email\":\""+CommonUtils.email+"\"}},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":1,\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }



    /**
     * Refreshes CommonUtils.email the same way as Invited_Groups, then uses page as the skip
     * offset with limit 20.
     */
    public static String Groups_List_data_pagenation_Invited_Groups(String token,String user_id,String page, Context context)
    {
        SharedPreferences sharedPreferences  =context. getSharedPreferences("preference", Context.MODE_PRIVATE);
        CommonUtils.email = sharedPreferences.getString("email", "");
        return HOWDY_COMMON_URL + "group_invites" + "?token=" + token+"&filter={\"where\":{\"OR\":{\"to_user\":\""+user_id+"\",\"email\":\""+CommonUtils.email+"\"}},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":1,\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":"+page+"}";
    }


    /**
     * The empty literal adds nothing, so this equals Paid_groups and Edit_groups for the same
     * arguments.
     */
    public static String Invite_group(String token,String group_id)
    {
        return HOWDY_COMMON_URL + "group_contacts/" +group_id+ "" + "?token=" + token;
    }


    /**
     * Produces the same string as myAdminGroups_pagination, because neither one takes a page.
     */
    public static String myAdminGroups(String token)
    {
        return HOWDY_COMMON_URL + "me/group_contacts"+"?token="+token;
    }


    public static String myAdminGroups_pagination(String token)
    {
        return HOWDY_COMMON_URL + "me/group_contacts"+"?token="+token;
    }


    /**
     * Same route as Invite_group, with an include filter appended for the group's related records.
     */
    public static String GET_GROUP_PUBLISH(String token,String user_id)
    {
        return HOWDY_COMMON_URL + "group_contacts/"+user_id+"?token="+token+"&filter={\"include\":{\" 0\":\" group_contact_customs \", 1 :\"group_contact_memberships \",2 :\" group_contact_combos\",3 :\" attachment\",4 :\" user\", 5 :\" group_contact_invites \",\"user\":{ 0  : \" user_avatar \", 1 :\" user_profiles\"},6 :\" category \", 7 :\"sub_category\"}}";

    }



    /**
     * This is the group_type 3 copy of Groups_List_Explore. Across these builders, the Groups_
     * methods use 1, team_ uses 2 and class_ uses 3, and nothing else in the filter changes.
     */
    public static String class_List_Explore(String token,String user_id)
    {
        return HOWDY_COMMON_URL + "group_contacts" + "?token=" + token+"&filter={\"where\":{\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+user_id+"}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }

    /**
     * This is the group_type 2 copy of the explore query.
     */
    public static String team_List_Explore(String token,String user_id)
    {
        return HOWDY_COMMON_URL + "group_contacts" + "?token=" + token+"&filter={\"where\":{\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+user_id+"}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }
    /**
     * Paged group_type 3 explore; page becomes the skip value.
     */
    public static String class_list_data_pagenation_explore(String token,String user_id,String page)
    {
        return HOWDY_COMMON_URL + "group_contacts" + "?token=" + token+"&filter={\"where\":{\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+user_id+"}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":"+page+"}";
    }
    /**
     * Paged group_type 2 explore; page becomes the skip value.
     */
    public static String team_list_data_pagenation_explore(String token,String user_id,String page)
    {
        return HOWDY_COMMON_URL + "group_contacts" + "?token=" + token+"&filter={\"where\":{\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+user_id+"}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":"+page+"}";
    }


    /**
     * This is the group_type 3 copy of Groups_List_my.
     */
    public static String class_List_my(String token,String user_id)
    {
        return HOWDY_COMMON_URL + "group_contact_invites" + "?token=" + token+"&filter={\"where\":{\"to_user_id\":"+user_id+",\"is_approved\":\"1\",\"is_joined\":\"1\"},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":3,\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }

    /**
     * This is the group_type 2 copy of Groups_List_my.
     */
    public static String team_List_my(String token,String user_id)
    {
        return HOWDY_COMMON_URL + "group_contact_invites" + "?token=" + token+"&filter={\"where\":{\"to_user_id\":"+user_id+",\"is_approved\":\"1\",\"is_joined\":\"1\"},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":2,\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }


    /**
     * Paged form of class_List_my; page becomes the skip value.
     */
    public static String class_List_data_pagenation_my(String token,String user_id,String page)
    {
        return HOWDY_COMMON_URL + "group_contact_invites" + "?token=" + token+"&filter={\"where\":{\"to_user_id\":"+user_id+",\"is_approved\":\"1\",\"is_joined\":\"1\"},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":3,\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":"+page+"}";
    }

    /**
     * Paged form of team_List_my; page becomes the skip value.
     */
    public static String team_List_data_pagenation_my(String token,String user_id,String page)
    {
        return HOWDY_COMMON_URL + "group_contact_invites" + "?token=" + token+"&filter={\"where\":{\"to_user_id\":"+user_id+",\"is_approved\":\"1\",\"is_joined\":\"1\"},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":2,\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":"+page+"}";
    }

    /**
     * to_user is taken from CommonUtils.userName and email from CommonUtils.email, both read at
     * call time, rather than from the parameters.
     */
    public static String class_Invited_Groups(String token,String user_id)
    {
        return HOWDY_COMMON_URL + "group_invites" + "?token=" + token+"&filter={\"where\":{\"OR\":{\"to_user\":\""+CommonUtils.userName+"\",\"email\":\""+CommonUtils.email+"\"}},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":3,\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }



    /**
     * The group_type 2 counterpart of class_Invited_Groups, reading the same two CommonUtils
     * fields.
     */
    public static String team_Invited_Groups(String token,String user_id)
    {
        return HOWDY_COMMON_URL + "group_invites" + "?token=" + token+"&filter={\"where\":{\"OR\":{\"to_user\":\""+CommonUtils.userName+"\",\"email\":\""+CommonUtils.email+"\"}},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":2,\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }


    /**
     * Unlike Groups_List_data_pagenation_Invited_Groups, this does not reload the email from
     * preferences, so it relies on CommonUtils.email already having been set, for example by
     * Invited_Groups.
     */
    public static String class_List_data_pagenation_Invited_Groups(String token,String user_id,String page)
    {
        return HOWDY_COMMON_URL + "group_invites" + "?token=" + token+"&filter={\"where\":{\"OR\":{\"to_user\":\""+user_id+"\",\"email\":\""+CommonUtils.email+"\"}},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":3,\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":"+page+"}";
    }


    /**
     * The group_type 2 counterpart of the line above, with the same reliance on a
     * CommonUtils.email set earlier.
     */
    public static String team_List_data_pagenation_Invited_Groups(String token,String user_id,String page)
    {
        return HOWDY_COMMON_URL + "group_invites" + "?token=" + token+"&filter={\"where\":{\"OR\":{\"to_user\":\""+user_id+"\",\"email\":\""+CommonUtils.email+"\"}},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":2,\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":"+page+"}";
    }


    /**
     * Lists groups the caller owns through me/group_contacts. There is no privacy or active
     * condition, so private and inactive group_type 3 entries are included as long as they are not
     * deleted.
     */
    public static String myAdminclass(String token)
    {
        return HOWDY_COMMON_URL + "me/group_contacts"+"?token="+token+"&filter={\"where\":{\"is_group\":1,\"group_type\":3,\"is_deleted\":0},\"include\":{\"0\":\"user\",\"1\":\"category\",\"2\":\"sub_category\",\"3\":\"attachment\"},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }


    /**
     * The group_type 2 copy of myAdminclass.
     */
    public static String myAdminteam(String token)
    {
        return HOWDY_COMMON_URL + "me/group_contacts"+"?token="+token+"&filter={\"where\":{\"is_group\":1,\"group_type\":2,\"is_deleted\":0},\"include\":{\"0\":\"user\",\"1\":\"category\",\"2\":\"sub_category\",\"3\":\"attachment\"},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }



    /**
     * Paged myAdminclass; page becomes the skip value.
     */
    public static String myAdminclass_pagination(String token,String page)
    {
        return HOWDY_COMMON_URL + "me/group_contacts"+"?token="+token+"&filter={\"where\":{\"is_group\":1,\"group_type\":3,\"is_deleted\":0},\"include\":{\"0\":\"user\",\"1\":\"category\",\"2\":\"sub_category\",\"3\":\"attachment\"},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":"+page+"}";
    }


    /**
     * Paged myAdminteam; page becomes the skip value.
     */
    public static String myAdminteam_pagination(String token,String page)
    {
        return HOWDY_COMMON_URL + "me/group_contacts"+"?token="+token+"&filter={\"where\":{\"is_group\":1,\"group_type\":2,\"is_deleted\":0},\"include\":{\"0\":\"user\",\"1\":\"category\",\"2\":\"sub_category\",\"3\":\"attachment\"},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":"+page+"}";
    }



    /**
     * Same string as Edit_groups for the same arguments.
     */
    public static String Paid_groups(String token,String group_id)
    {
        return HOWDY_COMMON_URL + "group_contacts/" + group_id+"?token="+token;
    }



    /**
     * The category_id fills the path slot after group_contact_memberships.
     */
    public static String Paid_group_category_delete(String token,String category_id)
    {
        return HOWDY_COMMON_URL + "group_contact_memberships/" + category_id+"?token="+token;
    }



    /**
     * Identical output to Paid_groups.
     */
    public static String Edit_groups(String token,String group_id)
    {
        return HOWDY_COMMON_URL + "group_contacts/" + group_id+"?token="+token;
    }


    /**
     * Same string as GET_Cate_INFOe.
     */
    public static String GET_Cate_INFO(String token)
    {

        return HOWDY_COMMON_URL + "categorie/all"+"?token="+token;
    }


    /**
     * Uses the "subcategories" route; Get_Sub_Cate uses "submcategories" with the same argument
     * layout.
     */
    public static String Get_Sub_Cat(String user_id,String token)
    {

        return HOWDY_COMMON_URL + "subcategories/" + user_id+"?token="+token;
    }


    /**
     * This filter is already percent-encoded, while the other builders here splice raw JSON text.
     */
    public static String Paid_group_currency(String token)
    {

        return HOWDY_COMMON_URL + "currencies"+"?token="+token+"&filter=%7B%22order%22:%22id%20desc%22,%22limit%22:%2250%22,%22skip%22:%220%22%7D";
    }


    /**
     * Same string as groupsearch(token).
     */
    public static String Create_Group(String token)
    {

        return HOWDY_COMMON_URL + "group_contacts"+"?token="+token;
    }


    /**
     * The id sits between "statusupdate/view/" and the fixed "/all" segment.
     */
    public static String apicommentsview(String id,String token) {
        return HOWDY_COMMON_URL + "statusupdate/view/"+id+"/all"+"?token="+token;
    }

    /**
     * Fixed route; only the token varies.
     */
    public static String apicommentsend(String token) {
        return HOWDY_COMMON_URL + "statuspostcomment"+"?token="+token;
    }


    /**
     * The int argument named limit is used as the quoted skip value, and the page size is fixed at
     * "10"; limit 20 gives "skip":"20", which is the third page of ten.
     */
    public static String apicommentUpdatesend(String token,String id,int limit) {
        return HOWDY_COMMON_URL + "statuscomment/"+id+"?token="+token+"&filter={\"order\":\"modified desc\",\"limit\":\"10\",\"skip\":\""+limit+"\"}";
    }


    /**
     * The fixed segments "all/0/all" request the whole feed; only the token varies.
     */
    public static String getStatusUpdatelistview(String token) {
        return HOWDY_COMMON_URL + "statusupdate/all/0/all"+"?token="+token;
    }

    /**
     * Same route as apicommentsview, with a filter added that returns the newest 3 records.
     */
    public static String getStatusUpdateView(String token,String id)
    {
        return HOWDY_COMMON_URL + "statusupdate/view/"+id+"/all"+"?token="+token+"&filter={\"order\":\"id desc\",\"limit\":\"3\",\"skip\":\"0\"}";
    }


    /**
     * The id is the only path parameter.
     */
    public static String apilike(String token,String id) {
        return HOWDY_COMMON_URL + "statusupdatelike/"+id+"?token="+token;
    }


    /**
     * The img value is sent in the query, after the token.
     */
    public static String deletevideourl(String token,String img) {
        return HOWDY_COMMON_URL + "statusimage"+"?token="+token+"&img="+img;
    }

    /**
     * Compare Get_Sub_Cat, which uses the "subcategories" route.
     */
    public static String Get_Sub_Cate(String user_id,String token)
    {
        return HOWDY_COMMON_URL + "submcategories/" + user_id+"?token="+token;
    }



    /**
     * Duplicate of GET_Cate_INFO.
     */
    public static String GET_Cate_INFOe(String token)
    {

        return HOWDY_COMMON_URL + "categorie/all"+"?token="+token;
    }

    /**
     * Same string as SubCategoryData(token).
     */
    public static String GET_SubCate_ALL(String token)
    {

        return HOWDY_COMMON_URL + "getsubcategories/all"+"?token="+token;
    }

    public static String  status_updateuserurl(String token) {
        return HOWDY_COMMON_URL + "users"+"?token="+token+"&{\"where\":{\"user_type_id\":\"2\",\"is_active\":\"1\"}, \"order\":\"id desc\",\"limit\":\"1000\",\"skip\":\"0\"}&group_type=allgroups";
    }


    /**
     * Differs from status_eventspasturl only in "type":"own". Limit 10000 with skip 0 asks for
     * everything in one response.
     */
    public static String status_eventsownurl(String token) {
        return HOWDY_COMMON_URL + "searchevents/all"+"?token="+token+"&filter={\"limit\":\"10000\",\"skip\":\"0\"}&search={\"search\":\"\",\"latitude\":\"\",\"longitude\":\"\",\"categories\":\"\",\"address\":\"\",\"type\":\"own\",\"category\":0}";
    }


    /**
     * The "past" counterpart of the line above.
     */
    public static String status_eventspasturl(String token) {
        return HOWDY_COMMON_URL + "searchevents/all"+"?token="+token+"&filter={\"limit\":\"10000\",\"skip\":\"0\"}&search={\"search\":\"\",\"latitude\":\"\",\"longitude\":\"\",\"categories\":\"\",\"address\":\"\",\"type\":\"past\",\"category\":0}";
    }


    /**
     * The int id is used as the group_type value, so 1, 2 or 3 choose among the same kinds of
     * group as the typed builders above. Limit 2000 returns them in a single page.
     */
    public static String status_groupmecontact(String token,int id) {
        return HOWDY_COMMON_URL + "me/group_contacts"+"?token="+token+"&filter={\"where\":{\"is_group\":1,\"group_type\":"+id+",\"is_deleted\":0},\"include\":{\"0\":\"user\",\"1\":\"category\",\"2\":\"sub_category\",\"3\":\"attachment\"},\"order\":\"id desc\",\"limit\":\"2000\",\"skip\":0}";
    }


    /**
     * id is the to_user_id and type is the group_type in the whereHas clause; the limit is 2000.
     */
    public static String status_groupmecontactinvite(String token,int id,int type) {
        return HOWDY_COMMON_URL + "group_contact_invites" + "?token=" + token+"&filter={\"where\":{\"to_user_id\":"+id+",\"is_approved\":\"1\",\"is_joined\":\"1\"},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":"+type+",\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"2000\",\"skip\":0}";
    }


    /**
     * Fixed route; only the token varies.
     */
    public static String attachmentviamobile(String token) {
        return HOWDY_COMMON_URL + "attachmentviamobile"+"?token="+token;
    }



    /**
     * Identical to STATUS_UPDATE(token).
     */
    public static String STATUS_UPDATEedit(String token) {
        return HOWDY_COMMON_URL + "statusupdate"+"?token="+token;
    }

    /**
     * Identical to STATUS_UPDATEedit(token).
     */
    public static String STATUS_UPDATE(String token) {
        return HOWDY_COMMON_URL + "statusupdate"+"?token="+token;
    }


    /**
     * The feed id is the path parameter.
     */
    public static String DELETE_FEED(String token,String id) {
        return HOWDY_COMMON_URL + "statusupdate/"+id+"?token="+token;
    }

    /**
     * Same route as apicommentsview with a newest-first filter of 20 records.
     */
    public static String getapiviewstatusupdate(String token, String statusid) {
        return HOWDY_COMMON_URL + "statusupdate/view/" + statusid + "/all"+"?token="+token+"&filter={\"order\":\"id desc\",\"limit\":\"20\",\"skip\":\"0\"}";
    }


    /**
     * Returns at most one approved and joined invite for the group, newest first, with both user
     * sides' profiles included; statusid is inserted unquoted, so it must be numeric text.
     */
    public static String group_contact_invites(String token, String statusid) {
        return HOWDY_COMMON_URL + "group_contact_invites" + "?token=" + token + "&filter={\"where\":{\"group_contact_id\":" + statusid + ",\"is_approved\":1,\"is_joined\":1},\"include\":{\"group_user\":{\"0\":\"user_profiles\"},\"group_other_user\":{\"0\":\"user_profiles\"}},\"order\":\"id desc\",\"limit\":\"1\",\"skip\":\"0\"}";
    }

    /**
     * Fixed route; only the token varies.
     */
    public static String Get_preregister(String token)
    {
        return HOWDY_COMMON_URL + "preregister"+"?token="+token;
    }

    /**
     * Fixed route; only the token varies.
     */
    public static String Get_Userdevice(String token)
    {
        return HOWDY_COMMON_URL + "users_devicetoken"+"?token="+token;
    }

    /**
     * Requests the setting with the fixed id 548.
     */
    public static String shareapp(String token)
    {
        return HOWDY_COMMON_URL + "settings/548"+"?token="+token;
    }




    /**
     * Same string as HOWDY_OTP_LOGIN_URL1(token).
     */
    public static String resend_otp_msg(String token) {
        return HOWDY_COMMON_URL + "users/login" + "?token=" + token;
    }

    /**
     * Group id then user id in the path.
     */
    public static String valid_user_checkgroup(String token,String group_id, String user_id) {
        return HOWDY_COMMON_URL + "checkgroup/"+group_id+"/"+user_id+"?token="+token;
    }


    /**
     * partner_id is read from CommonUtils when the method is called, not when the class loads.
     */
    public static String subdomain_gettoken(String token) {
        return HOWDY_COMMON_URL + "partnerid/" + CommonUtils.partner_id + "?token=" + token;
    }

    /**
     * The subdomain form of Event_list_data: it adds searchevent=0 plus the domain and partner id
     * to the query.
     */
    public static String Event_list_data_subdomain(String token,String domain,String partner_id)
    {
        return HOWDY_COMMON_URL + "exploreevents" + "?token=" + token+"&categoryid=0&latitude=0&longitude=0&searchevent=0"+"&subdomain="+domain+"&partner_id="+partner_id;
    }

    /**
     * Here mobilepage comes before searchevent and the subdomain fields, but query parameter order
     * does not change which values are sent.
     */
    public static String Eventlist_data_pagenation_subdomain(String token,String domain,String partner_id,String page)
    {
        return HOWDY_COMMON_URL + "exploreevents" + "?token=" + token+"&categoryid=0&latitude=0&longitude=0&mobilepage="+page+"&searchevent=0"+"&subdomain="+domain+"&partner_id="+partner_id;
    }


    /**
     * The subdomain form of myevents.
     */
    public static String MyEvent_listdata_subdomain(String token,String domain,String partner_id)
    {
        return HOWDY_COMMON_URL + "myevents" + "?token=" + token+"&subdomain="+domain+"&partner_id="+partner_id;
    }

    /**
     * The paged subdomain form of myevents.
     */
    public static String MyEvent_list_datapagenation_subdomain(String token,String page,String domain,String partner_id)
    {
        return HOWDY_COMMON_URL + "myevents" + "?token=" + token+"&mobilepage="+page+"&subdomain="+domain+"&partner_id="+partner_id;
    }

    /**
     * The subdomain form of invite_to.
     */
    public static String Eventinvite_listdata_subdomain(String token,String domain,String partner_id)
    {
        return HOWDY_COMMON_URL + "invite_to" + "?token=" + token+"&subdomain="+domain+"&partner_id="+partner_id;
    }

    /**
     * The paged subdomain form of invite_to.
     */
    public static String Eventinvitelist_datapagenation_subdomain(String token,String page,String domain,String partner_id)
    {
        return HOWDY_COMMON_URL + "invite_to" + "?token=" + token+"&mobilepage="+page+"&subdomain="+domain+"&partner_id="+partner_id;
    }



    /**
     * The OR clause limits results to groups from user_id or partner_id, and toid selects the
     * invites to attach. This first page also includes user_profiles and user_avatar, which the
     * paged form below leaves out.
     */
    public static String Groups_List_Explore_subdomain(String token,String toid,String user_id,String partner_id)
    {
        return HOWDY_COMMON_URL + "group_contacts" + "?token=" + token+"&filter={\"where\":{\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0,\"OR\":{\"user_id\":"+user_id+",\"partner_id\":"+partner_id+"}},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+toid+"}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }
    /**
     * The paged counterpart of the line above; page becomes the skip value, and the include list
     * omits the two user relations.
     */
    public static String Grouplist_datapagenation_explore(String token,String toid,String user_id,String partner_id,String page)
    {
        return HOWDY_COMMON_URL + "group_contacts" + "?token=" + token+"&filter={\"where\":{\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0,\"OR\":{\"user_id\":"+user_id+",\"partner_id\":"+partner_id+"}},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+toid+"}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":"+page+"}";
    }


    /**
     * The group_type 3 subdomain explore, first page.
     */
    public static String class_List_Explore_subdomain(String token,String toid,String user_id,String partner_id)
    {
        return HOWDY_COMMON_URL + "group_contacts" + "?token=" + token+"&filter={\"where\":{\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0,\"OR\":{\"user_id\":"+user_id+",\"partner_id\":"+partner_id+"}},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+toid+"}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }

    /**
     * The group_type 2 subdomain explore, first page.
     */
    public static String team_List_Explore_subdomain(String token,String toid,String user_id,String partner_id)
    {
        return HOWDY_COMMON_URL + "group_contacts" + "?token=" + token+"&filter={\"where\":{\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0,\"OR\":{\"user_id\":"+user_id+",\"partner_id\":"+partner_id+"}},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+toid+"}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }
    /**
     * Paged group_type 3 subdomain explore.
     */
    public static String classlist_data_pagenation_explore(String token,String toid,String user_id,String partner_id,String page)
    {
        return HOWDY_COMMON_URL + "group_contacts" + "?token=" + token+"&filter={\"where\":{\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0,\"OR\":{\"user_id\":"+user_id+",\"partner_id\":"+partner_id+"}},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+toid+"}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":"+page+"}";
    }
    /**
     * Paged group_type 2 subdomain explore.
     */
    public static String teamlist_data_pagenation_explore(String token,String toid,String user_id,String partner_id,String page)
    {
        return HOWDY_COMMON_URL + "group_contacts" + "?token=" + token+"&filter={\"where\":{\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0,\"OR\":{\"user_id\":"+user_id+",\"partner_id\":"+partner_id+"}},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+toid+"}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":"+page+"}";
    }


    /**
     * The subdomain overload taking search text; it matches Event_Search_expolre(token, search)
     * plus domain and partner id.
     */
    public static String Event_Search_expolre_subdomain(String token,String serach,String domain_name,String partner_id )
    {
        return HOWDY_COMMON_URL + "exploreevents" + "?token=" + token+"&searchevent="+serach+"&subdomain="+domain_name+"&partner_id="+partner_id;
    }



    /**
     * Like its non-subdomain counterpart, it repeats categories, latitude and longitude both as
     * query values and inside the search JSON.
     */
    public static String Event_Search_expolre_subdomain(String token,String categories,String latitude,String longitude,String search,String domain_name,String partner_id )
    {
        return HOWDY_COMMON_URL + "exploreevents" + "?token=" + token+"&categoryid="+categories+"&latitude="+latitude+"&longitude="+longitude+"&searchevent=0"+"&subdomain="+domain_name+"&partner_id="+partner_id+"&search={\"categories\":"+categories+",\"latitude\":"+latitude+",\"longitude\":"+longitude+ "}" ;
    }



    /**
     * Duplicate of GET_SubCate_ALL.
     */
    public static  String SubCategoryData(String token)
    {
        return HOWDY_COMMON_URL + "getsubcategories/all"+"?token="+token;
    }

    /**
     * Same string as HOWDY_Profile_View(token, q_id).
     */
    public static String profileviewdata(String q_id,String token)
    {
        return HOWDY_COMMON_URL + "users/"+q_id+"?token="+token;
    }


    /**
     * Same string as get_livenoification_id(q_id, token).
     */
    public static String pushRequest(String q_id,String token)
    {
        return HOWDY_COMMON_URL + "postmessenger/"+q_id+"/add"+"?token="+token;
    }

    /**
     * Fixed route; only the token varies.
     */
    public static  String LocationUpdateApi(String token)
    {
        return HOWDY_COMMON_URL + "users_location"+"?token="+token;
    }


    /**
     * type, id and eventname become three consecutive path segments.
     */
    public static String notificationload(String type,String id,String eventname,String token)
    {
        return HOWDY_COMMON_URL + "notificationload/"+type+"/"+id+"/"+eventname+"?token="+token;
    }



    /**
     * Identical to Group_View_list_data(token, groupid).
     */
    public static String group_TicketIndex_call(String token,String groupid)
    {

        return HOWDY_COMMON_URL + "group_contacts/"+groupid+"?token="+token+"&filter={\"include\":{\"0\":\"group_contact_customs\",\"1\":\"group_contact_memberships\",\"2\":\"group_contact_combos\",\"3\":\"attachment\",\"4\":\"user\",\"user\":{\"0\" : \"user_avatar\",\"1\" : \"user_profiles\"},\"5\":\"category\",\"6\":\"sub_category\"}}";
    }




    /**
     * Same bare group_contact_invites URL as public_group_join.
     */
    public static String group_pay(String token)
    {
        return HOWDY_COMMON_URL + "group_contact_invites"+"?token="+token;
    }

    /**
     * Fixed route; only the token varies.
     */
    public static String getTubeVideolist(String token)
    {
        return HOWDY_COMMON_URL + "album/videos"+"?token="+token;
    }


    /**
     * Identical to pushRequest.
     */
    public static String get_livenoification_id(String userid,String token) {
        return HOWDY_COMMON_URL + "postmessenger/"+userid+"/add"+"?token="+token;
    }

    /**
     * Inserts CommonUtils.partner_id, read at call time, between the user id and "add".
     */
    public static String get_livenoification_idp(String userid,String token) {
        return HOWDY_COMMON_URL + "postmessenger/"+userid+"/"+CommonUtils.partner_id+"/add"+"?token="+token;
    }

    /**
     * all and type become the two path segments after "statusupdate/".
     */
    public static String getEventsFeedslist(String all, String type, String token) {
        return HOWDY_COMMON_URL + "statusupdate/" + all + "/" + type + "?token=" + token;
    }


    /**
     * Takes the partner id as a parameter, whereas Badge_count reads it from CommonUtils.
     */
    public static String badgeCount(String token,String partner_id) {
        return sync_COMMON_URL+"sync/badges/"+partner_id+"?token="+token;
    }

    /**
     * Uses the sync base, not the API base.
     */
    public static String Feeds_like_url(String feeds_id,String token)
    {
        return sync_COMMON_URL + "sync/feedslikes/"+feeds_id+"?token="+token;
    }

    /**
     * Uses the sync base, like the like-count builder above.
     */
    public static String Feeds_comment_url(String feeds_id,String token)
    {
        return sync_COMMON_URL + "sync/feedscomments/"+feeds_id+"?token="+token;
    }
    /**
     * The same route as badgeCount, but partner_id comes from CommonUtils at call time.
     */
    public static String Badge_count(String token)
    {
        return sync_COMMON_URL + "sync/badges/"+CommonUtils.partner_id+"?token="+token;

    }

    /**
     * value picks the route segment, and the int cleared becomes text; value "feeds", id "3" and
     * cleared 1 give "sync/feeds/3/1".
     */
    public static String badgeUpdateApi(String feedId, String value, int cleared, String token) {
        return sync_COMMON_URL +"sync/"+value+"/" + feedId + "/" + cleared + "?token=" + token;
    }



    /**
     * Identical to sendcontactcoach(token).
     */
    public static String sendcontactcoachoption(String token)
    {
        return HOWDY_COMMON_URL +  "contactcoach"+"?token=" +token;
    }

    /**
     * Identical to sendcontactcoachoption(token).
     */
    public static String sendcontactcoach(String token)
    {
        return HOWDY_COMMON_URL +  "contactcoach"+"?token=" +token;
    }


    /**
     * Same string as getplayerslistview(token).
     */
    public static  String getcoachesupdatelistview(String token) {
        return HOWDY_COMMON_URL +  "coaches/sports/0"+"?token=" +token;
    }

    /**
     * The partner-scoped variant categorysubcategorysearchp adds CommonUtils.partner_id as a third
     * segment.
     */
    public static String categorysubcategorysearch(String userid,String type,String token) {
        return HOWDY_COMMON_URL +  "coaches/"+userid+"/"+type+"?token=" +token;
    }


    public static  String getsocialupdatelistview(String token) {
        return HOWDY_COMMON_URL + "socials"+"?token="+token;
    }

    /**
     * A slash sits between "follow" and the query string; the unfollow builder below has the same
     * layout.
     */
    public static  String follow(String q_id,String token) {
        return HOWDY_COMMON_URL + "userfollowers/"+q_id+"/follow/?token="+token;
    }

    /**
     * Mirrors follow, with "unfollow" as the action segment.
     */
    public static  String unfollow(String q_id,String token) {
        return HOWDY_COMMON_URL + "userfollowers/"+q_id+"/unfollow/?token="+token;
    }

    /**
     * Same string as downloadvcard(token, userid); note the reversed argument order.
     */
    public static  String getvcard(String userid,String token){
        return HOWDY_COMMON_URL +"vcard/"+ userid + "?token=" + token;
    }

    /**
     * These four user_friends builders all return the same string for the same token and id.
     */
    public static String getsocialuserfriendacceptoptions(String token,String q_id) {
        return HOWDY_COMMON_URL + "user_friends/"+q_id+"?token="+token;
    }

    /**
     * Same string as the other user_friends builders with an id.
     */
    public static String getsocialuserfriendacceptput(String token,String q_id) {
        return HOWDY_COMMON_URL + "user_friends/"+q_id+"?token="+token;
    }
    /**
     * Same string as the other user_friends builders with an id.
     */
    public static String getsocialuserfriendrejectoptions(String token,String q_id) {
        return HOWDY_COMMON_URL + "user_friends/"+q_id+"?token="+token;
    }
    /**
     * Same string as the other user_friends builders with an id.
     */
    public static String getsocialuserfriendrejectput(String token,String q_id) {
        return HOWDY_COMMON_URL + "user_friends/"+q_id+"?token="+token;
    }

    /**
     * Same string as getvcard with the arguments reversed.
     */
    public static  String downloadvcard(String token,String user_id) {
        return HOWDY_COMMON_URL + "vcard/"+user_id+"?token="+token;
    }
    /**
     * Identical to getuser_friendspost(token).
     */
    public static  String getuser_friendsoptions(String token) {
        return HOWDY_COMMON_URL + "user_friends"+"?token="+token;
    }
    /**
     * Identical to getuser_friendsoptions(token).
     */
    public static String getuser_friendspost(String token) {
        return HOWDY_COMMON_URL + "user_friends"+"?token="+token;
    }


    /**
     * Fixed route; only the token varies.
     */
    public static  String socialcallsync(String token) {
        return HOWDY_COMMON_URL + "backendsocials"+"?token="+token;
    }

    /**
     * The event value is the path segment after "events/".
     */
    public static String Event_payment_list_data(String token,String event)
    {
        return HOWDY_COMMON_URL + "events/"+event + "?token=" + token;
    }


    /**
     * There is no token; six values become path segments in argument order, so ids 1, 100, 7, 2,
     * 90 and 10 give "calc/1/100/7/2/90/10".
     */
    public static String Event_calculation(String ticket_id,String final_payment, String login_user_id, String qnt, String original_amount, String plat_fee)
    {
        return HOWDY_COMMON_URL + "calc/"+ticket_id + "/"+final_payment + "/"+login_user_id + "/"+qnt + "/"+original_amount + "/"+plat_fee;
    }


    /**
     * type selects the "mydetails" sub-route.
     */
    public static String feedItemListCall(String token,String type) {
        return HOWDY_COMMON_URL +"mydetails/"+ type + "?token=" + token;
    }

    /**
     * Same string as Create_Group(token).
     */
    public static String groupsearch(String token) {
        return HOWDY_COMMON_URL +  "group_contacts"+"?token=" +token;
    }

    /**
     * Event, user and type become three path segments.
     */
    public static String blockuser(String token,String event,String uid,String type) {
        return HOWDY_COMMON_URL +  "event_block_user/"+event+"/"+uid+"/"+type+"?token=" +token;
    }

    /**
     * Event and type become two path segments.
     */
    public static String report(String token,String event,String type) {
        return HOWDY_COMMON_URL +  "report_admin/"+event+"/"+type+"?token=" +token;
    }

    /**
     * Fixed route; only the token varies.
     */
    public static String groupinvites(String token) {
        return HOWDY_COMMON_URL +  "group_invites"+"?token=" +token;
    }

    /**
     * Same string as public_group_join(token).
     */
    public static String groupcontactinvites(String token) {
        return HOWDY_COMMON_URL +  "group_contact_invites"+"?token=" +token;
    }

    /**
     * The first page of wallet entries, 15 per page, newest first.
     */
    public static String getWallet(String token) {
        return HOWDY_COMMON_URL +  "getwallet"+"?token=" +token +"&filter={\"order\":\"id desc\",\"limit\":\"15\",\"skip\":0}";
    }

    /**
     * page is the skip offset, so page "15" fetches the second block of 15 entries.
     */
    public static String getWalletPagination(String token,String page) {
        return HOWDY_COMMON_URL +  "getwallet"+"?token=" +token +"&filter={\"order\":\"id desc\",\"limit\":\"15\",\"skip\":"+page+"}";
    }

    /**
     * Fixed route; only the token varies.
     */
    public static String getWalletImage(String token)
    {
        return HOWDY_COMMON_URL +  "walletimage"+"?token=" +token  ;
    }


    /**
     * Fixed route; only the token varies.
     */
    public static String reportsurl(String token) {
        return HOWDY_COMMON_URL +  "onoffticket"+"?token=" +token;
    }


    /**
     * No token is attached; the user id is the only parameter.
     */
    public static String getAbout(String userid)
    {
        return HOWDY_COMMON_URL +  "user_about"+"/"+userid  ;
    }


    /**
     * Fixed route; only the token varies.
     */
    public static String getAbout_add(String token)
    {
        return HOWDY_COMMON_URL +  "user_about"+"?token=" +token  ;
    }

    /**
     * The int id is turned into text in the path; for example, 4 gives "user_about/4?token=t".
     */
    public static String getAbout_delete(int aboutid,String token) {
        return HOWDY_COMMON_URL +  "user_about"+"/"+aboutid +"?token=" +token  ;
    }


    /**
     * One path segment; qrcodep uses two, event and ticket.
     */
    public static String qrcode(String token,String q_id) {
        return HOWDY_COMMON_URL +  "qrscan/"+q_id +"?token=" +token  ;
    }

    /**
     * tab picks the detail section; updateusersotherdetails_work fixes it to "work".
     */
    public static String updateusersotherdetails(String user_id,String tab,String token)
    {
        return HOWDY_COMMON_URL +  "updateusersotherdetails/"+user_id+"/"+tab+"?token=" +token  ;
    }



    /**
     * Event id then ticket id in the path.
     */
    public  static String qrcodep(String token,String eventid,String ticketid) {
        return HOWDY_COMMON_URL +  "qrscan/"+eventid+"/"+ticketid +"?token=" +token;
    }


    public  static String getcoachesupdatelistviewp(String token,String token1) {
        return HOWDY_COMMON_URL +  "coaches/0/0"+token1+"?token=" +token;
    }


    /**
     * The partner_id is read from CommonUtils at call time and appended after type.
     */
    public static String categorysubcategorysearchp(String userid,String type,String token) {
        return HOWDY_COMMON_URL +  "coaches/"+userid+"/"+type+"/"+CommonUtils.partner_id+"?token=" +token;
    }

    /**
     * Equivalent to updateusersotherdetails(user_id, "work", token).
     */
    public static String updateusersotherdetails_work(String user_id,String token)
    {
        return HOWDY_COMMON_URL +  "updateusersotherdetails/"+user_id+"/work?token=" +token  ;
    }


    /**
     * Same string as HOWDY_Profile_Edit(token, user_id).
     */
    public static String updateusers(String user_id,String token) {
        return HOWDY_COMMON_URL +  "updateusers/"+user_id+"?token=" +token;
    }

    /**
     * Fixed route; only the token varies.
     */
    public static String addcash(String token) {
        return HOWDY_COMMON_URL +  "addtowallet"+"?token=" +token;
    }

    /**
     * The access_token style, matching its ".json" route.
     */
    public static String paypal_ipn_calll(String token)
    {
        return HOWDY_COMMON_URL +  "events/pay_verifyipn.json"+"?access_token=" +token;
    }


    /**
     * Requests the setting with the fixed id 573.
     */
    public static String paypalldescription(String token) {
        return HOWDY_COMMON_URL +  "settings/573"+"?token=" +token;
    }

    /**
     * Fixed route; only the token varies.
     */
    public static String inviteApicall(String token)
    {
        return HOWDY_COMMON_URL +  "invitepeople"+"?token=" +token;
    }


    /**
     * The ticket id is the only path parameter.
     */
    public static String qrcodetickets(String token,String ticket_id) {
        return HOWDY_COMMON_URL +  "qrcheckin/"+ticket_id +"?token=" +token  ;
    }


    /**
     * The qr id is the only path parameter.
     */
    public static String qrscansdetails(String token,String qr_id) {
        return HOWDY_COMMON_URL +  "qrscans/"+qr_id +"?token=" +token  ;
    }

    /**
     * The filter comes before the token in the query, and the int skip is inserted unquoted; skip
     * 30 fetches the third block of 15.
     */
    public static String newsApicall(String token,int skip)
    {
        return HOWDY_COMMON_URL +  "googlenews/li?&filter={\"order\":\"publishedAt desc\",\"limit\":\"15\",\"skip\":"+skip+"}&token=" +token;
    }


    /**
     * No token is sent, because this call obtains a new one; the int partnerid is turned into text
     * by concatenation.
     */
    public static String refreshAccessTokenApi(String user_id,int partnerid)
    {
        return HOWDY_COMMON_URL +  "oauth/relogin?user_id="+user_id+"&partner_id="+partnerid;
    }


    /**
     * The int country id becomes a path segment.
     */
    public static String stateListCallApi(String token,int country_id)
    {
        return HOWDY_COMMON_URL + "user_state/"+country_id+"?token="+token;
    }

    /**
     * Same string as getcoachesupdatelistview(token).
     */
    public static String getplayerslistview(String token) {
        return HOWDY_COMMON_URL +  "coaches/sports/0"+"?token=" +token;
    }

    /**
     * user_id, Status and latitude fill three path segments in argument order.
     */
    public static String geotrackstartApi(String token,String user_id,String Status,String latitude)
    {
        return HOWDY_COMMON_URL + "geotrackstart/" + user_id +"/" + Status + "/" + latitude +"?token="+token;
    }


    /**
     * The same "community" base route used by listofcommunity and birthdaywish.
     */
    public static String topicadd(String token) {
        return HOWDY_COMMON_URL + "community"+"?token="+token;
    }


    /**
     * type, id and page become three path segments; for example, "post", "3", "1" gives
     * "community/post/3/1".
     */
    public static  String listofcommunity(String token,String type,String id,String page)
    {
        return HOWDY_COMMON_URL +  "community/"+type+"/"+id+"/"+page+"?token=" +token;
    }

    /**
     * The month and day values become consecutive path segments.
     */
    public static  String birthdaylist(String token,String temp_month,String temp_bday) {
        return HOWDY_COMMON_URL +  "birthday/"+temp_month+"/"+temp_bday +"?token=" +token;
    }


    /**
     * Fixed route; only the token varies.
     */
    public static  String organization(String token) {
        return HOWDY_COMMON_URL +  "organization"+"?token=" +token;
    }


    /**
     * user and id become two path segments.
     */
    public static  String communitycount(String token,String user,String id) {
        return HOWDY_COMMON_URL +  "communitycount/"+user+"/"+id +"?token=" +token;
    }


    /**
     * The int topic becomes the single path segment.
     */
    public static  String chatlist(String token,int topic) {
        return HOWDY_COMMON_URL +  "topicchat/"+topic +"?token=" +token;
    }

    /**
     * Same string as shortlistjob(id, token); the two differ only in argument order.
     */
    public static String birthdaywish(String token, String id) {
        return HOWDY_COMMON_URL + "community/" + id + "?token=" + token;
    }


    /**
     * The int id, page and i fill three path segments, in that order.
     */
    public static  String birthdaywishedlist(int id,String page,String i,String token) {
        return HOWDY_COMMON_URL +  "wishes/"+id+"/"+page+"/"+i+"?token=" +token;
    }


    /**
     * The int job id becomes the path segment.
     */
    public static  String jobapplied(int jobid,String token) {
        return HOWDY_COMMON_URL +  "job_applied/"+jobid+"?token=" +token;
    }


    /**
     * Same string as birthdaywish(token, id).
     */
    public static  String shortlistjob(String id,String token) {
        return HOWDY_COMMON_URL +  "community/"+id+"?token=" +token;
    }


    /**
     * Fixed route; only the token varies.
     */
    public static String homeCallApi(String token) {
        return HOWDY_COMMON_URL +  "homepage"+"?token=" +token;
    }

    /**
     * The int sub becomes the first path segment after "postmessenger/".
     */
    public static String pushRequestcommunityfeed(int sub,String q_id,String token) {
        return HOWDY_COMMON_URL + "postmessenger/"+ sub+"/"+q_id+"?token="+token;
    }


    /**
     * The path ends with the literal "community" segment.
     */
    public static String pushRequestcommunityy(int post,String qid,String token) {
        return HOWDY_COMMON_URL + "notificationload/"+ post+"/"+qid+"/community"+"?token="+token;
    }



    /**
     * The limit 500 is written as an unquoted number, while skip stays the quoted "0".
     */
    public static String getStatus_like_list(String token,String id) {
        return HOWDY_COMMON_URL + "statuslike/"+id+"?token="+token+"&filter={\"order\":\"modified desc\",\"limit\": 500,\"skip\":\"0\"}";
    }

    /**
     * The int id becomes the path segment.
     */
    public static String communityview(int id,String token) {
        return HOWDY_COMMON_URL + "communityview/"+id+"?token="+token;
    }


    /**
     * Fixed route; only the token varies.
     */
    public static String multipleRegisterationForm(String token) {
        return HOWDY_COMMON_URL +  "multipleregister"+"?token=" +token;
    }


    /**
     * Fixed route; only the token varies.
     */
    public static String getchild(String token) {
        return HOWDY_COMMON_URL +  "getrelation"+"?token=" +token;
    }


    /**
     * The int id becomes the path segment.
     */
    public static String addmembership(String token,int id) {
        return HOWDY_COMMON_URL +  "useryearlysubscription/"+id+"?token=" +token;
    }


    /**
     * Fixed route; only the token varies.
     */
    public static String getcertificate(String token) {
        return HOWDY_COMMON_URL +  "getcertificate"+"?token=" +token;
    }


    /**
     * Both ints become path segments; for example, 12 and 1 give "videodownload/12/1".
     */
    public static String getDownVideoUrl(String token,int contact_id,int type) {
        return HOWDY_COMMON_URL +  "videodownload/"+contact_id+"/"+type+"?token=" +token;
    }

    /**
     * Takes no arguments and attaches no credential; the result depends only on the base resolved
     * at class load.
     */
    public static String GET_TOKEN(){
        return HOWDY_COMMON_URL + "oauth/token/all";
    }

}
