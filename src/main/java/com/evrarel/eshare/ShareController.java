/*
 * Drives the main sharing screen. init binds the layout's views and listeners from saved AppConfig
 * settings, handleClick starts or stops ServerService, and refreshStatus builds the tip text from
 * the server and Wi‑Fi state. Settings live in static AppConfig fields that the listener classes
 * also write, and the static sharePath and statusText are shared with them. refreshStatus posts
 * MSG_REFRESH, and handleMessage answers that code by copying statusText into tipView. Start and
 * stop swap the form areas for the log and status areas through two animation listeners, and the
 * receiver registered in onResume must be unregistered in onPause.
 */
package com.evrarel.eshare;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.evrarel.eframe.DoMoSwitcher;
import com.evrarel.eframe.FrameController;
import com.evrarel.eframe.MenuBar;
import com.evrarel.sdk.SdkInitializer;
import com.evrarel.ui.HeaderBar;

import java.security.SecureRandom;

public class ShareController extends FrameController{

	//消息编号
	static final int MSG_MENU_HIDE = 0;
	static final int MSG_MENU_SHOW = 1;
	static final int MSG_MENU_SHOWED = 2;
	/**
	 * Codes 3 to 6 are posted by WifiStateReceiver for the Wi‑Fi state broadcasts and only change
	 * wifiStatusView's text and colour.
	 */
	static final int MSG_WIFI_ENABLED = 3;
	static final int MSG_WIFI_DISABLED = 4;
	static final int MSG_WIFI_ONCHANGE_ON = 5;
	static final int MSG_WIFI_ONCHANGE_OFF = 6;
	/**
	 * Posted at the end of every refreshStatus call; handleMessage then shows statusText in
	 * tipView.
	 */
	static final int MSG_REFRESH = 7;
	
	//控件分组
	Button shareButton;//开始按钮
    Button wifiButton;//wifi设置按钮
    Button randomButton;//随机设置用户名密码
    Button helpButton;//显示帮助
    TextView tipView;//提示信息
    TextView wifiStatusView;//wifi状态显示
    TextView folderAddressView;//共享目录文字
    TextView connectionCountView;//连接数
    TableLayout authForm;//认证表单
    DoMoSwitcher authSwitcher;//用户名密码验证开关
    RadioGroup folderRadio;//文件夹选择
    FrameLayout bottomMenu;//菜单
    ImageButton folderChangeButton;//改变浏览的文件夹
    EditText usernameEdit;//用户名
    EditText passwordEdit;//密码
    EditText logEdit;//日志输出框
    
    LinearLayout folderArea;
    LinearLayout authArea;
    LinearLayout statusArea;
    LinearLayout logArea;
    LinearLayout helpArea;
    
    ImageView signalIcon;
    ScrollView homeScroll;
    
    //内部变量
    //当前是否允许启用分享
    private boolean canShare  = false;
    //本机ip地址
    String ipAddress = null;
    String ipCache = "";
    //当前状态文字的内容
    static String statusText = "";
    //共享目录
    static String sharePath = AppConfig.defaultPath;
    
	//显示区域时的动画
    Animation growAnim;
    //区域消失时的动画
    Animation disappearAnim;
    
    WifiManager wifiManager;//无线开关
    /**
     * Read from a string resource in init and used both in the receiver's filter and in
     * WifiStateReceiver's action check, so the two always match.
     */
    String wifiStateAction;//无线状态变化action
    
    Cursor cursor;
    //唤醒锁
    PowerManager.WakeLock wakeLock;
    //侦听系统变化的广播接收器
    private BroadcastReceiver stateReceiver = new WifiStateReceiver(this);
	
    //开始启动分享
	public void startShare(){
		// A partial wake lock is held for as long as sharing runs and is released in stopShare, or
		// in onDestroy, after which the next screen's onResume takes it again.
		acquireWakeLock();
		// Shows the log gathered so far before ShareStartAnimListener reveals the log area.
		logEdit.setText(AppConfig.logBuffer);
		// With auth on, blank or whitespace-only fields get random credentials, 3 characters for
		// the user name and 8 for the password, so neither stored value is empty; the trimmed text
		// is then saved.
		if(AppConfig.authEnabled == true){
			//获取用户名密码
			if(isEmpty(usernameEdit)==true){
				usernameEdit.setText(randomString(3));
			}
			AppConfig.username = readText(usernameEdit);
			if(isEmpty(passwordEdit)==true){
				passwordEdit.setText(randomString(8));
			}
			AppConfig.password = readText(passwordEdit);
			AppConfig.saveSettings(activity);
		}
		//启动服务
    	activity.startService(new Intent(activity, ServerService.class)); 
		shareButton.setText(R.string.share_stop);
		shareButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.eshare_stop, 0, 0);
		tipView.setText(R.string.starting);
		// The listener is set on the shared disappearAnim before both areas start it, and
		// stopShare later replaces it with its own listener; when the fade ends,
		// ShareStartAnimListener brings in the log and status areas.
		disappearAnim.setAnimationListener(new ShareStartAnimListener(this));
        authArea.startAnimation(disappearAnim);
        folderArea.startAnimation(disappearAnim);
	}
	
	//停止分享，切换视图。
	public void stopShare(){
		AppConfig.log("stopShare");
		releaseWakeLock();
		activity.stopService(new Intent(activity, ServerService.class));
		shareButton.setText(R.string.share_start);
		shareButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.eshare_start, 0, 0);
		// ShareStopAnimListener replaces the start listener on the shared animation and restores
		// the auth and folder areas once the log and status areas have faded.
		disappearAnim.setAnimationListener(new ShareStopAnimListener(this));
        logArea.startAnimation(disappearAnim);
        statusArea.startAnimation(disappearAnim);
	}
	
	//刷新显示状态
	final void refreshStatus(){
		// Sets statusText and canShare in four cases, and sets the signal icon only while the
		// server runs; canShare is true only when Wi‑Fi is connected and getLocalIp returns an
		// address.
		if(AppConfig.serverRunning==true){//服务运行状态是否启动
			if(AppConfig.isWifiConnected(activity)){//wifi是否链接
				//获取ip地址
				ipAddress = AppConfig.getLocalIp();
				if(ipAddress==null){//无服务
					statusText = activity.getString(R.string.nowifi);
					signalIcon.setImageResource(R.drawable.signal_off);
					canShare = false;
				}else{//本地服务器已连接
					if(AppConfig.authEnabled){
						statusText = activity.getString(R.string.howtoopen,
								AppConfig.concat("ftp://", ipAddress,":6262"),
				                AppConfig.username,
				                AppConfig.password);
					}else{
						statusText = AppConfig.concat("ftp://", ipAddress,":6262");
					}
		            
					signalIcon.setImageResource(R.drawable.signal);
					canShare = true;
				}
			}else{//无服务
				statusText = activity.getString(R.string.nowifi);
				signalIcon.setImageResource(R.drawable.signal_off);
				canShare = false;
			}
		}else{//尚未启动服务
			// While the server is stopped the signal icon is left as it was, and a found address
			// only means sharing may start.
			if(AppConfig.isWifiConnected(activity)){//wifi是否链接
				//获取ip地址
				ipAddress = AppConfig.getLocalIp();
				if(ipAddress==null){//无服务
					statusText = activity.getString(R.string.nowifi);
					canShare = false;
				}else{
					statusText = activity.getString(R.string.howtostart);
					canShare = true;
				}
			}else{//无服务
				statusText = activity.getString(R.string.nowifi);
				canShare = false;
			}
		}
		// Posted from every branch, so the tip always shows the newest statusText.
		postMessage(MSG_REFRESH);
	}
	
	//构造函数
	public ShareController(Activity activity){
		super(activity);
	}
	
	/**
	 * 用户名及密码生成以及控制函数
	 */
	
	//返回用户输入框是否为空
	private boolean isEmpty(EditText edit) {  
		// Whitespace-only input counts as empty, for example "  " trims to length 0.
		String text = edit.getText().toString();  
		return (text.trim().length() == 0);
	}
	
	//返回随机字母数字串
	private final String randomString(int length){
		final String dict = "0123456789abcdefghijklmnopqrstuvwxyz";
		StringBuffer sb = new StringBuffer(dict);
		StringBuffer res = new StringBuffer();
		SecureRandom r = new SecureRandom();
		int base = sb.length();
		for(int i=0;i<length;i++){
			// Each character is drawn uniformly from the 36 characters in dict by SecureRandom, so
			// length 3 gives a string such as "k7q".
			res.append(sb.charAt(r.nextInt(base)));
		}
		return res.toString();
	}
	
	//读出文件框的用户输入文字
	private String readText(EditText edit) { 
		String text = edit.getText().toString(); 
		return text.trim(); 
	} 
	
	//获取唤醒锁
    private void acquireWakeLock() {
      // The null check means repeated calls, such as startShare followed by onResume, take only
      // one lock; releaseWakeLock clears the field so the next call creates a new lock.
      if (wakeLock == null) {
        AppConfig.log("Acquiring wake lock");
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // The class's canonical name is the lock's tag; a partial wake lock keeps the CPU running
        // while the screen may turn off.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass()
            .getCanonicalName());
          wakeLock.acquire();
      }
    }
    
    //释放唤醒锁
    private void releaseWakeLock() {
      // Only a lock that is currently held is released and cleared, so stopShare and onDestroy can
      // both call this.
      if (wakeLock != null && wakeLock.isHeld()) {
        wakeLock.release();
        wakeLock = null;
      }
    }

	@Override
	public void init() {
		AppConfig.log(" init ");
		
        useFolderCheckbox = true;
        alwaysLargeIcons = false;
        allowNewFolder = false;
        
        menuIconRes = R.drawable.eshare_down;
        titleRes = R.string.app_name;
        menuEnabled = true;
        
		activity.setContentView(R.layout.eshare_main);
		attachMenuEvents();
		menuBar = new MenuBar(activity);
		
		// Settings load before any view reads them, because the edits, the auth switch and the
		// folder radio below are all set up from AppConfig.
		AppConfig.loadSettings(activity);
		
		homeScroll = (ScrollView)activity.findViewById(R.id.home_scrollview);
		
		folderArea = (LinearLayout)activity.findViewById(R.id.eshare_area_folder);
		authArea = (LinearLayout)activity.findViewById(R.id.eshare_area_auth);
		statusArea = (LinearLayout)activity.findViewById(R.id.eshare_area_status);
		logArea = (LinearLayout)activity.findViewById(R.id.eshare_area_log);
		helpArea = (LinearLayout)activity.findViewById(R.id.eshare_area_help);
		
		wifiManager = (WifiManager)activity.getSystemService(Context.WIFI_SERVICE);
		wifiStateAction = activity.getString(R.string.WIFI_STATE_CHANGED);
		
		wifiButton = (Button)activity.findViewById(R.id.main_wifi_button_menu);
		wifiButton.setOnClickListener(this);
		
		shareButton = (Button)activity.findViewById(R.id.main_share_button_menu);
		shareButton.setOnClickListener(this);
		
		wifiStatusView = (TextView)activity.findViewById(R.id.main_wifi_status);
		
		folderAddressView = (TextView)activity.findViewById(R.id.folder_address);
		
		tipView = (TextView)activity.findViewById(R.id.eshare_tip);
		
		logEdit = (EditText)activity.findViewById(R.id.eshare_log_edittext);
		
		connectionCountView = (TextView)activity.findViewById(R.id.eshare_cons_number);
		
		signalIcon = (ImageView)activity.findViewById(R.id.eshare_signal);
		
		helpButton = (Button)activity.findViewById(R.id.eshare_help_button);
		helpButton.setOnClickListener(this);
		
		folderChangeButton = (ImageButton)activity.findViewById(R.id.share_folder_change);
		folderChangeButton.setOnClickListener(this);
		
		authForm = (TableLayout)activity.findViewById(R.id.share_auth_form);
		usernameEdit = (EditText)activity.findViewById(R.id.eshare_username_edittext);
		passwordEdit = (EditText)activity.findViewById(R.id.eshare_password_edittext);
		usernameEdit.setText(AppConfig.username);
		passwordEdit.setText(AppConfig.password);
		randomButton = (Button)activity.findViewById(R.id.eshare_random_button);
		randomButton.setOnClickListener(this);
		
		authSwitcher = (DoMoSwitcher)activity.findViewById(R.id.share_auth_switcher);
		authSwitcher.setOnSwitcherChangeListener(new AuthSwitchListener(this));
		authSwitcher.setSwitch(AppConfig.authEnabled);
		// Set directly here as well, so the form matches the saved flag without depending on the
		// switch listener.
		authForm.setVisibility(AppConfig.authEnabled?View.VISIBLE:View.GONE);
		
		folderRadio = (RadioGroup)activity.findViewById(R.id.share_folder_radio);
		folderRadio.setOnCheckedChangeListener(new FolderRadioListener(this));
		// check() is called after the listener is attached, so a change of selection runs
		// FolderRadioListener, which sets sharePath and the folder label.
		folderRadio.check(AppConfig.useCardStorage?R.id.radio_sdcard:R.id.radio_folder);
		bottomMenu = (FrameLayout)activity.findViewById(R.id.main_bottom_menu);
		
		growAnim = AnimationUtils.loadAnimation(activity, R.anim.grow_from_top);
		disappearAnim = AnimationUtils.loadAnimation(activity, R.anim.dis_to_top);
		
		// Both animations are set to 500 ms whatever their resources specify.
		growAnim.setDuration(500);
		disappearAnim.setDuration(500);
		
		// Only growAnim carries ShareButtonAnimListener, and its listener is never replaced, so
		// the share button becomes clickable again when the revealed areas finish growing.
		growAnim.setAnimationListener(new ShareButtonAnimListener(this));
		new HeaderBar(activity,activity.findViewById(R.id.header_title_bar)).init();
		SdkInitializer.init(activity, "YOUR_APP_ID");

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A missing intent or path extra leaves the folder unchanged; a returned path becomes both
		// the live sharePath and the saved savePath. requestCode is not checked, and the only
		// request started here is the folder picker with code 0.
		if(data!=null){
			String path = data.getStringExtra("path");
			if(path!=null){
				sharePath = path;
				folderAddressView.setText(sharePath);
				AppConfig.savePath = sharePath;
				AppConfig.saveSettings(activity);
			}
		}
	}

	@Override
	public void showHelp() {
		Intent i = new Intent(activity,HelpActivity.class);
		// HelpActivity receives the resource id of the help text array, not the strings
		// themselves.
		i.putExtra("help_id", R.array.help_content);
		activity.startActivity(i);
	}

	@Override
	public void onAction(String id) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void handleClick(View view) {
		if(view == wifiButton){
			// Toggles Wi‑Fi; the resulting state broadcasts reach WifiStateReceiver, which updates
			// wifiStatusView.
			wifiManager.setWifiEnabled(!wifiManager.isWifiEnabled());
		}else if(view == shareButton){
			// The button stays disabled until growAnim ends, or is enabled again at once when
			// sharing cannot start, so repeated taps are ignored during a transition.
			shareButton.setClickable(false);
			// serverRunning is flipped and saved before the start or stop, so onResume rebuilds
			// the matching layout from the saved flag.
			if(AppConfig.serverRunning==true){
				AppConfig.serverRunning = false;
				AppConfig.saveSettings(activity);
				stopShare();
			}else{
				if(canShare==true){
					AppConfig.serverRunning = true;
					AppConfig.saveSettings(activity);
					startShare();
				}else{
					// Without a usable Wi‑Fi address the tip text plays the beat animation and
					// nothing starts.
					tipView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.beat));
					shareButton.setClickable(true);
				}
			}
			// Rebuilds the status text 1500 ms after every share-button tap, whether or not
			// sharing actually changed.
			handler.postDelayed(new RefreshStatusTask(this), 1500);
		}else if(view == randomButton){
			usernameEdit.setText(randomString(3));
			passwordEdit.setText(randomString(8));
		}else if(view == helpButton){
			showHelp();
		}else if(view == folderChangeButton){
			// Passes the current sharePath to TreeActivity; the chosen folder comes back through
			// onActivityResult with request code 0.
			activity.startActivityForResult(new Intent(activity,TreeActivity.class)
			.putExtra("path", sharePath), 0);
		}
	}

	
	@Override
	public void handleMessage(int what,Message msg) {
		// Maps each message code to a single view change, and any other code is ignored.
		switch(what){
			case MSG_MENU_HIDE:
				menuPanel.setVisibility(View.VISIBLE);
				break;
			case MSG_MENU_SHOW:
				menuPanel.setVisibility(View.GONE);
				break;
			case MSG_MENU_SHOWED:
				menuPanel.setVisibility(View.GONE);
				break;
			case MSG_WIFI_ENABLED:
				
				wifiStatusView.setText(R.string.on);
				wifiStatusView.setTextColor(Color.GREEN);
				break;
			case MSG_WIFI_DISABLED:
				wifiStatusView.setText(R.string.off);
				wifiStatusView.setTextColor(Color.WHITE);
				break;
			// Both transitional states show the same in-progress text; only the colour differs,
			// green while turning on and white while turning off, matching the final states.
			case MSG_WIFI_ONCHANGE_ON:
				wifiStatusView.setText(R.string.ing);
				wifiStatusView.setTextColor(Color.GREEN);
				break;
			case MSG_WIFI_ONCHANGE_OFF:
				wifiStatusView.setText(R.string.ing);
				wifiStatusView.setTextColor(Color.WHITE);
				break;
			case MSG_REFRESH:
				tipView.setText(statusText);
				break;
			default:
				break;
		}
	}
	@Override
	public void onStop() {
	}

	@Override
	public void onResume() {
		super.onResume();
		
		if(AppConfig.settingsNotLoaded==true){
			AppConfig.loadSettings(activity);
		}
        // The filter covers the Wi‑Fi state action read in init, network and connectivity changes,
        // and the app's own eshare_update broadcast, all handled by WifiStateReceiver until
        // onPause unregisters it.
        IntentFilter intentToReceiveFilter = new IntentFilter(wifiStateAction);
        intentToReceiveFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentToReceiveFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentToReceiveFilter.addAction("eshare_update");
        activity.registerReceiver(stateReceiver, intentToReceiveFilter);
        
		menuBar.resume();
		// When the saved flag says the server is running, the service is started again and the
		// running layout is set directly without animation; startService on a running service only
		// delivers another start request.
		if(AppConfig.serverRunning==true){
			logEdit.setText(AppConfig.logBuffer);
			activity.startService(new Intent(activity, ServerService.class));
			acquireWakeLock();
			shareButton.setText(R.string.share_stop);
			shareButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.eshare_stop, 0, 0);
			logArea.setVisibility(View.VISIBLE);
			statusArea.setVisibility(View.VISIBLE);
			authArea.setVisibility(View.GONE);
			folderArea.setVisibility(View.GONE);
			homeScroll.setVisibility(View.GONE);
		}else{
			logArea.setVisibility(View.GONE);
			statusArea.setVisibility(View.GONE);
			authArea.setVisibility(View.VISIBLE);
			folderArea.setVisibility(View.VISIBLE);
			homeScroll.setVisibility(View.VISIBLE);
			shareButton.setText(R.string.share_start);
			shareButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.eshare_start, 0, 0);
		}
		// Runs last so the tip reflects the layout chosen above and the receiver that is now
		// registered.
		refreshStatus();
	}

	@Override
	public void onPause() {
		if(cursor!=null){
			cursor.close();
		}
		menuBar.pause();
		// Pairs with registerReceiver in onResume; unregistering a receiver that is not registered
		// throws IllegalArgumentException.
		activity.unregisterReceiver(stateReceiver);
		super.onPause();
	}

	
	@Override
	public void onDestroy() {
		releaseWakeLock();
		super.onDestroy();
		
	}

		
}
