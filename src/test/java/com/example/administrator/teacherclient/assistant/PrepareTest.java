/*
 * Tests the preparing centre, the photo question screens and the save-to-prepare chooser. The
 * centre test picks knowledge-tree rows and reads the count shown on each radio button from its
 * private textNum field, polling the pages' RecyclerView adapters because they reload after each
 * pick. The photo question test adds a draft to the store's interactiveTests list before the
 * screen opens, so the saved list loads it with the seeded one. The chooser has no entry in the
 * app, so it is opened with book and note ids as extras.
 */
package com.example.administrator.teacherclient.assistant;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.withsidebar.PrepareCourseSavedActivity;
import com.example.administrator.teacherclient.adapter.joinclass.PrepareCenterAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

/** The preparing centre, photo questions and statistics, saved prepared items, the save-to-prepare chooser. */
@RunWith(RobolectricTestRunner.class)
public class PrepareTest extends Steps {

    @Test
    public void preparingCentreBookChaptersAndCounts() throws Exception {
        Activity centre = fromHomeTab(2, R.id.btn_preparing_center);
        waitFor(() -> "人教版 数学 七年级上册".equals(text(centre, R.id.reference_book_tv)));
        ListView tree = rows(centre.getWindow().getDecorView(), R.id.knowledge_point_lv, 5);
        click(row(tree, 2));                                // 1.2 有理数: its saved photo question 数轴 课前小测
        // The radio button's count lives in a private textNum field that is read by reflection;
        // picking 1.2 sets the preparation count to 1.
        waitFor(() -> (int) ReflectionHelpers.getField(centre.findViewById(R.id.rb_prepare_job_preparation), "textNum") == 1);
        // the resources its pages list: 5 courseware and 1 teaching plan
        assertEquals(6, (int) ReflectionHelpers.getField(centre.findViewById(R.id.rb_prepare_course_ware), "textNum"));
        View wares = page(centre, R.id.vp, 0);
        RecyclerView.Adapter res = ((RecyclerView) wares.findViewById(R.id.rv)).getAdapter();
        // The first item type is checked as well as the count, since an empty page shows a
        // TYPE_EMPTY_VIEW row that would otherwise count as an item.
        waitFor(() -> res.getItemViewType(0) == PrepareCenterAdapter.TYPE_COURSE_WARE && res.getItemCount() == 5);
        click(((ViewGroup) wares.findViewById(R.id.top_tab)).getChildAt(1));   // 学校资源: the one shared with the school
        waitFor(() -> res.getItemViewType(0) == PrepareCenterAdapter.TYPE_COURSE_WARE && res.getItemCount() == 1);
        click(centre.findViewById(R.id.rb_prepare_job_preparation));
        // Clicking the preparation radio button moves the pager to page 1.
        assertEquals(1, ((ViewPager) centre.findViewById(R.id.vp)).getCurrentItem());
        RecyclerView.Adapter jobs = ((RecyclerView) page(centre, R.id.vp, 1).findViewById(R.id.rv)).getAdapter();
        waitFor(() -> jobs.getItemViewType(0) == PrepareCenterAdapter.TYPE_HOMEWORK && jobs.getItemCount() == 1);
        click(row(tree, 1));                                // 1.1 正数和负数: none, on the page and in the count
        // Section 1.1 has nothing, so the page shows the empty-view row and the count drops to 0.
        waitFor(() -> jobs.getItemViewType(0) == PrepareCenterAdapter.TYPE_EMPTY_VIEW
                && (int) ReflectionHelpers.getField(centre.findViewById(R.id.rb_prepare_job_preparation), "textNum") == 0);
    }

    @Test
    public void photoQuestionsAndTheSavedOnes() throws Exception {
        JsonObject draft = new JsonObject();                // as the photo question page saves one
        draft.addProperty("id", "99001");
        draft.addProperty("uid", "10001");
        draft.addProperty("saveFlag", 0);
        draft.addProperty("testPaperTitle", "有理数 拍照出题");
        // Added before the screen opens so that its first load includes the draft.
        backend.store.list("interactiveTests").add(draft);

        Activity questions = fromHomeTab(2, R.id.btn_photo_question);
        PagerAdapter tabs = ((ViewPager) questions.findViewById(R.id.viewpager)).getAdapter();
        assertEquals("拍照提问", tabs.getPageTitle(0).toString());
        assertEquals("互动统计", tabs.getPageTitle(1).toString());
        click(questions.findViewById(R.id.btn_record));
        Activity saved = next(questions);
        assertEquals("拍照提问", text(saved, R.id.tv_title));
        RecyclerView list = saved.findViewById(R.id.list_lv);
        // The saved list holds the draft added above plus the seeded question, 2 in all.
        waitFor(() -> list.getAdapter().getItemCount() == 2);   // this one and the seeded 数轴 课前小测
    }

    @Test
    public void saveToPrepareChooserHasThreeSources() throws Exception {
        logIn("13900000001");                               // nothing in the app opens it: as its sibling screens are
        Activity chooser = open(PrepareCourseSavedActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PrepareCourseSavedActivity.class).putExtra("bookId", "501").putExtra("bookNoteId", "50112"));
        ViewGroup sources = chooser.findViewById(R.id.top_tab);
        assertEquals("校本资源", ((TextView) sources.getChildAt(1)).getText().toString());
        click(sources.getChildAt(2));
        // Clicking the third source moves the pager to page 2.
        assertEquals(2, ((ViewPager) chooser.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
