/*
 * Declares native entry points, implemented in the loaded game library, that Java calls into.
 */
package com.jalromex.mechstorm;

public class myCocos2dxJNI {
	
	public static native void setGameResume();
	
	
    public static native void setScreenDensity();
	
    public static native void nativeBuySuccess(int type);
       
    public static native void handleOnWindowFocusChanged(boolean hasFocus);  
}
