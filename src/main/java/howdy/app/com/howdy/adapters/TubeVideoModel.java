/*
 * Holds one video's values as a mutable bean with no constructor: every field starts at the Java
 * default (0 or null) and is filled only through its setter, so reading a field that was never set
 * yields 0 or null. Ids, comment and like counts, the liked mark and the live flag are ints, while
 * the view count and the four text values are Strings.
 */
package howdy.app.com.howdy.adapters;

/**
 * One video of the video tab: ids, counts, whether the user liked it, titles and URLs.
 */
public class TubeVideoModel {

    private int id;
    private int userId;
    private int attachment_id;
    private int foreign_id;
    private int commentCount;
    private int likeCount;
    /**
     * An int rather than a boolean, so whatever number the caller sets is stored unchanged; the
     * code that reads it decides what each value means.
     */
    private int liked;
    private int live_flag;
    private String title;
    private String url;
    private String coverUrl;
    private String userHandle;
    /**
     * Kept as text, unlike the other counts, so it holds the count exactly as given and cannot be
     * added to or compared numerically here.
     */
    private String viewCount;
    private String mProfileUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAttachment_id() {
        return attachment_id;
    }

    public void setAttachment_id(int attachment_id) {
        this.attachment_id = attachment_id;
    }

    public int getForeign_id() {
        return foreign_id;
    }

    public void setForeign_id(int foreign_id) {
        this.foreign_id = foreign_id;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public int getLive_flag() {
        return live_flag;
    }

    public void setLive_flag(int live_flag) {
        this.live_flag = live_flag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getUserHandle() {
        return userHandle;
    }

    public void setUserHandle(String userHandle) {
        this.userHandle = userHandle;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * The accessors keep the field's m prefix in their names (getmProfileUrl, setmProfileUrl), so
     * callers must use those spellings.
     */
    public String getmProfileUrl() {
        return mProfileUrl;
    }

    public void setmProfileUrl(String mProfileUrl) {
        this.mProfileUrl = mProfileUrl;
    }
}
