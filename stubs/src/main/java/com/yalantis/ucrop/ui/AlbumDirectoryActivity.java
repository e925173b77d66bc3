/*
 * Stand-in for the picture picker (com.yalantis.ucrop), not served by a registry here: a screen
 * listing the image files in the device's Pictures folder. The user ticks up to the maximum and
 * taps done; the picks come back as "outputList" (LocalMedia, each with a compressed copy in the
 * app's cache) for request code 88.
 */
package com.yalantis.ucrop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.util.PictureConfig;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists image files from the top level of the public Pictures folder only, sorted by path and
 * shown by name in a plain checklist, with no album list, preview, camera or crop. Earlier picks
 * are ticked again when their path matches, and a tick that goes past the maximum is undone with a
 * toast. Compression here is a byte-for-byte copy, not the smaller image the picker library makes.
 */
public class AlbumDirectoryActivity extends Activity {

    public static final int REQUEST_IMAGE = 88;
    public static final String EXTRA_RESULT = "outputList";
    private static final String EXTRA_MAX = "maxSelectNum";
    private static final String EXTRA_SELECTED = "selected";
    private static final String EXTRA_COMPRESS = "compress";

    private final List<File> files = new ArrayList<>();
    private ListView listView;
    private int max;

    public static void startPhoto(Activity activity, PictureConfig config) {
        ArrayList<String> selected = new ArrayList<>();
        for (LocalMedia media : config.getSelectMedia()) {
            selected.add(media.getPath());
        }
        Intent intent = new Intent(activity, AlbumDirectoryActivity.class);
        intent.putExtra(EXTRA_MAX, config.getMaxSelectNum());
        intent.putExtra(EXTRA_COMPRESS, config.isCompress());
        intent.putStringArrayListExtra(EXTRA_SELECTED, selected);
        activity.startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra(EXTRA_MAX, 9);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] found = dir.listFiles();
        if (found != null) {
            Arrays.sort(found);
            for (File file : found) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    files.add(file);
                }
            }
        }
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        List<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        for (int i = 0; i < files.size(); i++) {
            listView.setItemChecked(i, selected != null && selected.contains(files.get(i).getPath()));
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listView.getCheckedItemCount() > max) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(AlbumDirectoryActivity.this, "你最多可以选择" + max + "张图片", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void done() {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        boolean compress = getIntent().getBooleanExtra(EXTRA_COMPRESS, false);
        for (int i = 0; i < files.size(); i++) {
            if (checked.get(i)) {
                File file = files.get(i);
                picked.add(new LocalMedia(file.getPath(), compress ? copyToCache(file) : file.getPath()));
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, picked));
        finish();
    }

    /**
     * The copy keeps the original bytes and overwrites any cached file of the same name; if
     * copying fails, the original path is returned as the compressed path.
     */
    private String copyToCache(File file) {
        File copy = new File(getCacheDir(), "picked_" + file.getName());
        try {
            Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return copy.getPath();
        } catch (IOException e) {
            return file.getPath();
        }
    }
}
