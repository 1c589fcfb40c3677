package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the cocos2d-x engine's activity. The engine is not rebuilt here, so this is a
 * plain Activity that the game's activity extends.
 */
public class Cocos2dxActivity extends Activity {
}
