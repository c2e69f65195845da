/*
 * Contract of the app-wide dependency graph: the three inject methods fill fields of the
 * application and activities, and the five getters hand out shared objects such as executors and
 * repositories to code that holds the component.
 */
package com.calvobex.findword.di.component;

import android.content.Context;

import com.calvobex.findword.FindwordApplication;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;
import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.menu.data.MenuItemRepository;
import com.calvobex.findword.screens.main.activity.MenuActivity;
import com.calvobex.findword.view.activity.BaseActivity;

public interface AppComponent {

    void injectApplication(FindwordApplication instance);

    void injectMenuActivity(MenuActivity instance);

    void injectBaseActivity(BaseActivity instance);

    Context getContext();
    ThreadExecutor getThreadExecutor();
    PostExecutionThread getPostExecutionThread();
    MenuItemRepository getMenuRepository();
    LevelDataRepository getLevelDataRepository();


}
