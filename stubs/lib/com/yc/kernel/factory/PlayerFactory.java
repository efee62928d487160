// Stand-in for the yc video kernel's PlayerFactory (not served by Maven Central): names which kind of
// decoder the player would use. The stand-in player decodes nothing.
package com.yc.kernel.factory;

public class PlayerFactory {

    private final int type;

    public PlayerFactory(int type) {
        this.type = type;
    }
}
