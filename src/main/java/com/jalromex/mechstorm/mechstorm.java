/*
 * Hosts the Cocos2d-x game and bridges it to the billing service. onCreate initializes billing and
 * builds the shared pay callback. openpayById starts a purchase from static context using the
 * saved instance, and a successful result is passed back to native code through myCocos2dxJNI. The
 * lifecycle hooks also report resume and pause to MobclickAgent. openpayById relies on onCreate
 * having run first, because both _instance and callback are set there.
 */
package com.jalromex.mechstorm;

import android.os.Bundle;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class mechstorm extends Cocos2dxActivity {
	 static {
         System.loadLibrary("cocos2dcpp");
		}
	/**
	 * Shared by every purchase and null until onCreate builds it.
	 */
	private static GameInterface.IPayCallback callback;
	public static mechstorm _instance = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 先执行初始化
		GameInterface.initializeApp(this);
		_instance = this;
		callback = new GameInterface.IPayCallback() {
			@Override
			public void onResult(int resultCode, String billingIndex, Object obj) {
				String result = "购买取消！";
				switch (resultCode) {
				case 1:
					result = "购买道具：[" + billingIndex + "] 成功！";
					// Billing indexes 001 to 008 map to native item numbers 1 to 8. Any other
					// index still shows the success toast but tells native code nothing.
					if (billingIndex.equals("001")) {
						myCocos2dxJNI.nativeBuySuccess(1);
					} else if (billingIndex.equals("002")) {
						myCocos2dxJNI.nativeBuySuccess(2);
					} else if (billingIndex.equals("003")) {
						myCocos2dxJNI.nativeBuySuccess(3);
					} else if (billingIndex.equals("004")) {
						myCocos2dxJNI.nativeBuySuccess(4);
					} else if (billingIndex.equals("005")) {
						myCocos2dxJNI.nativeBuySuccess(5);
					} else if (billingIndex.equals("006")) {
						myCocos2dxJNI.nativeBuySuccess(6);
					} else if (billingIndex.equals("007")) {
						myCocos2dxJNI.nativeBuySuccess(7);
					} else if (billingIndex.equals("008")) {
						myCocos2dxJNI.nativeBuySuccess(8);
					}
					break;
				case 2:
					result = "购买失败！";
					break;
				}
				Toast.makeText(mechstorm.this, result, Toast.LENGTH_SHORT).show();
			}
		};
	}
	 public Cocos2dxGLSurfaceView onCreateView() {
			// The sizes 5, 6, 5, 0 ask for an RGB565 surface with no alpha, plus a 16-bit depth
			// buffer and an 8-bit stencil buffer.
			Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
//			mechstorm should create stencil buffer
			glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

			return glSurfaceView;
		}
	 
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);	
		
	}

	protected void onPause() 	

	{	
		super.onPause();	
		MobclickAgent.onPause(this);	
	}	

	public static void ensound(String code)
	{
		 if (!GameInterface.isMusicEnabled()) { // 关闭游戏声效
			 myCocos2dxJNI.handleOnWindowFocusChanged(true);
	        }
	}
	
	
	
    public static void openpayById(String code) {
		GameInterface.doBilling(_instance, true, true, code, null, callback);
	}
	
}
