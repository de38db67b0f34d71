/*
 * Opens ServiceManageActivity with one group of two services, adds Water bill and then Bus routes
 * through their add marks, and checks that both the header grid and the saved database rows follow
 * that tap order rather than the group's order. Views are found by their shown text through cells,
 * which walks the whole decor view. The screen is measured and laid out by hand before and after
 * the taps so the header's new rows exist as child views. busAndWaterGroup builds the input and is
 * reused by MainTabsTest.
 */
package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Services added from the groups show in the header grid and Save keeps them, in order, in the database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ServiceManageActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void addedServicesAreSavedInOrder() {
        ArrayList<ServiceGroupBean> groups = busAndWaterGroup();
        Intent intent = new Intent(rule.app, ServiceManageActivity.class).putParcelableArrayListExtra("serviceGroupList", groups);
        ServiceManageActivity activity = Robolectric.buildActivity(ServiceManageActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Exact 480 by 800 specs take the place of a window, so the group rows are laid out and
        // cells can find them.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // the header (the list's first row) starts empty
        RecyclerView header = root.findViewById(R.id.recyclerview_comment);
        assertEquals(0, header.getChildCount());
        cells(root, "Water bill").get(0).findViewById(R.id.iv_add_img).performClick();
        cells(root, "Bus routes").get(0).findViewById(R.id.iv_add_img).performClick();
        // A RecyclerView adds child views for inserted items only on its next layout, so without
        // this pass the header would still have no children to read.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        assertEquals("Water bill", ((TextView) header.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Bus routes", ((TextView) header.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        ArrayList<View> save = new ArrayList<>();
        root.findViewsWithText(save, activity.getString(R.string.string_save), View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();

        // The expected order is the tap order: Water bill first, though the group lists it second.
        List<ServiceData> rows = AppDataBase.getInstance(activity).getPostPraiseDao().getAll();
        assertEquals(2, rows.size());
        assertEquals("Water bill", rows.get(0).getServiceBean().getServicename());
        assertEquals("Bus routes", rows.get(1).getServiceBean().getServicename());
    }

    private static List<View> cells(View v, String text) {
        List<View> out = new ArrayList<>();
        // contentEquals compares with whatever CharSequence the TextView holds, styled or not;
        // each match adds its parent, the cell, in depth-first order, so get(0) is the first
        // matching cell in the tree.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) ) {
            out.add((View) v.getParent());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(cells(((ViewGroup) v).getChildAt(i), text));
            }
        }
        return out;
    }

    /** One service group of Bus routes and Water bill, as the manage screen is handed it. */
    static ArrayList<ServiceGroupBean> busAndWaterGroup() {
        ArrayList<ServiceBean> services = new ArrayList<>();
        for (String name : new String[]{"Bus routes", "Water bill"}) {
            // The constructor gets the name's first three characters: Bus for Bus routes, Wat for
            // Water bill.
            ServiceBean bean = new ServiceBean(name.substring(0, 3));
            bean.setServicename(name);
            services.add(bean);
        }
        ServiceGroupBean group = new ServiceGroupBean();
        group.setServiceList(services);
        ArrayList<ServiceGroupBean> groups = new ArrayList<>();
        groups.add(group);
        return groups;
    }
}
