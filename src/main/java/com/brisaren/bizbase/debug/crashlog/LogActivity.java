/*
 * Debug screen that lists crash log files, one row per file, in the reverse of the order
 * CrashLogs.listCrashFiles returns them. initContent first binds an empty LogListAdapter to the
 * list and then fills it with the reversed paths. getView binds each row lazily: it derives a
 * timestamp from the file name and fetches the stack trace through CrashLogs.stackTraceOf.
 */
package com.brisaren.bizbase.debug.crashlog;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brisaren.base.device.NumberUtils;
import com.brisaren.base.image.CrashLogs;
import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.commonlib.application.BaseApplication;
import com.brisaren.bizbase.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 日志页面
 */
public class LogActivity extends RBaseHeaderActivity implements View.OnClickListener {

    /**
     * Starts this screen from any Context; the Intent carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LogActivity.class);
        context.startActivity(intent);
    }

    /**
     * Supplies the layout resource that holds the view with id list, which initContent looks up.
     */
    @Override
    public int initTransitionAnim() {
        return R.layout.biz_activity_debug_showlog;
    }

    @Override
    public void initData() {

    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void initContent() {
        ListView listView = (ListView) findViewById(R.id.list);
        // Resource 0 is never inflated, because the overridden getView builds every row itself.
        LogListAdapter adapter = new LogListAdapter(this, 0);
        listView.setAdapter(adapter);
        ArrayList<String> logs = CrashLogs.listCrashFiles(BaseApplication.getInstance());
        ArrayList<String> result = new ArrayList<String>();
        // 倒序显示，最新的日志在前
        for (int i = 0; i < logs.size(); i++) {
            // Worked example: for logs [a, b, c], i=0 takes index 2, so result becomes [c, b, a].
            result.add(logs.get(logs.size() - i - 1));
        }
        // The adapter is already attached, so each add notifies the ListView to redraw.
        adapter.setLogs(result);
    }

    @Override
    public void initContext(Context pContext) {
        setTitle("查看崩溃日志");
    }

    /**
     * Adapter over file paths; each bind re-reads its file, and only the row's view references are
     * cached.
     */
    private class LogListAdapter extends ArrayAdapter<String> {

        public LogListAdapter(Context context, int resource) {
            super(context, resource);
        }

        /**
         * Appends after any existing items, so a second call would list every path twice;
         * synchronized only serializes callers of this method.
         */
        public synchronized void setLogs(ArrayList<String> paths) {
            for (String path : paths) {
                add(path);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // Inflates once per new row and stores both TextViews in the tag, so recycled rows
            // skip findViewById.
            if (convertView == null) {
                convertView = View.inflate(activityContext, R.layout.biz_list_item_crash_log_adapter, null);
                holder = new ViewHolder();
                holder.timeView = (TextView) convertView.findViewById(R.id.time);
                holder.contentView = (TextView) convertView.findViewById(R.id.content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String logPath = getItem(position);
            File logFile = new File(logPath);
            // A path whose file no longer exists still gets a row, but both texts are blanked.
            if (logFile.exists()) {
                String time = "";
                // 文件名中 "_tag_up" 前面的部分是时间戳
                if (logPath.contains("_tag_up")) {
                    try {
                        // Example: "/logs/123_tag_up.txt" gives prefix "/logs/123", then "123"
                        // after the last separator, which is parsed as milliseconds and formatted.
                        time = logPath.substring(0, logPath.indexOf("_tag_up"));
                        time = time.substring(time.lastIndexOf(File.separator) + 1, time.length());
                        // contains() guarantees indexOf is not negative; if parsing throws
                        // NumberFormatException, time keeps the raw prefix and that text is shown.
                        long timeLong = NumberUtils.parseLong(time);
                        Date date = new Date(timeLong);
                        // The pattern keeps milliseconds, so two logs written in the same second
                        // still show different times.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
                        time = format.format(date);
                    } catch (StringIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Every branch writes both views, so a recycled row never keeps the previous
                // file's text.
                if (!TextUtils.isEmpty(time)) {
                    holder.timeView.setText(time);
                } else {
                    holder.timeView.setText("");
                }
                // The stack trace is fetched from the file on every bind, on the thread calling
                // getView.
                String content = CrashLogs.stackTraceOf(logFile);
                if (!TextUtils.isEmpty(content)) {
                    holder.contentView.setText(content);
                } else {
                    holder.contentView.setText("");
                }
            } else {
                holder.timeView.setText("");
                holder.contentView.setText("");
            }
            return convertView;
        }

        class ViewHolder {
            public TextView timeView;
            public TextView contentView;
        }
    }
}
