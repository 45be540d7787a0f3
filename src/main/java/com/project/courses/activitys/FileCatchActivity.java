/*
 * Lists the files cached for one download record, stored in a folder named by the intent's "name"
 * extra, and opens a file on tap. initView reads the folder on disk and creates one row per plain
 * file name. On a background thread it then decrypts each file's encrypted copy and notifies the
 * main-thread handler with the row's index. collectDownloads, reached through reloadCatchList,
 * merges the tasks in MyFileDownLoadUtil.taskMap into the same rows. When a delete in edit mode
 * empties the list, the whole folder and its LitePal record are removed.
 */
package com.project.courses.activitys;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.project.base.activity.EditableActivity;
import com.project.base.bean.FileBean;
import com.project.base.constants.ALYConstants;
import com.project.base.utils.AppUtil;
import com.project.base.utils.NetUtil;
import com.project.base.utils.OpenFileUtil;
import com.project.base.utils.ToastUtils;
import com.project.courses.R;
import com.project.courses.R2;
import com.project.courses.adapter.FileCatchAdapter;
import com.project.courses.bean.FileCatchBean;
import com.project.courses.utils.MyFileDownLoadUtil;

import app.courses.callback2.FileCatchHandler;
import app.courses.callback2.FileCatchDownloadReceiver;
import app.courses.callback2.FileCatchEditCallback;
import app.crypto.FileEncryptor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.litepal.LitePal;

/**
 * 文件缓存界面
 */
public class FileCatchActivity extends EditableActivity {

    @BindView(R2.id.ll_recycler)
    public LinearLayout ll_recycler;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    public FileCatchAdapter adapter;
    /**
     * Rows shared by the adapter, the decryption thread's index lookups and collectDownloads; rows
     * read from disk come first.
     */
    public List<FileCatchBean> catchBeans = new ArrayList<>();
    //下载广播接收器
    public MyFileDownLoadUtil.FileDownloadReceiver downloadReceiver;
    /**
     * Names of tasks in taskMap whose status is not -3, rebuilt on each collectDownloads call.
     */
    public List<String> downloadingNames = new ArrayList<>();
    /**
     * Names found in the folder, skipping those that start with "encrypt"; filled only once, in
     * initDownloads.
     */
    public List<String> fileNames = new ArrayList<>();
    public String savePath;
    public String folderName; //文件夹名字
    /**
     * Must hold a numeric string, since it is parsed as a long to delete the LitePal record.
     */
    public String recordId;
    /**
     * Bound to the main looper; the decryption thread posts to it, so index lookups and row
     * messages run on the main thread.
     */
    public Handler handler = new FileCatchHandler(this,Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.course_activity_file_catch;
    }

    @Override
    public void initView() {
        folderName = getIntent().getStringExtra("name");
        recordId = getIntent().getStringExtra("id");
        setTitle(folderName);
        setOperation("管理", operationListener);

        // Each record has its own folder under ALYConstants.getCourseFileDir(), named after the "name" extra.
        savePath = ALYConstants.getCourseFileDir() + File.separator + folderName;

        // The adapter is built in initView and given savePath, so it exists before initListener
        // sets its callbacks.
        adapter = new FileCatchAdapter(this, catchBeans, savePath);
        LinearLayoutManager manager = new LinearLayoutManager(FileCatchActivity.this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        initDownloads();
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        adapter.setOnEventListener(new FileCatchEditCallback(this));
        // Opens the plain file savePath/name, which is the output the decryption step writes.
        adapter.setOnItemClickCallback((position, view) ->
                OpenFileUtil.openFile(FileCatchActivity.this,savePath+ File.separator+catchBeans.get(position).getName()));
    }

    private void initDownloads() {
        // The download service is bound and configured only when it is not already connected; 500
        // is the global interval, in milliseconds, for posting task updates to the UI thread.
        if (!FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().bindService(() -> {});
            FileDownloader.getImpl().enableAvoidDropFrame();
            FileDownloader.getImpl().disableAvoidDropFrame();
            FileDownloader.setGlobalPost2UIInterval(500);
        }
        // The receiver holds this activity; it is registered here and unregistered in onDestroy.
        downloadReceiver = new FileCatchDownloadReceiver(this);
        downloadReceiver.registerReceiver(this);
        if (!NetUtil.isNetworkAvailable()) {
            ToastUtils.showText("当前网络不可用");
        }
        //获取自己应用包名下保存已下载文件的文件夹
        File directory = new File(savePath);
        // A file is listed under its plain name; a name starting with "encrypt" is the encrypted
        // source read by the decryption step and gets no row of its own.
        if (directory.exists() && directory.isDirectory()) {
            for (String name : directory.list()) {
                if (!name.startsWith("encrypt")) {
                    fileNames.add(name);
                }
            }
        }
        // Disk rows get ids 1 to n, 100 percent and status -3, the same status collectDownloads
        // leaves out of downloadingNames.
        for(int i=0;i<fileNames.size();i++){
            FileCatchBean fileCatchBean = new FileCatchBean();
            fileCatchBean.setId(i+1);
            fileCatchBean.setName(fileNames.get(i));
            fileCatchBean.setPercent(100);
            fileCatchBean.setStatus((byte) -3);
            catchBeans.add(fileCatchBean);
        }
        // The thread iterates a snapshot, so rows added to catchBeans meanwhile cannot disturb it;
        // the bean objects are shared, so a status changed in place is still seen.
        final List<FileCatchBean> beans = new ArrayList<>(catchBeans);
        new Thread(()->{
            for (int i=0;i<beans.size();i++){
                final FileCatchBean bean = beans.get(i);
                if (bean.getStatus()==-3){
                    // Reads savePath/encrypt<name> and writes savePath/<name>; for a row named
                    // a.pdf it decrypts encrypta.pdf into a.pdf.
                    FileEncryptor.decryptFile(savePath +File.separator+"encrypt"+bean.getName()
                            ,savePath +File.separator+bean.getName());
                    handler.post(() -> {
                        // The index is looked up again on the main thread because rows may have
                        // been deleted since the snapshot; a removed row gives -1 and no message.
                        int index = catchBeans.indexOf(bean);
                        if (index >= 0) {
                            Message message = handler.obtainMessage();
                            message.obj=index;
                            // dispatchMessage runs the handler at once on the current thread, the
                            // main one, with the row index in message.obj.
                            handler.dispatchMessage(message);
                        }
                    });
                }
            }
        }).start();

        adapter.setList(catchBeans);
        if (catchBeans.size() == 0) {
            ll_recycler.setVisibility(View.GONE);
        } else {
            ll_recycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancelAll() {

        super.onCancelAll();
        if (adapter != null) {
            adapter.cancelAll();
        }
    }

    @Override
    public void onDeleteSelected() {//删除
        if (adapter != null) {
            adapter.deleteSelected();
        }
        // Calls the inherited one-argument refreshPage, not the static helper below.
        refreshPage(0);

        // Once no rows remain, the record's folder and its LitePal entry, found by recordId, are
        // deleted.
        if (adapter.getItemCount() == 0){
            ll_recycler.setVisibility(View.GONE);

            //删除文件
            AppUtil.deleteFile(new File(ALYConstants.getCourseFileDir()+ File.separator+folderName));
            //删除数据库
            LitePal.delete(FileBean.class,Long.parseLong(recordId));
        }

    }

    @Override
    public void onCancelEdit() {//取消

        super.onCancelEdit();
        if (adapter != null){
            adapter.setEditMode(false);
        }
    }

    @Override
    public void onSelectAll() {
        super.onSelectAll();
        if (adapter != null){
            adapter.selectAll();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initDownloads.
        downloadReceiver.unregisterReceiver(this);
    }

    @Override
    public void onEnterEdit() {//进入编辑模式
        super.onEnterEdit();
        if (adapter != null){
            adapter.setEditMode(true);
        }
    }

    /**
     * Static helpers let code holding the activity rebuild rows from taskMap, read the rows and
     * the save path, and call the inherited refresh methods.
     */
    public static void reloadCatchList(FileCatchActivity fileCatchActivity) {
        fileCatchActivity.collectDownloads();
    }

    /**
     * 收集正在下载的任务
     */
    private void collectDownloads() {
        // Only downloadingNames is rebuilt. Rows in catchBeans with the task's name are updated in
        // place; otherwise one row is added per task in taskMap, finished ones included.
        downloadingNames.clear();
        HashMap<String, BaseDownloadTask> taskMap = MyFileDownLoadUtil.taskMap;

        Iterator<String> iterator = taskMap.keySet().iterator();
        while (iterator.hasNext()) {
            //迭代器获取key值
            String key = iterator.next();
            //通过key获取对应的实体
            BaseDownloadTask task = taskMap.get(key);
            // Any status other than -3 counts as downloading.
            if (task.getStatus() !=  -3) {
                downloadingNames.add(key);
            }

            FileCatchBean catchBean = null;
            for (FileCatchBean bean : catchBeans) {
                if (key.equals(bean.getName())) {
                    catchBean = bean;
                    break;
                }
            }
            if (catchBean == null) {
                catchBean = new FileCatchBean();
                catchBeans.add(catchBean);
            }
            catchBean.setId(task.getId());
            catchBean.setName(key);
            long total = task.getLargeFileTotalBytes();
            // Multiplying before dividing keeps precision: 512 of 2048 bytes gives 51200 / 2048 =
            // 25 percent; an unknown or zero total gives 0.
            catchBean.setPercent(total > 0 ? (int) (task.getLargeFileSoFarBytes() * 100 / total) : 0);
            catchBean.setStatus(task.getStatus());

        }

    }

    public static List<FileCatchBean> getCatchBeans(FileCatchActivity fileCatchActivity){
        return fileCatchActivity.catchBeans;
    }
    public static String getSavePath(FileCatchActivity fileCatchActivity){
        return fileCatchActivity.savePath;
    }

    public static void refreshPage(FileCatchActivity fileCatchActivity,int position) {
        fileCatchActivity.refreshPage(position);
    }

    public static void callRefreshBase(FileCatchActivity fileCatchActivity) {
        fileCatchActivity.refreshBase();
    }

    public static void callRefreshAll(FileCatchActivity fileCatchActivity) {
        fileCatchActivity.refreshAll();
    }
}
