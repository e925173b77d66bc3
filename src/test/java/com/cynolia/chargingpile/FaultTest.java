/*
 * Exercises the two fault report screens reached from the home fault popup. openReport writes four
 * small JPEGs into the public pictures folder so the picker has rows, signs in a new member and
 * opens the chosen report. pickPhotos goes from the add tile through the picker and hands the
 * picker's result back to the report. submitRefused briefly removes the member from the server's
 * data so a submit is refused. The tests check validation toasts, the character counter, the photo
 * grid with its add tile, and the fields of the report the server keeps.
 */
package com.cynolia.chargingpile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynolia.chargingpile.mvp.ui.activity.EquipmentFailureActivity;
import com.cynolia.chargingpile.mvp.ui.activity.MainActivity;
import com.cynolia.chargingpile.mvp.ui.activity.ScanCodeCailedActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.ui.AlbumDirectoryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The two fault reports from the home fault popup, with photos from the picture picker.
 */
public class FaultTest extends AppTestBase {

    /**
     * Set by openReport and read by submitRefused to find the member to remove, so openReport must
     * run first in each test.
     */
    private String phone;

    private <T extends Activity> T openReport(int entry, Class<T> type) throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Each picture gets its own solid colour: i * 0x303030 is at most 0xC0C0C0 for i = 4, so
        // OR-ing in 0xFF000000 keeps alpha opaque without touching the colour.
        for (int i = 1; i <= 4; i++) {
            Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            photo.eraseColor(0xFF000000 | (i * 0x303030));
            // try-with-resources closes each file even if compress throws.
            try (FileOutputStream out = new FileOutputStream(new File(pictures, "pile" + i + ".jpg"))) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        phone = newPhone();
        MainActivity home = signIn(phone);
        click(home, R.id.fault);
        // The latest popup in the app is the one the fault click just showed.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        popup.getContentView().findViewById(entry).performClick();
        return follow(home, type);
    }

    /** Taps the add tile, ticks the given rows in the picker and taps done. */
    private static void pickPhotos(Activity report, int... rows) {
        // The add tile is the grid's last child, so the grid must be laid out before its children
        // are read.
        RecyclerView grid = laidOut(report.findViewById(R.id.recycler_img));
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv).performClick();
        ShadowActivity.IntentForResult request = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(88, request.requestCode);
        // The shadow only records the start, so the picker is started by hand with the captured
        // intent.
        AlbumDirectoryActivity picker = start(AlbumDirectoryActivity.class, request.intent);
        // The picker's views are reached by position: the root's child 1 is the album list, and
        // child 0 is tapped as done.
        LinearLayout root = (LinearLayout) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(1);
        for (int row : rows) {
            // Each row is ticked by position, with its id equal to that position.
            list.performItemClick(null, row, row);
        }
        root.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are delivered to the report by hand. idleFor then
        // lets the report update its grid.
        shadowOf(report).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idleFor(100);
    }

    /** Submits while the server does not know the member, so that it refuses the report. */
    private void submitRefused(Activity report) {
        // With its member gone, the server refuses the submit. The finally puts the same object
        // back even if the toast never appears, so later steps find the member again.
        JsonArray members = server.data.getAsJsonArray("members");
        JsonObject member = server.member(phone);
        members.remove(member);
        try {
            click(report, R.id.button);
            waitForToast("请填写故障描述并上传照片");
        } finally {
            members.add(member);
        }
    }

    @Test
    public void anEquipmentReportNeedsTextAndPhotosAndReachesTheServer() throws Exception {
        EquipmentFailureActivity report = openReport(R.id.equipment_failure, EquipmentFailureActivity.class);
        // An empty description is rejected before photos are checked.
        click(report, R.id.button);
        waitForToast("请写出您的意见");
        type(report, R.id.edittext, "充电枪无法拔出");
        // The counter shows the description length over 200: seven characters typed gives 7/200.
        assertEquals("7/200", ((TextView) report.findViewById(R.id.number)).getText().toString());
        click(report, R.id.button);
        waitForToast("照片不能为空");

        pickPhotos(report, 0, 1, 2, 3);
        RecyclerView grid = laidOut(report.findViewById(R.id.recycler_img));
        // Four pictures were ticked, yet the grid holds three with no add tile.
        assertEquals("three photos and no add tile", 3, grid.getAdapter().getItemCount());
        submitRefused(report);
        // Deleting a photo brings the add tile back, so the count stays at three: two photos plus
        // the tile.
        grid.getChildAt(2).findViewById(R.id.iv_del).performClick();
        assertEquals("two photos and the add tile", 3, grid.getAdapter().getItemCount());

        // The repairs size is taken first, so the report this submit adds is found at index
        // before.
        int before = server.repairs.size();
        click(report, R.id.button);
        waitForToast("报修成功");
        assertTrue(report.isFinishing());
        Map<String, Object> sent = server.repairs.get(before);
        assertEquals("2", sent.get("type"));
        assertEquals("充电枪无法拔出", sent.get("cause"));
        assertEquals(server.member(phone).get("memberid").getAsString(), sent.get("memberid"));
        // Only the two remaining photos are sent; the deleted one is not.
        assertEquals(2, ((Map<?, ?>) sent.get("photos")).size());
    }

    @Test
    public void aScanFailureReportIsTypeOneAndItsTextStopsAt200() throws Exception {
        ScanCodeCailedActivity report = openReport(R.id.scan_code_failed, ScanCodeCailedActivity.class);
        EditText text = report.findViewById(R.id.edittext);
        StringBuilder long200 = new StringBuilder();
        // Two hundred characters are appended and then one more. The field keeps 200, so the extra
        // character is dropped and the counter reads 200/200.
        for (int i = 0; i < 200; i++) {
            long200.append('码');
        }
        text.append(long200);
        text.append("多");
        assertEquals(200, text.getText().length());
        assertEquals("200/200", ((TextView) report.findViewById(R.id.number)).getText().toString());
        pickPhotos(report, 2);
        submitRefused(report);
        // With the only photo deleted, child 0 is the add tile again and the next submit fails the
        // photo check.
        laidOut((RecyclerView) report.findViewById(R.id.recycler_img)).getChildAt(0).findViewById(R.id.iv_del).performClick();
        click(report, R.id.button);
        waitForToast("照片不能为空");
        pickPhotos(report, 1);
        int before = server.repairs.size();
        click(report, R.id.button);
        waitForToast("报修成功");
        Map<String, Object> sent = server.repairs.get(before);
        assertEquals("1", sent.get("type"));
        assertEquals(1, ((Map<?, ?>) sent.get("photos")).size());
    }
}
