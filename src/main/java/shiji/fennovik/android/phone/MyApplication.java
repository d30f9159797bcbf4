/*
 * Application subclass whose onCreate and initialize only call the base versions. initialize is
 * final, so subclasses cannot replace it.
 */
package shiji.fennovik.android.phone;

import com.fennovik.android.phone.Application;

/**
 * 项目的Application，用于配置成该项目自定义行为
 */
public class MyApplication extends Application {
    public MyApplication(){super();}

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public final void initialize() {
        super.initialize();
    }
}
