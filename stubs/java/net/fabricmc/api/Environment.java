// Stand-in for Fabric Loader's Environment annotation: marks code meant for one side only.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
