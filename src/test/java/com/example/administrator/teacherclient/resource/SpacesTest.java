/*
 * Walks the personal space's filters and then each space tab, comparing the visible titles with
 * resource.json. The chapter box starts the chapter screen for a result, and the test runs that
 * screen itself with Res.start. After the pick it passes the chapter screen's result code and
 * intent back through receiveResult, because activities built one by one in Robolectric do not
 * deliver results to each other. The search text and the chapter filter are both cleared before
 * the space tabs are checked, so each tab shows its full list.
 */
package com.example.administrator.teacherclient.resource;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.resource.localresource.LocalResourcesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class SpacesTest {
    /** Each space tab lists its own resources; search and the chapter picked on the chapter screen narrow the list. */
    @Test
    public void browsesEachSpaceWithItsFilters() throws Exception {
        LocalResourcesActivity centre = Res.centre(R.id.btn_personal_space);
        assertEquals(Arrays.asList("数轴示意图.png", "有理数 课件.ppt"), Res.titles(centre));

        // Chapter "1.1 正数和负数", picked on the chapter screen the chapter box opens; the clear icon undoes it.
        Res.click(centre.findViewById(R.id.chapter_EditText));
        // The chapter screen is started for a result, so its intent is taken from the recorded
        // startActivityForResult call.
        Intent pick = shadowOf(centre).getNextStartedActivityForResult().intent;
        Activity chapters = Res.start(pick);
        View tree = chapters.getWindow().getDecorView();
        Res.await(() -> Res.find(tree, "第一章 有理数") != null);
        // Clicking a chapter toggles its children, so it is clicked only when the section is not
        // already visible.
        if (Res.find(tree, "1.1 正数和负数") == null) {
            Res.clickText(tree, "第一章 有理数");
        }
        Res.clickText(tree, "1.1 正数和负数");
        // The submit view is read from the chapter screen's field and clicked like a user would.
        Res.click(ReflectionHelpers.getField(chapters, "submitTextView"));
        shadowOf(centre).receiveResult(pick, shadowOf(chapters).getResultCode(), shadowOf(chapters).getResultIntent());
        Res.await(() -> Res.titles(centre).equals(Collections.singletonList("有理数 课件.ppt")));
        assertEquals("1.1 正数和负数", Res.text(centre, R.id.chapter_EditText));
        Res.click(centre.findViewById(R.id.chapter_ImageView));
        // Clearing the chapter brings back both personal resources.
        Res.await(() -> Res.titles(centre).size() == 2);

        ((EditText) centre.findViewById(R.id.local_resources_search_et)).setText("课件");
        Res.click(centre.findViewById(R.id.local_resources_search_tv));
        Res.await(() -> Res.titles(centre).equals(Collections.singletonList("有理数 课件.ppt")));
        ((EditText) centre.findViewById(R.id.local_resources_search_et)).setText("");
        // Searching with empty text removes the keyword filter before the tabs are walked.
        Res.click(centre.findViewById(R.id.local_resources_search_tv));

        ViewGroup spaces = centre.findViewById(R.id.local_resources_space_tab);
        // Each pair is a space tab index and the only title that tab must list; tabs 4 and 5 both
        // list the test paper.
        String[][] expected = {{"1", "数轴示意图.png"}, {"2", "有理数的加减法 学案.doc"}, {"4", "第一章 有理数 单元测试卷.pdf"},
                {"5", "第一章 有理数 单元测试卷.pdf"}, {"3", "有理数的加减法 学案.doc"}};
        for (String[] e : expected) {
            Res.click(spaces.getChildAt(Integer.parseInt(e[0])));
            // The loop variable is final for each pass, so the lambda checks the pair of that
            // pass.
            Res.await(() -> Res.titles(centre).equals(Collections.singletonList(e[1])));
        }

    }
}
