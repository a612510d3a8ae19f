// Stand-in for Minecraft's TNT minecart renderer; its render state holds nothing beyond a minecart's here.
package net.minecraft;

public class class_957 extends class_925<class_1701, class_10046> {

    @Override
    public void method_62556(class_1701 cart, class_10046 state, float tickDelta) {
        super.method_62556(cart, state, tickDelta);
    }
}
