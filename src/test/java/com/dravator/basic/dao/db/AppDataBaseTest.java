/*
 * Exercises the Room DAOs of AppDataBase against a fresh in-memory database that is built before
 * each test and closed after it. Main-thread queries are allowed, so DAO calls run inline. Each
 * test uses one DAO accessor with its own entity type: it inserts rows, removes some, and checks
 * which lookups still find them.
 */
package com.dravator.basic.dao.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import androidx.room.Room;

import com.dravator.basic.dao.db.dao.MediaFollowDao;
import com.dravator.basic.dao.db.entities.AttentionEntity;
import com.dravator.basic.dao.db.entities.EventFollowData;
import com.dravator.basic.dao.db.entities.LivePwdVerEntity;
import com.dravator.basic.dao.db.entities.PostPraiseEntity;
import com.dravator.basic.dao.db.entities.RewardGiftRecordData;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.model.response.user.MediaFollowData;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // BasicApplication is not in the build yet
public class AppDataBaseTest {

    /**
     * A new database for each test, so no rows carry over between tests.
     */
    private AppDataBase db;

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void followedMediaAreFoundUntilUnfollowed() {
        // Rows are keyed by the media id given to the constructor; delete by id removes m1 and
        // deleteAll removes the rest.
        MediaFollowDao follows = db.getLivePwdVerDao();
        follows.insertAll(Arrays.asList(new MediaFollowData("m1"), new MediaFollowData("m2")));
        follows.delete("m1");
        assertNull(follows.findById("m1"));
        assertEquals("m2", follows.queryById("m2").getId());
        follows.deleteAll();
        assertNull(follows.findByMediaId("m2"));
    }

    @Test
    public void livePasswordIsLookedUpByUserAndLive() {
        // The row is written with raw SQL into live_pwd_ver_table, so the test also pins the table
        // and column names the entity maps to.
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO live_pwd_ver_table (liveId, userId, password) VALUES (?, ?, ?)",
                new Object[]{"live1", "user1", "1234"});
        // The lookup takes the user id first and then the live id; another user with the same live
        // finds nothing.
        LivePwdVerEntity passed = db.getEventFollowDao().query("user1", "live1");
        assertNotNull(passed);
        assertEquals("1234", passed.getPassword());
        assertNull(db.getEventFollowDao().query("user2", "live1"));
    }

    @Test
    public void savedServicesComeBackWithTheirBean() {
        ServiceData data = new ServiceData();
        data.setId("s1");
        data.setServiceBean(new ServiceBean("s1"));
        db.getPostPraiseDao().insertAll(Collections.singletonList(data));
        List<ServiceData> all = db.getPostPraiseDao().getAll();
        assertEquals(1, all.size());
        assertEquals("s1", all.get(0).getServiceBean().getId());
    }

    @Test
    public void followsAndPraisesAreFoundByTypeAndId() {
        // AttentionEntity and PostPraiseEntity rows are keyed by a numeric type together with an
        // id; the same id under another type is not found.
        db.getRewardGiftRecordDao().insert(new AttentionEntity(1, "u1"));
        db.getMediaFollowDao().insertAll(Arrays.asList(new PostPraiseEntity(3, "p1"), new PostPraiseEntity(3, "p2")));
        assertNotNull(db.getRewardGiftRecordDao().findByTypeAndId(1, "u1"));
        assertNull(db.getRewardGiftRecordDao().findByTypeAndId(3, "u1"));
        // The delete is given a fresh entity with the same type and id as the stored p1, which
        // removes it and leaves one row.
        db.getMediaFollowDao().delete(new PostPraiseEntity(3, "p1"));
        assertNull(db.getMediaFollowDao().findByTypeAndId(3, "p1"));
        assertEquals(1, db.getMediaFollowDao().count());
    }

    @Test
    public void giftRecordIsKeyedByUserAndGiftAndOldOnesAreDropped() {
        // Both records belong to user1 and carry the count of 4 set by giftRecord.
        db.getCommonServiceDao().insert(giftRecord("g1", "user1", "2026-12-15 10:00:00"));
        db.getCommonServiceDao().insert(giftRecord("g2", "user1", "2026-12-16 10:00:00"));
        // The lookup takes the user id first and the gift id second; with the arguments swapped it
        // finds nothing.
        assertEquals(4, db.getCommonServiceDao().findByGiftIdAndUserId("user1", "g1").getRecordNum());
        assertNull(db.getCommonServiceDao().findByGiftIdAndUserId("g1", "user1"));
        // Records whose saveTime comes before the cutoff are dropped. These fixed-width date-time
        // strings sort the same as text and as time, so g1, saved before the cutoff, goes, while
        // g2, saved after it, stays.
        db.getCommonServiceDao().deleteBefore("2026-12-16 00:00:00");
        assertNull(db.getCommonServiceDao().findByGiftIdAndUserId("user1", "g1"));
        assertNotNull(db.getCommonServiceDao().findByGiftIdAndUserId("user1", "g2"));
    }

    @Test
    public void followedEventsAreListedUntilRemoved() {
        // Event follows are keyed by event id, so deleting e1 leaves only e2.
        db.getAttentionDao().insertAll(Arrays.asList(new EventFollowData("e1"), new EventFollowData("e2")));
        db.getAttentionDao().delete("e1");
        List<EventFollowData> left = db.getAttentionDao().getAll();
        assertEquals(1, left.size());
        assertEquals("e2", left.get(0).getId());
    }

    /**
     * Every record gets a count of 4, the value the lookups assert.
     */
    private static RewardGiftRecordData giftRecord(String giftId, String userId, String saveTime) {
        RewardGiftRecordData data = new RewardGiftRecordData();
        data.setGiftId(giftId);
        data.setUserId(userId);
        data.setRecordNum(4);
        data.setSaveTime(saveTime);
        return data;
    }
}
