/*
 * Walks external storage on a background thread for files with a document suffix, then fills the
 * list on the main thread and messages the handler. A tap sends the chosen file's absolute path
 * back and closes the screen. The adapter shows each file's name and formatted size straight from
 * the File, so the size is read when a row binds.
 */
package com.project.courses.student.activity.file;

import android.content.Intent;
import android.os.Environment;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.base.base.BaseActivity;
import com.project.base.utils.AppUtil;
import com.project.courses.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.courses.student.file.FileListHandler;

/**
 * 选择要提交的作业文件: documents found on the device's storage; tapping one returns its path
 * ("path") to the homework screen, which asked with request code 900.
 */
public class SelectFileListActivity extends BaseActivity {
    /**
     * The result code the homework screen reads the chosen path under.
     */
    public static final int RESULT_FILE = 900;
    /**
     * Matching uses the lower-cased name, so "Report.PDF" counts. The first matching suffix ends
     * the check, so each file is added once.
     */
    public static final String[] SUFFIXES = {".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".txt"};

    public RecyclerView recycler;
    public List<File> fileList = new ArrayList<>();
    public BaseQuickAdapter<File, BaseViewHolder> adapter;
    /**
     * Created with the activity, before initData posts to it.
     */
    public FileListHandler handler = new FileListHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.course_activity_select_file;
    }

    @Override
    public void initViews() {
        setTitle("选择文件");
        recycler = findViewById(R.id.recycler);
        adapter = new BaseQuickAdapter<File, BaseViewHolder>(R.layout.course_item_select_file, fileList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, File item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_size, AppUtil.formatFileSize(item.length()));
            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The storage is walked off the main thread; the handler shows the list when it is done.
        new Thread(() -> {
            // Results go into a local list first; fileList is changed only on the main thread,
            // where the adapter reads it.
            List<File> found = new ArrayList<>();
            collectFiles(Environment.getExternalStorageDirectory(), found, 0);
            runOnUiThread(() -> {
                fileList.clear();
                fileList.addAll(found);
                Message message = Message.obtain();
                message.what = 1;
                handler.sendMessage(message);
            });
        }).start();
    }

    @Override
    public void initListeners() {
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // position indexes fileList directly, which holds because the adapter was built over
            // that same list.
            setResult(RESULT_FILE, new Intent().putExtra("path", fileList.get(position).getAbsolutePath()));
            finish();
        });
    }

    private void collectFiles(File dir, List<File> found, int depth) {
        // A null directory, or one whose listFiles returns null, simply ends this branch.
        File[] files = dir == null ? null : dir.listFiles();
        // Depth starts at 0 for the storage root, and directories down to depth 6 are read; one at
        // depth 7 returns at once.
        if (files == null || depth > 6) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Directories whose names start with a dot are skipped, but files are matched
                // whatever their names.
                if (!file.getName().startsWith(".")) {
                    collectFiles(file, found, depth + 1);
                }
            } else {
                String name = file.getName().toLowerCase();
                for (String suffix : SUFFIXES) {
                    if (name.endsWith(suffix)) {
                        found.add(file);
                        break;
                    }
                }
            }
        }
    }

    public static List<File> getFileList(SelectFileListActivity activity) {
        return activity.fileList;
    }

    public static BaseQuickAdapter<File, BaseViewHolder> getAdapter(SelectFileListActivity activity) {
        return activity.adapter;
    }
}
