package app.database;

import android.net.Uri;
import android.provider.BaseColumns;

/** Contract class for the database. */
public final class LeanbackContract {

    /** The URI scheme used for content URIs */
    static final String SCHEME = "content";

    /** The authority for the leanback provider */
    static final String AUTHORITY = "com.example.tv";

    /** A convenience URI to use when constructing subclass URIs */
    public static final Uri CONTENT_URI = Uri.parse(SCHEME + "://" + AUTHORITY);

    /** Constants for the data table of the leanback provider. */
  public final  static class Data implements BaseColumns {

        /** The content:// style URL for this table */
        public static final Uri CONTENT_URI =
                LeanbackContract.CONTENT_URI.buildUpon().appendPath("data").build();

        /** Table name */
        static final String TABLE_NAME = "data";

        /** data URL */
        static final String DATA_URL = "data_url";

        /** Title of the video */
        static final String TITLE = "suggest_text_1";

        /** Summary */
        static final String DESC = "suggest_text_2";

        /** URL of the background image */
        static final String BG_URL = "bg_image_url";

        /** Category */
        static final String CATEGORY ="category" ;

        /** Studio */
        static final String STUDIO = "studio";

        /** Card image */
        static final String THUMBNAIL = "suggest_result_card_image";

        /** Video width */
        static final String VIDEO_WIDTH = "suggest_video_width";

        /** Video height */
        static final String VIDEO_HEIGHT = "suggest_video_height";

        /** suggest content type */
        static final String SUGGEST_CONTENT_TYPE = "suggest_content_type";

        /** suggest audio channel config */
        static final String SUGGEST_AUDIO_CHANNEL_CONFIG = "suggest_audio_channel_config";

        /** suggest purchase price */
        static final String SUGGEST_PURCHASE_PRICE = "suggest_purchase_price";

        /** suggest rental price */
        static final String SUGGEST_RENTAL_PRICE = "suggest_rental_price";

        /** suggest rating style */
        static final String SUGGEST_RATING_STYLE = "suggest_rating_style";

        /** suggest rating score */
        static final String SUGGEST_RATING_SCORE = "suggest_rating_score";

        /** suggest production year */
        static final String SUGGEST_PRODUCTION_YEAR = "suggest_production_year";

        /** suggest duration */
        static final String SUGGEST_DURATION = "suggest_duration";

        /** suggest intent action */
        static final String SUGGEST_INTENT_ACTION = "suggest_intent_action";

        /** suggest content type live flag */
        static final String SUGGEST_IS_LIVE = "suggest_is_live";
    }
}
