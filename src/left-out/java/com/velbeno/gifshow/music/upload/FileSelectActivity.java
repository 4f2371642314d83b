/*
 * Lets the user pick one .txt or .lrc file from device storage and returns its absolute path under
 * KEY_FILE_PATH with result -1. Once the storage permission request succeeds, queryFiles searches
 * MediaStore through TaskExecutor. It sorts the hits so .lrc files come before .txt files and
 * newer files come first, then fills FileListAdapter. Each row shows an icon, name, size,
 * modification time and a toggle. Choosing a toggle records its position and enables the done
 * button. A path passed in through startActivityForCallback is matched to a position when the rows
 * bind.
 */
package com.velbeno.gifshow.music.upload;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.recycler.PresenterHolder;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.RecyclerPresenter;
import com.velbeno.gifshow.recycler.decorations.DividerItemDecoration;
import com.velbeno.gifshow.recycler.widget.CustomRecyclerView;
import com.velbeno.gifshow.tips.TipsType;
import com.velbeno.gifshow.tips.TipsUtils;
import com.velbeno.gifshow.util.MultiLanguageUtil;
import com.velbeno.gifshow.util.PermissionUtils;
import com.velbeno.gifshow.widget.KwaiActionBar;
import com.velbeno.page.router.ActivityCallback;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.widget.selector.drawable.DrawableCreator;

import app.resources.view.binding.CaptureListener;
import app.thread.TaskExecutor;

import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FileSelectActivity extends GifshowActivity implements CaptureListener {

    public static final String SUFFIX_TXT = ".txt";
    public static final String SUFFIX_LRC = ".lrc";
    public static final int CARDINALITY = 1024;
    public static final String KEY_FILE_PATH = "file_path";
    public static final int DIVIDER_MARGIN_START = 65; // 分割线的左边距
    public static final String KEY_PARAM_SELECTED_FILEPATH = "selected_file_path";

    public ImageButton mRightBtn;

    public KwaiActionBar mActionBar;

    public CustomRecyclerView mRecyclerView;

    public FileListAdapter mFileListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_file_select_activity);
        doBindView(getWindow().getDecorView());
        initView();
        // Files are queried only when result.b is true. Otherwise the list stays empty. Errors
        // from the request are dropped by the empty consumer.
        PermissionUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(result -> {
                    if (result.b) {
                        queryFiles();
                    }
                }, Functions.emptyConsumer());
    }

    @Override
    public String getUrl() {
        return "";
    }

    private void initView() {
        mActionBar.set(R.drawable.nav_btn_close_black, R.drawable.nav_btn_done_black, R.string.actionbar_title_select_lyrics);
        // The done button starts disabled, so selectFile is only reachable after a row has been
        // chosen and getSelectedFile has a non-null position.
        mRightBtn.setEnabled(false);
        mRightBtn.setOnClickListener(view -> {
            selectFile();
        });

        mFileListAdapter = new FileListAdapter();
        mRecyclerView.setAdapter(mFileListAdapter);
        // Without an item animator, the notifyItemChanged calls from the toggles redraw rows
        // without a change animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only the path is stored here. It is matched to a position later, during binding, because
        // no items exist yet.
        if (getIntent() != null && getIntent().hasExtra(KEY_PARAM_SELECTED_FILEPATH)) {
            String filePath = getIntent().getStringExtra(KEY_PARAM_SELECTED_FILEPATH);
            if (!TextUtils.isEmpty(filePath)) {
                mFileListAdapter.setSelectedFile(filePath);
            }
        }
        DividerItemDecoration divider = new DividerItemDecoration();
        divider.setEnableFirstItemTopDivider(false);
        divider.setDivider(new DrawableCreator.Builder()
                .setSolidColor(getApplicationContext().getResources().getColor(R.color.line_color5_normal))
                .setSizeHeight(getApplicationContext().getResources().getDimension(R.dimen.default_divider_size))
                .setShape(DrawableCreator.Shape.Rectangle)
                .build());
        // The 65dp start inset is converted to pixels, so dividers begin after that offset.
        divider.setInset(ViewUtil.dip2px(this, DIVIDER_MARGIN_START), 0, 0);
        mRecyclerView.addItemDecoration(divider);
    }

    private void queryFiles() {
        TipsUtils.showTips(mRecyclerView, TipsType.LOADING);
        TaskExecutor.fromCallable(() -> getFileListByMediaStore(new String[]{SUFFIX_TXT, SUFFIX_LRC}))
                .subscribe(files -> {
                    // Files are ordered by ascending priority and then by descending modification
                    // time. For example, a.lrc against b.txt gives 0 - 1 = -1, so the .lrc file
                    // comes first. For two .txt files modified at 2000 and 1000, the first returns
                    // -1, so the newer file leads.
                    Collections.sort(files, (file, file2) -> {
                        if (file == file2) {
                            return 0;
                        }

                        String name1 = file.getName();
                        String name2 = file2.getName();

                        // Every matched path ends in .txt or .lrc, so a dot is present. SQLite
                        // LIKE matches ASCII case-insensitively, so a name ending in .TXT also
                        // appears here. That suffix is not in the map and gets Integer.MAX_VALUE,
                        // so it sorts last.
                        String suffix1 = name1.substring(name1.lastIndexOf("."));
                        String suffix2 = name2.substring(name2.lastIndexOf("."));
                        int p1 = FilePriority.getPriority(suffix1);
                        int p2 = FilePriority.getPriority(suffix2);

                        if (p1 == p2) {
                            if (file.lastModified() == file2.lastModified()) {
                                return 0;
                            } else {
                                return file.lastModified() > file2.lastModified() ? -1 : 1;
                            }
                        } else {
                            // The priorities are 0, 1 or Integer.MAX_VALUE, and equal values are
                            // handled above, so this subtraction cannot overflow. For example, 0 -
                            // MAX_VALUE is -MAX_VALUE.
                            return p1 - p2;
                        }
                    });

                    // The adapter contents are fully replaced and the whole list is redrawn.
                    mFileListAdapter.clear();
                    mFileListAdapter.addAll(files);
                    mFileListAdapter.notifyDataSetChanged();

                    TipsUtils.hideTips(mRecyclerView, TipsType.LOADING);
                }, Functions.emptyConsumer());
    }

    public void doBindView(View view) {
        mRightBtn = (ImageButton) ViewBindUtils.bindWidget(view, R.id.right_btn);
        mActionBar = (KwaiActionBar) ViewBindUtils.bindWidget(view, R.id.title_root);
        mRecyclerView = (CustomRecyclerView) ViewBindUtils.bindWidget(view, R.id.recycler_view);
    }

    /**
     * Builds one selection such as "(_data LIKE '%.txt' or _data LIKE '%.lrc')" and collects the
     * _data path of every row. A null or empty suffix array returns null. queryFiles always passes
     * two suffixes, so it always gets a list.
     */
    public List<File> getFileListByMediaStore(String[] strArr) {
        List<File> fileList = null;
        if (strArr != null && strArr.length > 0) {
            String[] projection = {"_id", "mime_type", "_size", "date_modified", "_data"};
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("(");
            for (int i = 0; i < strArr.length; i++) {
                stringBuilder.append("_data");
                stringBuilder.append(" LIKE '%");
                stringBuilder.append(strArr[i]);
                stringBuilder.append("'");
                if (i != strArr.length - 1) {
                    stringBuilder.append(" or ");
                }
            }
            stringBuilder.append(")");
            List<File> files = new ArrayList();
            ContentResolver contentResolver = getContentResolver();
            Cursor fileCursor = null;
            Cursor extraCursor = null;

            try {
                // Both the external and internal volumes are queried, and their results are
                // appended in that order without removing duplicates.
                fileCursor = contentResolver.query(MediaStore.Files.getContentUri("external"), projection, stringBuilder.toString(), null, null);
                extraCursor = contentResolver.query(MediaStore.Files.getContentUri("internal"), projection, stringBuilder.toString(), null, null);

                for (Cursor cursor : new Cursor[]{fileCursor, extraCursor}) {
                    if (cursor != null) {
                        // getColumnIndexOrThrow throws if _data is missing. The catch below then
                        // returns the files gathered so far.
                        int dataPathIdx = cursor.getColumnIndexOrThrow("_data");
                        while (cursor.moveToNext()) {
                            String filePath = cursor.getString(dataPathIdx);
                            files.add(new File(filePath));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Even with this early return, the finally block still runs and closes both
                // cursors.
                return files;
            } finally {
                for (Cursor cursor : new Cursor[]{fileCursor, extraCursor}) {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }

            fileList = files;
        }
        return fileList;
    }

    private void selectFile() {
        File file = mFileListAdapter.getSelectedFile();
        Intent intent = new Intent();
        // The button enabling above guarantees a selected file, so getAbsolutePath has a non-null
        // target.
        intent.putExtra(KEY_FILE_PATH, file.getAbsolutePath());
        setResult(-1, intent);
        finish();
    }

    /**
     * Passes the previously chosen path so the matching row appears checked. The
     * slide_out_to_bottom animation is passed under the activityCloseEnterAnimation key.
     */
    public static void startActivityForCallback(GifshowActivity gifshowActivity, int requestCode, String selectedFilePath, ActivityCallback activityCallback) {
        Intent intent = new Intent(gifshowActivity, FileSelectActivity.class);
        intent.putExtra("activityCloseEnterAnimation", R.anim.slide_out_to_bottom);
        intent.putExtra(KEY_PARAM_SELECTED_FILEPATH, selectedFilePath);
        gifshowActivity.startActivityForCallback(intent, requestCode, activityCallback);
    }

    private class FileListAdapter extends RecyclerAdapter<File> {
        /**
         * The value is an index into the adapter items, and -1 means nothing is selected yet.
         */
        public int mSelectFilePosition = -1; // 选中文件的position
        /**
         * Holds a path that is waiting to be matched. It becomes null once translateSelected finds
         * it.
         */
        public String mInitSelectedFile = "";

        @Override
        public PresenterHolder onCreatePresenterHolder(ViewGroup parent, int viewType) {
            return new PresenterHolder(KwaiLayoutInflater.inflate(parent, R.layout.list_item_file), new FileItemPresenter());
        }

        public File getSelectedFile() {
            return mSelectFilePosition == -1 ? null : getItem(mSelectFilePosition);
        }

        public void setSelectedFile(String preSelectedFile) {
            mInitSelectedFile = preSelectedFile;
        }

        class FileItemPresenter extends RecyclerPresenter<File> {
            public FileItemPresenter() {}

            @Override
            public void onBind() {
                File file = getModel();
                ImageView cover = findViewById(R.id.cover);
                if (file.getName().endsWith(SUFFIX_TXT)) {
                    cover.setImageResource(R.drawable.original_selectfile_icon_txt_normal);
                } else if (file.getName().endsWith(SUFFIX_LRC)) {
                    cover.setImageResource(R.drawable.original_selectfile_icon_lrc_normal);
                }

                // The preselected path is resolved before this row's toggle state is decided, so
                // the matching row binds as checked on its first display.
                if (!TextUtils.isEmpty(mInitSelectedFile)) {
                    translateSelected();
                }
                // 文件名
                TextView fileName = findViewById(R.id.file_name);
                fileName.setText(file.getName());
                // 文件大小
                TextView fileSize = findViewById(R.id.file_size);
                fileSize.setText(formatFileSize(file.length()));
                // 文件
                TextView fileModifyTime = findViewById(R.id.file_modify_time);
                fileModifyTime.setText(formatFileModifyTime(file.lastModified()));

                // The position is captured at bind time, and the click listener below compares and
                // stores this value.
                final int position = getViewAdapterPosition();
                ToggleButton checkBox = findViewById(R.id.select_btn);
                RelativeLayout checkBoxContainer = findViewById(R.id.select_btn_touch_area);
                // The toggle ignores direct taps, so only its container changes the selection.
                checkBox.setClickable(false);
                // Rows are recycled, so the toggle is reconciled on every bind. A row that is no
                // longer selected is unchecked, and the selected row is checked.
                if (mSelectFilePosition != position && checkBox.isChecked()) {
                    checkBox.setChecked(false);
                } else if (mSelectFilePosition != -1 && mSelectFilePosition == position) {
                    checkBox.setChecked(true);
                }

                // Moves the selection to this row. notifyItemChanged rebinds the old row, which
                // then unchecks. This toggle is checked directly. Tapping the row that is already
                // selected does nothing, so a choice can be changed but not cleared.
                checkBoxContainer.setOnClickListener(view -> {
                    int oldSelectFilePosition = mSelectFilePosition;
                    mSelectFilePosition = position;

                    if (oldSelectFilePosition != position) {
                        notifyItemChanged(oldSelectFilePosition);
                        checkBox.setChecked(true);
                        mRightBtn.setEnabled(true);
                    }
                });

                // Tapping the row body opens the file in another app as text/plain instead of
                // selecting it.
                getView().setOnClickListener(view -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory("android.intent.category.LV1");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(SafetyUriCalls.getUriFromFile(file), "text/plain");
                    FileSelectActivity.this.startActivity(intent);
                });
            }

            private void translateSelected() {
                // The first match wins. Setting mInitSelectedFile to null means later items can no
                // longer equal it.
                for (int index = 0; index < FileListAdapter.this.getItemCount(); index++) {
                    File record = FileListAdapter.this.getItem(index);
                    if (record != null && record.getAbsolutePath().equals(mInitSelectedFile)) {
                        mSelectFilePosition = index;
                        mInitSelectedFile = null;
                        mRightBtn.setEnabled(true);
                    }
                }
            }

            /**
             * Divides by 1024 until the quotient reaches zero, and uses the count of divisions as
             * the SizeUnit index. For example, 500 gives "500B" and 1536 gives one division, so it
             * gives "1.50KB". A size of 1024^5 or more needs five divisions, which goes past TB,
             * so it returns "".
             */
            private String formatFileSize(long size) {
                double d = (double) size;
                int i = 0;
                long j = size;
                while (true) {
                    long j2 = j / 1024;
                    if (j2 > 0) {
                        d /= 1024.0d;
                        i++;
                        j = j2;
                    } else if (i >= SizeUnit.values().length) {
                        return "";
                    } else {
                        SizeUnit unit = SizeUnit.values()[i];
                        StringBuilder stringBuilder = new StringBuilder();
                        if (size < 1024) {
                            stringBuilder.append(String.valueOf(size));
                        } else {
                            // Locale.US keeps a dot as the decimal separator whatever the device
                            // locale is.
                            stringBuilder.append(new Formatter(Locale.US).format("%.2f", Double.valueOf(d)).toString());
                        }
                        stringBuilder.append(unit.getUnit());
                        return stringBuilder.toString();
                    }
                }
            }

            private String formatFileModifyTime(long time) {
                // The pattern follows the device's 24-hour setting, and both patterns use the
                // app's current locale.
                if (DateFormat.is24HourFormat(getContext())) {
                    return new SimpleDateFormat("yyyy/MM/dd HH:mm", MultiLanguageUtil.getCurKwaiLocale()).format(time);
                } else {
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(time);
                    return new SimpleDateFormat("yyyy-MM-dd hh:mm a", MultiLanguageUtil.getCurKwaiLocale()).format(time);
                }
            }
        }
    }

    /**
     * Each ordinal equals the number of times a size was divided by 1024, from B at 0 to TB at 4.
     */
    private enum SizeUnit {
        B("B"),
        KB("KB"),
        MB("MB"),
        GB("GB"),
        TB("TB");

        public String mUnit;

        private SizeUnit(String str) {
            mUnit = str;
        }

        public String getUnit() {
            return mUnit;
        }

    }

    /**
     * Maps a file suffix to a sort rank, where a lower rank sorts first, so .lrc files come before
     * .txt files.
     */
    private enum FilePriority {
        LRC(0, SUFFIX_LRC),
        TXT(1, SUFFIX_TXT);

        public int mPriority;
        public String mSuffix;

        /**
         * The map is declared before the static block. Static initializers run in textual order,
         * so the map exists when the block fills it.
         */
        public static Map<String, FilePriority> mPriorityMap = new HashMap<>();

        private FilePriority(int i, String suffix) {
            mPriority = i;
            mSuffix = suffix;
        }

        public static int getPriority(String suffix) {
            if (mPriorityMap.containsKey(suffix)) {
                return mPriorityMap.get(suffix).mPriority;
            }
            // An unknown suffix ranks after both known ones.
            return Integer.MAX_VALUE;
        }

        static {
            FilePriority[] filePriorities = FilePriority.values();
            for (FilePriority filePriority : filePriorities) {
                mPriorityMap.put(filePriority.mSuffix, filePriority);
            }
        }
    }
}
