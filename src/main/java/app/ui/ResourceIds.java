/*
 * Groups hard-coded integer resource ids into nested classes by kind: string texts, layout files
 * and view ids.
 */
package app.ui;

/**
 * Resource ids used by the rating dialog.
 */
public final class ResourceIds
{
    /**
     * The values are literals, so they must be kept equal to the ids in the built resource table
     * whenever the resources change, or lookups reach the wrong resource.
     */
    public static final class Strings
    {
        public static final int cancel = 2131624004;
        public static final int title_rating_pref = 2131624125;
        public static final int title_rating_suf = 2131624126;
        public static final int send_feedback = 2131624097;
        public static final int send_feedback_title = 2131624098;
        public static final int rate = 2131624092;
        public static final int whould_you_like_to_rate_app = 2131624135;
        public static final int send_via = 2131624099;
    }
    
    /**
     * Layout resource ids, for inflating the dialog views.
     */
    public static final class Layouts
    {
        public static final int rate_dialog = 2131427415;
        public static final int developer_dlg = 2131427370;
    }
    
    /**
     * View ids, for looking up widgets inside the inflated layouts.
     */
    public static final class Ids
    {
        public static final int btnRate = 2131230800;
        public static final int btnCancel = 2131230794;
        public static final int btnSend = 2131230802;
        public static final int tvTitle = 2131231186;
        public static final int ratingBar = 2131231058;
    }
}
