/*
 * Compares the server's version number with the installed version code. When the server's number
 * is higher, it walks the user through a notice dialog, a progress dialog and a background
 * download of the package, then opens the system installer on the file. versionUpdata, filled by
 * checkUpdate, carries the download URL to the download thread. The thread passes progress and
 * completion back through mHandler, and only the handler touches the dialog views. cancelUpdate,
 * set from the cancel button, stops the download loop between chunks.
 */
package com.zxy.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.utils.RequestApi;
import com.zxy.utils.SystemUtils;
import com.zxy.utils.T;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 版本更新：取服务器版本号，比当前版本新时提示更新，下载安装包后交给系统安装
 */
public class UpdateManager {
	/** 下载中 */
	private static final int DOWNLOAD = 1;
	/** 下载结束 */
	private static final int DOWNLOAD_FINISH = 2;
	private Context mContext;
	private String url = "http://football.example/api/vers/t_version";
	private Map<String, String> map = new HashMap<String, String>();
	/**
	 * Parsed server reply. It is set before showNoticeDialog can run, and downloadApkThread reads
	 * the download URL from it.
	 */
	private VersionUpdata versionUpdata;
	/** 下载的安装包 */
	private File apkFile;
	/** 下载进度(百分比) */
	private int progress;
	/** 是否取消下载 */
	private boolean cancelUpdate = false;
	private ProgressBar mProgress;
	private TextView tv_baifen;
	private Dialog mDownloadDialog;

	/**
	 * Bound to the looper of the thread that constructs the UpdateManager, so progress updates and
	 * the install step run there rather than on the download thread. mProgress and tv_baifen must
	 * exist before the first message, which showDownloadDialog ensures by inflating them before
	 * starting the thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWNLOAD:
				mProgress.setProgress(progress);
				tv_baifen.setText(progress + "%");
				break;
			case DOWNLOAD_FINISH:
				mDownloadDialog.dismiss();
				installApk();
				break;
			default:
				break;
			}
		}
	};

	public UpdateManager(Context context) {
		this.mContext = context;
	}

	/**
	 * 检查软件更新
	 */
	public void checkUpdate() {
		RequestApi request = new RequestApi();
		request.getData(url, mContext, map, new NetWorkInterface() {

			@Override
			public void Result(String resultSucc) {
				try {
					versionUpdata = JSON.parseObject(resultSucc, VersionUpdata.class);
					// Only a strictly higher number offers the update, and an equal number shows
					// the no-update toast. A reply that fails to parse ends in the catch and shows
					// nothing.
					if (versionUpdata.getNum() > SystemUtils.getVersionCode(mContext)) {
						showNoticeDialog();
					} else {
						T.showShort(mContext, mContext.getString(R.string.soft_update_no));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Request failures are ignored, so the user sees no message when the check fails.
			@Override
			public void Error(String requestError) {
			}
		});
	}

	/**
	 * 提示有新版本
	 */
	private void showNoticeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(R.string.soft_update_title);
		builder.setMessage(R.string.soft_update_info);
		builder.setPositiveButton(R.string.soft_update_updatebtn, new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				showDownloadDialog();
			}
		});
		builder.setNegativeButton(R.string.soft_update_later, new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * 下载进度框，开始下载
	 */
	private void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(R.string.soft_updating);
		View v = LayoutInflater.from(mContext).inflate(R.layout.softupdate_progress, null);
		mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
		tv_baifen = (TextView) v.findViewById(R.id.tv_baifen);
		builder.setView(v);
		builder.setNegativeButton(R.string.soft_update_cancel, new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The download loop reads this flag between chunks, so the download stops before
				// its next read.
				cancelUpdate = true;
			}
		});
		mDownloadDialog = builder.create();
		mDownloadDialog.show();
		// Started only after the dialog views are assigned, since the first DOWNLOAD message
		// updates them.
		new downloadApkThread().start();
	}

	private class downloadApkThread extends Thread {
		@Override
		public void run() {
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(versionUpdata.getDownloadUrl())
						.openConnection();
				conn.connect();
				int length = conn.getContentLength();
				InputStream is = conn.getInputStream();
				// Written to the app's external files directory under a fixed name, so each
				// download replaces the previous package.
				apkFile = new File(mContext.getExternalFilesDir(null), "football.apk");
				FileOutputStream fos = new FileOutputStream(apkFile);
				int count = 0;
				byte buf[] = new byte[1024];
				int numread;
				// Reads 1024 bytes at a time. A cancel takes effect before the next read, which
				// leaves a partial file and sends no DOWNLOAD_FINISH, so nothing is installed.
				while (!cancelUpdate && (numread = is.read(buf)) > 0) {
					count += numread;
					// Percentage of the Content-Length: 512000 of 1024000 bytes gives 0.5 * 100 =
					// 50. A message goes out for every chunk, even when the percentage hasn't
					// changed.
					progress = (int) (((float) count / length) * 100);
					mHandler.sendEmptyMessage(DOWNLOAD);
					fos.write(buf, 0, numread);
				}
				fos.close();
				is.close();
				if (!cancelUpdate) {
					mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 安装下载的APK
	 */
	private void installApk() {
		Intent i = new Intent(Intent.ACTION_VIEW);
		// Required when starting an activity from a Context that may not be an Activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// "application/vnd.android.package-archive" is the MIME type the system package installer
		// handles.
		i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		mContext.startActivity(i);
	}
}
