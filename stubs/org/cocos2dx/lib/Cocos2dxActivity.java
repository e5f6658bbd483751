package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for cocos2d-x's activity (the engine): it puts the view of onCreateView() on screen. */
public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}
}
