/*
 * Polls the foreground package every 500 ms on a timer. When the package matches any key in a
 * '|'-separated list, it asks for an overlay window to be shown or refreshed, and otherwise hides
 * it. startFloatWindow stores an open flag and passes the keys as an intent extra; stopFloatWindow
 * clears the flag and stops the service. Subclasses supply the window view and an error hook.
 */
package com.jalletia.float_window;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.jalletia.util.SpUtil;

import java.util.Timer;
import java.util.TimerTask;

public abstract class FloatWindowService extends Service{
	public static final String OPEN_FLOAT_WINDOW = "open_float_window";
	
	// Shows, hides or refreshes the float window depending on whether a target package is on top
	class PollTask extends TimerTask{
		FloatWindowService getService() {
			return FloatWindowService.this;
		}

		@Override
		public void run() {
			try {
				String topPackgeName = AppUtils.getTopPackage(FloatWindowService.this);
				
				boolean isTargetPackgeTop = false;
				// Keys are split on '|'; for keys "game|play" and top package com.play.app, the
				// first key fails, the second matches and the loop stops.
				String[] keys = targetKeys.split("\\|");
				for(String key : keys) {
					// A top package equal to this app's own package never counts as a target, even
					// when a key matches it.
					if(topPackgeName.contains(key) && !topPackgeName.equals(AppUtils.getOwnPackage())) {
						isTargetPackgeTop = true;
					}else {
						isTargetPackgeTop = false;
					}
					if(isTargetPackgeTop) {
						break;
					}
				}
		        // Show and hide return after posting, so one tick posts at most one task, and
		        // refresh only happens when the window is already showing.
		        if(isTargetPackgeTop) {
		        	if(!OverlayHelper.isShowing()) {
		        		handler.post(new ShowWindowTask(this));
		        		return;
		        	}
		        } else {
		        	if(OverlayHelper.isShowing()) {
			        	handler.post(new HideWindowTask(this));
			        	return;
			        }
		        }
		        if(isTargetPackgeTop) {
		        	if(OverlayHelper.isShowing()) {
		        		handler.post(new RefreshWindowTask(this));
		        	}
		        }
			} catch (Exception e) {
				// Any exception on a tick goes to the subclass hook; because it is caught, the
				// timer keeps running.
				onWindowError();
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	String targetKeys = "";
	@Override
	public int onStartCommand(Intent intent,int flags,int startId){
		if(intent!=null){
			targetKeys = intent.getStringExtra(AppUtils.getString(R.string.id));
		}
		// Repeated start requests only replace the keys; the null check keeps a single polling
		// timer.
		if(timer==null){
			timer = new Timer();
			timer.scheduleAtFixedRate(new PollTask(),0,500);
		}
		return super.onStartCommand(intent,flags,startId);
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		timer.cancel();
		timer = null;
	}

	private Timer timer;
	/**
	 * Created with the service, so posted window tasks run on the thread that built it rather than
	 * on the timer thread.
	 */
	private Handler handler = new Handler();
	
	public static void setOpen(boolean open)
	{
		try
		{
			SpUtil.setBoolean(OPEN_FLOAT_WINDOW, open);
		}
		catch(Exception e)
		{	
		}
	}

	public static boolean isOpen()
	{
		boolean flag = false;
		try
		{
			flag = SpUtil.getBoolean(OPEN_FLOAT_WINDOW, true);
		}
		catch (Exception e)
		{
			
		}
		return flag;
	}
	
	
	public static void startFloatWindow(Context context,Class<?> serviceClazz,String targetKeys) {
		FloatWindowService.setOpen(true);
		Intent intent = new Intent(context,serviceClazz);		
		intent.putExtra(AppUtils.getString(R.string.id), targetKeys);
	    context.startService(intent);
	}
	
	public static void stopFloatWindow(Context context,Class<?> serviceClazz) {
		FloatWindowService.setOpen(false);
	    context.stopService(new Intent(context, serviceClazz));
	}
	

	public abstract FloatWindowLayout.ViewSize createWindowView();
	
	public abstract void onWindowError();

}
