/*
 * Stand-in for the Cocos2d-x engine's activity: loads the game's native library and makes the engine's
 * view its focusable content. The engine itself (scenes, rendering) is not here.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        System.loadLibrary("cocos2dcpp");
        // Given no renderer, unlike the engine's view, so nothing is drawn.
        Cocos2dxGLSurfaceView view = new Cocos2dxGLSurfaceView(this);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        setContentView(view);
    }
}
