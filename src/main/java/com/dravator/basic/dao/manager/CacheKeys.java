package com.dravator.basic.dao.manager;

/**
 * Keys of the user-action lists in UserActionCache, one per list of the server's praise/collect
 * reply, and the names the screens use for them; plus markers of what LocalDataManager cached.
 */
public final class CacheKeys {

    public static final String CONTENT_PRAISE = "contentPraiseList";
    public static final String CONTENT_COLLECT = "contentCollectList";
    public static final String LIVE_PRAISE = "livePraiseList";
    public static final String MP_CONTENT_PRAISE = "mpContentPraiseList";
    public static final String MP_CONTENT_COLLECT = "mpContentCollectList";
    public static final String MP_QUESTION_PRAISE = "mpQuestionPraiseList";

    /** Every user-action list. */
    public static final String[] KEYS = {CONTENT_PRAISE, CONTENT_COLLECT, LIVE_PRAISE, MP_CONTENT_PRAISE,
            MP_CONTENT_COLLECT, MP_QUESTION_PRAISE};

    // Articles (news content) praised and collected.
    public static final String ARTICLE_PRAISE = CONTENT_PRAISE;
    public static final String ARTICLE_PRAISE_KEY = CONTENT_PRAISE;
    public static final String PRAISE_ARTICLE = CONTENT_PRAISE;
    public static final String CONTENT_PRAISE_KEY = CONTENT_PRAISE;
    public static final String NEWS_PRAISE = CONTENT_PRAISE;
    public static final String NEWS_PRAISE_KEY = CONTENT_PRAISE;
    public static final String ARTICLE_COLLECT_KEY = CONTENT_COLLECT;

    // Media (we-media) content praised and collected.
    public static final String MEDIA_PRAISE = MP_CONTENT_PRAISE;
    public static final String MEDIA_PRAISE_KEY = MP_CONTENT_PRAISE;
    public static final String PRAISE_MEDIA = MP_CONTENT_PRAISE;
    public static final String NEWS_PRAISE_ALT = MP_CONTENT_PRAISE;
    public static final String MEDIA_COLLECT_KEY = MP_CONTENT_COLLECT;

    // Markers set once the start-up lists were fetched (LocalDataManager.markCached).
    public static final String USER_FOLLOW_LIST = "USER_FOLLOW_LIST";
    public static final String PRAISED_COLLECTED_NEWS = "PRAISED_COLLECTED_NEWS";

    private CacheKeys() {
    }

    public static UserActionCache getInstance() {
        return UserActionCache.getInstance();
    }

    public static UserActionCache getUserActionCache() {
        return UserActionCache.getInstance();
    }
}
