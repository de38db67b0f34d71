/*
 * Feeds MCommentsActivity the success callback for a posted comment and checks that the result
 * intent, set when the screen finishes, carries the raised comment total.
 */
package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A media item's comment list hands its comment total back to the screen that opened it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MCommentsActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void aPostedCommentRaisesTheTotalHandedBack() {
        CommentActionBean article = new CommentActionBean();
        article.setId("n1");
        // The article is marked as open to comments and starts with a total of 3.
        article.setIsComment(1);
        article.setCommentTotal(3);
        Intent intent = new Intent(rule.app, MCommentsActivity.class).putExtra("comment_article", article);
        MCommentsActivity screen = Robolectric.buildActivity(MCommentsActivity.class, intent).setup().get();

        // Calls the success callback directly, as if the post request had returned this comment.
        screen.addMCommentSuccess("ok", JsonParser.fromJson(
                "{\"id\":\"c1\",\"content\":\"Nice\",\"userName\":\"Li\",\"createTime\":\"2024-01-01 10:00:00\"}",
                MNewsCommentResponse.class));
        // Calling finish is what makes the screen put the article back into its result intent.
        screen.finish();

        CommentActionBean back = shadowOf(screen).getResultIntent().getParcelableExtra("comment_article");
        // The count goes from 3 to 4 for the one comment added.
        assertEquals(4, back.getCommentTotal());
    }
}
