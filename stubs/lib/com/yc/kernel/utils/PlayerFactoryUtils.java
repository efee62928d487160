// Stand-in for the yc video kernel's PlayerFactoryUtils (not served by Maven Central).
package com.yc.kernel.utils;

import com.yc.kernel.factory.PlayerFactory;

public class PlayerFactoryUtils {

    /** The factory of the given decoder kind. */
    public static PlayerFactory getPlayer(int type) {
        return new PlayerFactory(type);
    }
}
