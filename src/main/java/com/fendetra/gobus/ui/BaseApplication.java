/*
 * Records the application instance in a static field and, on creation, binds the location service
 * so it starts with the app. A static helper configures the shared ImageLoader singleton.
 */
package com.fendetra.gobus.ui;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fendetra.gobus.service.LocationService_;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class BaseApplication extends Application {
	
	public static BaseApplication mApp = null;
	
	@Override
	public void onCreate() {
		super.onCreate();
		mApp = this;
		
		//启动定位服务
		Intent tInt = new Intent(mApp,LocationService_.class);
        // BIND_AUTO_CREATE creates the service if needed and keeps it while bound; mConn is a
        // field initializer, so it is already set when this runs.
        bindService(tInt, mConn, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Both callbacks are empty, so the binder is never used.
	 */
	ServiceConnection mConn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
		}
		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};

	/**
	 * Must run before images load through ImageLoader. Worked limits: a disk cache of 50*1024*1024
	 * = 52428800 bytes and 100 files, 4 threads at NORM_PRIORITY-2 = 3, 10000 ms connect and
	 * 600000 ms read timeouts, newest tasks first.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
			.threadPoolSize(4)
			.threadPriority(Thread.NORM_PRIORITY - 2)
			.denyCacheImageMultipleSizesInMemory()
			.discCacheSize(50 * 1024 * 1024) 		// 50Mb
			.discCacheFileCount(100)
			.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
			.discCacheFileNameGenerator(new Md5FileNameGenerator())
			.imageDownloader(new BaseImageDownloader(context,10000,600000))
			.tasksProcessingOrder(QueueProcessingType.LIFO)
			.build();

        ImageLoader.getInstance().init(config);
	}

	public static BaseApplication getInstance() {
		return mApp;
	}
}
