/*
 * Reads topic entries from the shared job JSON object. populateFirstList walks its "data" array,
 * reads each entry's title, description, category_id, sub_category_id and module_name, and logs
 * the array and each title; populateSecondList returns a new empty list.
 */
package howdy.app.com.howdy.utils;

import android.util.Log;

import howdy.app.com.howdy.adapters.TopicListObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilitiesApilist {
    /**
     * Holds the reference CommonUtils.JOBJSONOBJECT had when this class was initialized, so a
     * later reassignment of that field is not seen here.
     */
    public static JSONObject job = CommonUtils.JOBJSONOBJECT;


    JSONObject topic=CommonUtils.TOPICJSONOBJECT;

    public static  ArrayList<TopicListObject> populateFirstList(){
        ArrayList<TopicListObject> topicListObjects = new ArrayList<>();
        try {
            // Without a "data" key the loop is skipped and the empty list is returned.
            if (job.has("data")) {
                JSONArray topicArray = job.getJSONArray("data");
                Log.e("data",String.valueOf(topicArray));
                for (int i = 0; i < topicArray.length(); i++) {


                    JSONObject jsonObject = topicArray.getJSONObject(i);


                    // getString throws JSONException on a missing key, which jumps to the catch
                    // below, ends the loop and returns the list as it stands.
                    String course_name_s = jsonObject.getString("title");
                    String start_date_s = jsonObject.getString("description");
                    String category_id = jsonObject.getString("category_id");
                    String sub_category_id = jsonObject.getString("sub_category_id");
                    String module_name = jsonObject.getString("module_name");
                    Log.e(" start_date",course_name_s);
                }
            }
        }catch (JSONException e) {
        }
        return topicListObjects;
    }
    public static   ArrayList<TopicListObject>populateSecondList(){
        ArrayList<TopicListObject> courseListObjects = new ArrayList<>();
        return courseListObjects;
    }
}
