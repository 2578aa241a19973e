/*
 * Runs the FTP sharing server in the background while AppConfig.serverRunning is set, and stops
 * itself at once otherwise. On creation it registers a receiver for its stop action and for Wi-Fi,
 * connectivity and shutdown broadcasts. It then posts an ongoing notification with the address and
 * login, starts an FtpAcceptThread, and sets a repeating alarm that sends this service a start
 * request every second. Each onStart checks the flag again, and once sharing is off it cancels the
 * alarm and stops. onDestroy unregisters, cancels, closes the socket, removes the notification and
 * saves the flag as false.
 */
package com.evrarel.eshare;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.IBinder;
import android.widget.RemoteViews;

import java.net.ServerSocket;
import java.util.ArrayList;

public class ServerService extends Service {
	public static NotificationManager notificationManager;
	Notification notification;
    PendingIntent alarmIntent;
    
	ArrayList clients;
	/**
	 * Closed and cleared by stopServer; if it is still null there, the resulting exception is only
	 * logged.
	 */
	ServerSocket serverSocket;
	/**
	 * Set before the server starts, so its first log entries reach the screen; it stays null when
	 * the service stopped itself at once.
	 */
	public static ServerService instance = null;
	
	private final Binder binder = new ServerBinder(this);
	
    /**
     * One id is used both for posting and for cancelling, so each update replaces the same
     * notification.
     */
    int notifyId = 88;
    /**
     * The notification tap sends this action, and the receiver registered in onCreate listens for
     * it.
     */
    String stopAction = "stopFTPShare";
    String ipAddress = null;
    static String passiveReplyPrefix;
    
	/**
	 * Request code 0 and no flags, so every call yields a PendingIntent that matches the previous
	 * one.
	 */
	private PendingIntent createStopIntent(Context context) {
		Intent i = new Intent();
		i.setAction(stopAction); // 接收到这个setAction, 则发出订阅了此广播的消息  
		return PendingIntent.getBroadcast(context, 0, i, 0);
	}
	
	public final static ServerService getInstance() {
		return instance;
	}
    
    final void updateNotification() {
		if (AppConfig.isWifiConnected(ServerService.this)) {
			ipAddress = AppConfig.getLocalIp();
			if (ipAddress == null) {
				notification.contentView.setTextViewText(R.id.title, getString(R.string.nowifi));
				notification.contentView.setTextViewText(R.id.text, "");
			}
			else {
	 			notification.contentView.setTextViewText(R.id.title, AppConfig.concat("\nftp://",ipAddress, ":6262"));
				notification.contentView.setTextViewText(R.id.text, (AppConfig.authEnabled ? 
						getString(R.string.uandp, AppConfig.username, AppConfig.password) :
							getString(R.string.noauth)));
			}
		}
		else {
			notification.contentView.setTextViewText(R.id.title, getString(R.string.nowifi));
			notification.contentView.setTextViewText(R.id.text, "");
		}
		notificationManager.notify(notifyId, notification);
        
    }
    
	private BroadcastReceiver receiver = new ServerEventReceiver(this);
    
    
    /**
     * Fires at once and then every 1000 ms with RTC_WAKEUP; each firing sends a start request that
     * lands in onStart.
     */
    private void scheduleAlarm() {

        //使用AlarmManager定时器 启动定时运行的service
        Intent intent = new Intent(ServerService.this, ServerService.class);

        alarmIntent = PendingIntent.getService(ServerService.this, 0, intent, 0);
        AlarmManager am =
                (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                1000, alarmIntent);  //定时器循环执行自身的启动信息


    }
    
    /**
     * Called both from onStart once sharing is off and from onDestroy.
     */
    private void cancelAlarm() {

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Matches the alarm because getService gets the same intent and request code 0, also in an
        // instance that the alarm started after sharing was turned off and that never scheduled it.
        alarmManager.cancel(PendingIntent.getService(ServerService.this, 0,
                new Intent(ServerService.this, ServerService.class), 0));

    }
    
    /**
     * Logs the shared path and starts the accepting thread, giving it this service.
     */
    void startServer() {
		AppConfig.appendLog("Server start:" + ShareController.sharePath);
		FtpAcceptThread acceptThread = new FtpAcceptThread(this);
		acceptThread.start();
    }
    
    void stopServer() {
    	try {
			serverSocket.close();
			serverSocket = null;
			AppConfig.appendLog("Server stop");
    	} catch (Exception e) {
			AppConfig.appendLog("stop server error:" + e);
    	}
    }
    
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
	
	// Service creation
	@Override
	public void onCreate() {
		AppConfig.appendLog("onCreate");
		// serverRunning comes from saved settings if nothing has loaded them in this process yet,
		// and the check below depends on it.
		if (AppConfig.settingsNotLoaded) {
			AppConfig.loadSettings(ServerService.this);
		}
		
		// With sharing off, the service stops before registering anything; onDestroy's catch-all
		// then absorbs failures from the parts that were never set up.
		if (!AppConfig.serverRunning) {
			this.stopSelf();
			return;
		}else{

			AppConfig.appendLog("onCreate 2");
			
			clients = new ArrayList();
			notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

			// Register intent receiver
			IntentFilter filter = new IntentFilter(stopAction);
			filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			filter.addAction(Intent.ACTION_SHUTDOWN);
			registerReceiver(receiver, filter); // 此处开始订阅广播并处理消息

			// Create notification
			notification = new Notification(R.drawable.eshare_down, 
											getString(R.string.howto, ""),
											System.currentTimeMillis());
			notification.contentView = new RemoteViews(getPackageName(), R.layout.eshare_nbar);
			// Tapping the notification sends the stop broadcast instead of opening a screen.
			notification.contentIntent = createStopIntent(ServerService.this);
			
			// Led flashing
			notification.ledARGB = 0xff00ff00;
			// Green LED, 300 ms on and 1000 ms off; FLAG_SHOW_LIGHTS turns the LED on, and
			// FLAG_ONGOING_EVENT keeps the notification from being cleared.
			notification.ledOnMS = 300;
			notification.ledOffMS = 1000;
			notification.flags |= Notification.FLAG_SHOW_LIGHTS;
			notification.flags |= Notification.FLAG_ONGOING_EVENT;
			
			instance = this;
			// Start server
			try {
				// A failure in either step is only logged, and the alarm below is still scheduled.
				updateNotification();
				startServer();	
			} catch (Exception e) {
				AppConfig.appendLog("start server error:" + e);
			}
			scheduleAlarm();
			
		}
		
	}

   
	@Override
	public void onDestroy() {
		// All steps share one try block, so if one throws, the later ones, including clearing and
		// saving serverRunning, are skipped.
		try {
			unregisterReceiver(receiver);
			cancelAlarm();
			stopServer();
			notificationManager.cancel(notifyId);
			
			// Persisted so that a later onCreate or onStart sees sharing off and stops at once.
			AppConfig.serverRunning = false;
			AppConfig.saveSettings(this);	
		} catch (Exception e) {}
		
		super.onDestroy();
	}

    /**
     * Runs for every start request, including the alarm's once-a-second ones; while sharing is on
     * it does nothing more.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

        if (!AppConfig.serverRunning) {
            //服务没有运行 结束定时器
			AppConfig.appendLog("onStart return;");
            cancelAlarm();
            this.stopSelf();
        }
    }
	
}
