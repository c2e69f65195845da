/*
 * Declares one inject overload per fragment type, one for MainFragment and one for MenuFragment.
 */
package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.screens.main.fragment.MainFragment;
import com.calvobex.findword.screens.main.fragment.MenuFragment;

public interface MainComponent {

    void inject(MainFragment mainFragment);
    void inject(MenuFragment menuFragment);

}
