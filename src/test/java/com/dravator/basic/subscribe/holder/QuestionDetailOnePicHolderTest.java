/*
 * Inflates the one-picture question row into a plain activity and binds two questions into the
 * same holder, as a recycled row would be. The first has a tall picture and the second a wide one,
 * each written to a PNG file. After each bind, await polls until the loaded bitmap has the
 * expected width, which shows which picture is on screen. The test then checks that the wide
 * picture left the row at full width and 180dp tall.
 */
package com.dravator.basic.subscribe.holder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.QuestionDetailAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** A question-detail row with one picture. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class QuestionDetailOnePicHolderTest {

    /** A wide picture bound into the row that showed a tall one gets the row's full width and 180dp height back. */
    @Test
    public void aWidePictureAfterATallOneFillsTheRow() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View row = LayoutInflater.from(activity).inflate(R.layout.item_qa_one_pic, null);
        activity.setContentView(row);
        // One holder is reused for both binds, so sizes set for the first picture are still on the
        // view when the second is bound.
        XYBaseViewHolder holder = new XYBaseViewHolder(row);
        QuestionDetailOnePicHolder binder = new QuestionDetailOnePicHolder(new QuestionDetailAdapter(activity));
        ImageView pic = row.findViewById(R.id.qa_list_pic);

        // Tall is 40 wide by 60 high. Wide, bound next, is 60 by 40, so width 40 or 60 tells the
        // two pictures apart.
        binder.bindData(holder, question(picture("qa-tall.png", 40, 60)), 0);
        await(pic, 40);
        binder.bindData(holder, question(picture("qa-wide.png", 60, 40)), 0);
        await(pic, 60);

        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, pic.getLayoutParams().width);
        // 180dp is converted with the same dp2px the code under test is expected to use.
        assertEquals(DensityUtils2.dp2px(180.0F), pic.getLayoutParams().height);
    }

    /** Lets the row draw and the picture load until the picture of that width shows. */
    private static void await(ImageView pic, int width) throws InterruptedException {
        // Gives the picture up to ten seconds to load. Each pass redraws, runs the main looper's
        // queued work and sleeps 20 ms so loading done off the main thread can deliver.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline && !(pic.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) pic.getDrawable()).getBitmap().getWidth() == width)) {
            pic.invalidate();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(width, ((BitmapDrawable) pic.getDrawable()).getBitmap().getWidth());
    }

    private static QueryQuestionDetailResponse question(File picture) {
        // Builds a question whose only file is the picture's absolute path.
        return JsonParser.fromJson("{\"files\":[\"" + picture.getPath() + "\"]}", QueryQuestionDetailResponse.class);
    }

    /**
     * Writes a blank bitmap of the given size as PNG under target/. PNG is lossless, so the
     * quality argument has no effect.
     */
    private static File picture(String name, int width, int height) throws Exception {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        File f = new File("target/" + name).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
