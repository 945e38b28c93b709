/*
 * Robolectric tests of the notice-composing screen, opened from the hub's send button against the
 * backend in InteractFlow. `write` fills the title and content fields. `pickClass` ticks a class
 * in the class popup, and `pickImages` drives the album picker and hands the screen a made-up
 * result of n cache files. The backend store is shared with the thread serving requests, so
 * `noticeCount` and the record read lock it. One test publishes a notice to a class with two
 * pictures, checks the stored record and sees it head the notice list. The other checks that
 * sending with no text, sending with no class, and adding more than nine pictures are all refused
 * and store nothing.
 */
package com.example.administrator.teacherclient.interact;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest extends InteractFlow {
    /**
     * Kept so that the publish test can go back to the hub after the compose screen finishes and
     * open the list from there.
     */
    private Activity hub;

    private Activity openAdd() throws Exception {
        hub = openHub();
        click(hub.findViewById(R.id.send_notice));
        return next(hub);
    }

    private static void write(Activity add, String title, String content) {
        ((EditText) add.findViewById(R.id.title)).setText(title);
        ((EditText) add.findViewById(R.id.notice_content)).setText(content);
    }

    /** Picks one class in the class popup, once the screen has its class list. */
    private static void pickClass(Activity add, int row) throws Exception {
        // The class list loads asynchronously, so the button is clicked again on each attempt
        // until a popup window exists.
        waitFor(() -> {
            click(add.findViewById(R.id.select_class));
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        // The `row` index counts items of the popup's recycler. Row 1 gives 七年级(1)班 in the publish
        // test.
        click(item(popup().findViewById(R.id.sub_rv), row).findViewById(R.id.class_ll));
        click(popup().findViewById(R.id.tv_sure));
    }

    /** Picks n pictures through the album picker. */
    private static void pickImages(Activity add, int n) throws Exception {
        GridView grid = add.findViewById(R.id.notice_img_gv);
        // The grid's last cell is the add tile, because the grid holds the pictures plus one: 2
        // pictures give 3 cells and 9 give 10.
        int last = grid.getAdapter().getCount() - 1;
        grid.performItemClick(cell(grid, last), last, 0);
        click(popup().findViewById(R.id.open_album_rl));
        // The picker intent is kept so that the result can be delivered against it.
        Intent picker = shadowOf(add).getNextStartedActivity();
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Each file gets its own name and content, pick0.png holding "picture 0", so the paths
            // the grid shows are distinct.
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(("picture " + i).getBytes());
            }
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            media.add(m);
        }
        // The screen reads the picked pictures from the "media" extra. Idling the looper lets the
        // grid update before the caller reads it.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("media", media));
        shadowOf(getMainLooper()).idle();
    }

    private int noticeCount() {
        // Locks the same monitor the backend uses for the store, so the size is not read
        // mid-write.
        synchronized (backend.store) {
            return backend.store.list("notices").size();
        }
    }

    @Test
    public void publishToAClassWithPictures() throws Exception {
        Activity add = openAdd();
        write(add, "家长会通知", "本周五下午三点召开家长会。");
        // The counter counts only the content: 本周五下午三点召开家长会。 is 13 characters, while the
        // 5-character title does not count.
        assertEquals("13/500", ((TextView) add.findViewById(R.id.edit_count)).getText().toString());
        pickClass(add, 1);
        // The label carries trailing spaces after the class name.
        assertEquals("七年级(1)班   ", ((TextView) add.findViewById(R.id.class_tv)).getText().toString());
        pickImages(add, 2);
        GridView grid = add.findViewById(R.id.notice_img_gv);
        Set<Object> paths = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            paths.add(grid.getAdapter().getItem(i));
        }
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(2, paths.size());
        // The new record is appended after the existing ones, so it will sit at index `before`.
        int before = noticeCount();
        click(add.findViewById(R.id.send_tv));
        // The screen finishes only after the backend accepts the notice, so this wait also covers
        // the send.
        waitFor(add::isFinishing);
        assertEquals("发布公告成功！", toast());
        JsonObject n;
        synchronized (backend.store) {
            n = backend.store.list("notices").get(before).getAsJsonObject();
        }
        assertEquals("家长会通知", n.get("noticeTitle").getAsString());
        // The class picked at row 1 is stored by its id 701.
        assertEquals("[\"701\"]", n.get("classIds").toString());
        assertEquals(2, n.getAsJsonArray("images").size());
        click(hub.findViewById(R.id.mes_img));              // the list shows it first, then the seeded ones newest first
        ListView rows = next(hub).findViewById(R.id.data_list);
        // The new notice takes row 0 and pushes the newest seeded notice down to row 1.
        waitFor(() -> rowOf(rows, "家长会通知") == 0 && rowOf(rows, "期中考试安排") == 1);
    }

    @Test
    public void anEmptyNoticeNoClassOrMoreThanNinePicturesAreRefused() throws Exception {
        Activity add = openAdd();
        int before = noticeCount();
        // An empty title and content are refused before the class is checked, so the class message
        // only appears once text is written.
        click(add.findViewById(R.id.send_tv));
        assertEquals("标题或内容不可为空！", toast());
        write(add, "作业提醒", "记得订正错题。");
        click(add.findViewById(R.id.send_tv));
        assertEquals("请选择班级", toast());

        // Ten pictures get the nine-picture message, and the grid then holds nine of them plus the
        // add tile.
        pickImages(add, 10);
        assertEquals("最多上传9张图片", toast());
        GridView grid = add.findViewById(R.id.notice_img_gv);
        assertEquals(9 + 1, grid.getAdapter().getCount());
        // Cell 9 is the add tile. With nine pictures held, the album choice only repeats the
        // message and starts no picker.
        grid.performItemClick(cell(grid, 9), 9, 0);
        click(popup().findViewById(R.id.open_album_rl));
        assertEquals("最多上传9张图片", toast());
        assertEquals(null, shadowOf(add).getNextStartedActivity());
        assertFalse(add.isFinishing());
        // None of the refused sends reached the backend.
        assertEquals(before, noticeCount());
    }
}
