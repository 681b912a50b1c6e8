// Stand-in for the channel SDK's GameApplication: a plain Application.
package com.ymhyvivo;

import android.app.Application;

public class GameApplication extends Application {
}
