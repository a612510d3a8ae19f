// Stand-in for Fabric Loader's EnvType: the side that code is meant for.
package net.fabricmc.api;

public enum EnvType {
    CLIENT
}
